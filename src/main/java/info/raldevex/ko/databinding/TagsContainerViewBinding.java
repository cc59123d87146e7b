/*
 * Binds the tags_container_view layout, a LinearLayout root that wraps a FlexboxLayout. Both
 * inflate overloads end in bind, which finds the flexbox by id and builds the holder, or throws a
 * NullPointerException naming the id if it is missing.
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

import com.google.android.flexbox.FlexboxLayout;

import info.raldevex.ko.R;

public final class TagsContainerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flbxContainer;

  private TagsContainerViewBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flbxContainer) {
    this.rootView = rootView;
    this.flbxContainer = flbxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding to it is a separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tags_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsContainerViewBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so R.id.flbxContainer is the only id that can reach the throw.
    missingId: {
      id = R.id.flbxContainer;
      FlexboxLayout flbxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flbxContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException even when the flexbox is
      // found.
      return new TagsContainerViewBinding((LinearLayout) rootView, flbxContainer);
    }
    // Reached only through the break, and the message gives the resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
