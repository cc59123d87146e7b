/*
 * Binds type_filter_text_item_view, whose whole layout is a single CheckedTextView. There are no
 * child lookups, so bind cannot fail for a missing id, only for a null or wrongly typed root.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class TypeFilterTextItemViewBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Holds the same CheckedTextView as rootView, because the root itself is the text view.
   */
  @NonNull
  public final CheckedTextView textView;

  private TypeFilterTextItemViewBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeFilterTextItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeFilterTextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_filter_text_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeFilterTextItemViewBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because this bind makes no lookup that would otherwise
    // report a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a CheckedTextView.
    CheckedTextView textView = (CheckedTextView) rootView;

    return new TypeFilterTextItemViewBinding((CheckedTextView) rootView, textView);
  }
}
