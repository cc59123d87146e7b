/*
 * Binds content_filter_title_item_view, a LinearLayout root with a FlexboxLayout and a title
 * TextView. The inflate overloads inflate that layout and call bind, which looks up flbxContainer,
 * then tvTitle, and throws a NullPointerException naming the first id not found.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import info.raldevex.ko.R;

public final class ContentFilterTitleItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlexboxLayout from the flexbox library; this binding only holds the reference, and filling it
   * with child views is left to callers.
   */
  @NonNull
  public final FlexboxLayout flbxContainer;

  @NonNull
  public final TextView tvTitle;

  private ContentFilterTitleItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flbxContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flbxContainer = flbxContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterTitleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFilterTitleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; with attachToParent true it must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.content_filter_title_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterTitleItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // When flbxContainer is missing, tvTitle is never looked up and the message names
    // R.id.flbxContainer.
    missingId: {
      id = R.id.flbxContainer;
      FlexboxLayout flbxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flbxContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ContentFilterTitleItemViewBinding((LinearLayout) rootView, flbxContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
