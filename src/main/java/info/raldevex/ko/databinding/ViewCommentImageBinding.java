/*
 * Binds the view_comment_image layout: the root is a RelativeSideView, and bind looks up one
 * required child, image, by id. Both inflate overloads call bind after inflating. If image is
 * absent, bind throws a NullPointerException naming its resource rather than returning a binding.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

import soft.eac.customviews.RelativeSideView;

public final class ViewCommentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeSideView rootView;

  @NonNull
  public final ImageView image;

  private ViewCommentImageBinding(@NonNull RelativeSideView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeSideView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; it is added afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_comment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top element must be a RelativeSideView.
      return new ViewCommentImageBinding((RelativeSideView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
