/*
 * Wraps the item_comment_separator layout, a LinearLayout whose children are not bound, so the
 * holder keeps only the root view.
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

public final class ItemCommentSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCommentSeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its root; attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_comment_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSeparatorBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, because casting null would succeed and store null; a
    // root that is not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommentSeparatorBinding((LinearLayout) rootView);
  }
}
