/*
 * Binds the auth page layout's LinearLayout root to its two MainButton views and its
 * MaskedEditText, each found by ID. inflate builds the tree and passes it to bind. bind requires
 * all three views and throws a NullPointerException naming the first missing one, checking
 * btnEnter, then btnSelectBackend, then etPhoneNumber.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;
import soft.eac.customviews.MaskedEditText;

public final class FragmentPageAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainButton btnEnter;

  @NonNull
  public final MainButton btnSelectBackend;

  @NonNull
  public final MaskedEditText etPhoneNumber;

  private FragmentPageAuthBinding(@NonNull LinearLayout rootView, @NonNull MainButton btnEnter,
      @NonNull MainButton btnSelectBackend, @NonNull MaskedEditText etPhoneNumber) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnSelectBackend = btnSelectBackend;
    this.etPhoneNumber = etPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageAuthBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // The labeled block is left with break on the first null, which skips the constructor and
    // falls through to the throw. A tree lacking only etPhoneNumber still finds both buttons and
    // then fails on the third lookup.
    missingId: {
      id = R.id.btnEnter;
      MainButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btnSelectBackend;
      MainButton btnSelectBackend = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBackend == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      MaskedEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      return new FragmentPageAuthBinding((LinearLayout) rootView, btnEnter, btnSelectBackend,
          etPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
