/*
 * Binds the attach_image_frame_layout layout, whose root is a RelativeSideView holding three
 * AttachedImageItem views and a LinearLayout. inflate builds the view tree and calls bind. bind
 * looks up each child by ID in a fixed order and hands them with the cast root to the private
 * constructor, or throws naming the first absent one.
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
import info.raldevex.ko.presentation.images.AttachedImageItem;

import soft.eac.customviews.RelativeSideView;

public final class AttachImageFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeSideView rootView;

  /**
   * The three item fields are resolved by their own IDs, first, second and third, so callers
   * address each slot directly.
   */
  @NonNull
  public final AttachedImageItem aiiItemFirst;

  @NonNull
  public final AttachedImageItem aiiItemSecond;

  @NonNull
  public final AttachedImageItem aiiItemThird;

  @NonNull
  public final LinearLayout attachedImages;

  private AttachImageFrameLayoutBinding(@NonNull RelativeSideView rootView,
      @NonNull AttachedImageItem aiiItemFirst, @NonNull AttachedImageItem aiiItemSecond,
      @NonNull AttachedImageItem aiiItemThird, @NonNull LinearLayout attachedImages) {
    this.rootView = rootView;
    this.aiiItemFirst = aiiItemFirst;
    this.aiiItemSecond = aiiItemSecond;
    this.aiiItemThird = aiiItemThird;
    this.attachedImages = attachedImages;
  }

  @Override
  @NonNull
  public RelativeSideView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachImageFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachImageFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root, which bind needs; attachment is done afterwards with
    // addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.attach_image_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachImageFrameLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // If aiiItemFirst and aiiItemSecond are found but aiiItemThird is not, id is R.id.aiiItemThird
    // at the break, the message names that resource and attachedImages is never searched.
    missingId: {
      id = R.id.aiiItemFirst;
      AttachedImageItem aiiItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (aiiItemFirst == null) {
        break missingId;
      }

      id = R.id.aiiItemSecond;
      AttachedImageItem aiiItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (aiiItemSecond == null) {
        break missingId;
      }

      id = R.id.aiiItemThird;
      AttachedImageItem aiiItemThird = ViewBindings.findChildViewById(rootView, id);
      if (aiiItemThird == null) {
        break missingId;
      }

      id = R.id.attachedImages;
      LinearLayout attachedImages = ViewBindings.findChildViewById(rootView, id);
      if (attachedImages == null) {
        break missingId;
      }

      // Both the lookups and this cast must succeed: a root that is not a RelativeSideView throws
      // ClassCastException after all four children were found.
      return new AttachImageFrameLayoutBinding((RelativeSideView) rootView, aiiItemFirst,
          aiiItemSecond, aiiItemThird, attachedImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
