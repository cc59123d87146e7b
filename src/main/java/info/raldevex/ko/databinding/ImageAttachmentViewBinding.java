/*
 * Binds the image_attachment_view layout and exposes five required views under a FrameLayout root:
 * a CardView, a FrameLayout and three ImageViews. The inflate overloads build the view tree and
 * pass it to bind. bind resolves the five ids in a fixed order and creates the binding only when
 * every one of them is found. The binding keeps no other state.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ImageAttachmentViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, and any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final FrameLayout flRemove;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPhoto;

  private ImageAttachmentViewBinding(@NonNull FrameLayout rootView, @NonNull CardView cvImage,
      @NonNull FrameLayout flRemove, @NonNull ImageView ivGallery, @NonNull ImageView ivImage,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.flRemove = flRemove;
    this.ivGallery = ivGallery;
    this.ivImage = ivImage;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; a non-null parent only provides layout params, and addView
    // below attaches it on request, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.image_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAttachmentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is cvImage, flRemove, ivGallery, ivImage, ivPhoto. Example: with cvImage and
    // flRemove found but ivGallery absent, id is R.id.ivGallery at exit, and ivImage and ivPhoto
    // are never searched.
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.flRemove;
      FrameLayout flRemove = ViewBindings.findChildViewById(rootView, id);
      if (flRemove == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // ivPhoto is the last required child; if only it is missing, the other four lookups have
      // already succeeded and the message names ivPhoto.
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast happens last, so a missing child
      // is reported before a wrong root type would be.
      return new ImageAttachmentViewBinding((FrameLayout) rootView, cvImage, flRemove, ivGallery,
          ivImage, ivPhoto);
    }
    // getResourceName maps the remembered int id back to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
