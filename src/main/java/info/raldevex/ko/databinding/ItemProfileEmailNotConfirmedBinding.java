/*
 * Wraps the item_profile_email_not_confirmed layout and exposes only its LinearLayout root, with
 * no child views bound. Both inflate overloads lead to bind, which null-checks and casts the root.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class ItemProfileEmailNotConfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileEmailNotConfirmedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileEmailNotConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileEmailNotConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent even though the inflater does not attach; addView below
    // attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_email_not_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileEmailNotConfirmedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    return new ItemProfileEmailNotConfirmedBinding((LinearLayout) rootView);
  }
}
