/*
 * Binds the media-selector layout: a LinearLayout root with five required children. inflate builds
 * R.layout.view_media_selector, bind resolves the children by id in a fixed order, and the private
 * constructor keeps them in final fields for callers. Any missing child stops binding with a
 * NullPointerException that names the first absent id, so a returned binding never has a null
 * field.
 */
package soft.eac.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soft.eac.videoeditor.R;

public final class ViewMediaSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flGallery;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout llGallery;

  /**
   * Reachable only through bind, so no argument is ever null. flCancel, flGallery and flVideo
   * share a type, so their order must match the call in bind or the fields would silently point at
   * the wrong views.
   */
  private ViewMediaSelectorBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCancel,
      @NonNull FrameLayout flCancel, @NonNull FrameLayout flGallery, @NonNull FrameLayout flVideo,
      @NonNull LinearLayout llGallery) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.flCancel = flCancel;
    this.flGallery = flGallery;
    this.flVideo = flVideo;
    this.llGallery = llGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is forced off during inflation so the parent only provides layout params and bind
   * gets the layout root. The root is added by hand afterwards, which requires a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static ViewMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with cvCancel and flCancel present but flGallery absent, id becomes R.id.flGallery,
   * the break skips flVideo and llGallery entirely, and the message names flGallery.
   */
  @NonNull
  public static ViewMediaSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cvCancel;
      CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.flCancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.flGallery;
      FrameLayout flGallery = ViewBindings.findChildViewById(rootView, id);
      if (flGallery == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.llGallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewMediaSelectorBinding((LinearLayout) rootView, cvCancel, flCancel, flGallery,
          flVideo, llGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
