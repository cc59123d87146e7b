/*
 * Binds the crop-handler layout, whose root is itself a CropOverlayView with no children to look
 * up. inflate builds the tree from R.layout.view_crop_handler and bind only casts the root, so
 * cropOverlay and getRoot return the same object.
 */
package soft.eac.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropOverlayView;

import soft.eac.videoeditor.R;

public final class ViewCropHandlerBinding implements ViewBinding {
  @NonNull
  private final CropOverlayView rootView;

  @NonNull
  public final CropOverlayView cropOverlay;

  private ViewCropHandlerBinding(@NonNull CropOverlayView rootView,
      @NonNull CropOverlayView cropOverlay) {
    this.rootView = rootView;
    this.cropOverlay = cropOverlay;
  }

  @Override
  @NonNull
  public CropOverlayView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is forced off during inflation so the parent only supplies layout params; a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ViewCropHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_crop_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCropHandlerBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else to report a bad root, so a null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a CropOverlayView; any other type throws a
    // ClassCastException.
    CropOverlayView cropOverlay = (CropOverlayView) rootView;

    return new ViewCropHandlerBinding((CropOverlayView) rootView, cropOverlay);
  }
}
