/*
 * Wraps the item_eds_numbers layout, whose root is a lone TextView. bind checks the root for null
 * and casts it, and the same view is exposed both by getRoot() and as tvServiceNumber.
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

public final class ItemEdsNumbersBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvServiceNumber;

  private ItemEdsNumbersBinding(@NonNull TextView rootView, @NonNull TextView tvServiceNumber) {
    this.rootView = rootView;
    this.tvServiceNumber = tvServiceNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEdsNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdsNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its root, and is added to parent
    // only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_eds_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdsNumbersBinding bind(@NonNull View rootView) {
    // No child lookup exists that could fail, so a null root is rejected explicitly before the
    // cast; a root that is not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvServiceNumber = (TextView) rootView;

    return new ItemEdsNumbersBinding((TextView) rootView, tvServiceNumber);
  }
}
