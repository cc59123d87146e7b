/*
 * Wraps the item_profile_address_choice layout, whose root is a single TextView, so callers get
 * that view typed without any lookup. Both inflate overloads end in bind, which only null-checks
 * and casts the root.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class ItemProfileAddressChoiceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemProfileAddressChoiceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileAddressChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAddressChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done by addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_address_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileAddressChoiceBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root fails here with a named exception
    // rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileAddressChoiceBinding((TextView) rootView);
  }
}
