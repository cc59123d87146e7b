/*
 * Binds the views of the fragment_sms layout to typed fields. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up the five required children by id in a fixed
 * order and returns a binding holding all of them, or throws on the first one that is absent.
 * Callers then reach the MainButton, the EditText and the three TextViews through the public
 * fields, and the LinearLayout root through getRoot.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;

/**
 * The constructor is private, so instances come only from bind, and every field holds a view that
 * was found, never null.
 */
public final class FragmentSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainButton btnSend;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSmsTimeout;

  @NonNull
  public final TextView tvSmsTimeoutTryAgain;

  private FragmentSmsBinding(@NonNull LinearLayout rootView, @NonNull MainButton btnSend,
      @NonNull EditText etCode, @NonNull TextView textView, @NonNull TextView tvSmsTimeout,
      @NonNull TextView tvSmsTimeoutTryAgain) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etCode = etCode;
    this.textView = textView;
    this.tvSmsTimeout = tvSmsTimeout;
    this.tvSmsTimeoutTryAgain = tvSmsTimeoutTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout_ attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent, which
    // means bind always gets the layout's own root; the parent, if any, still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_sms, parent, false);
    if (attachToParent) {
      // parent is used directly here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSend;
      MainButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSmsTimeout;
      TextView tvSmsTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTimeout == null) {
        break missingId;
      }

      id = R.id.tvSmsTimeoutTryAgain;
      TextView tvSmsTimeoutTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTimeoutTryAgain == null) {
        break missingId;
      }

      return new FragmentSmsBinding((LinearLayout) rootView, btnSend, etCode, textView,
          tvSmsTimeout, tvSmsTimeoutTryAgain);
    }
    // Reached only after a break. If btnSend is found but etCode is not, id is R.id.etCode and the
    // message names that resource, in the form package:id/etCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
