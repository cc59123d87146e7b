/*
 * Binds the fragment_camera layout, whose root is a FrameLayout, to final typed fields for
 * thirteen of its descendant views. inflate builds the view tree and hands its root to bind. bind
 * looks each view up by id in a fixed order and either returns a binding with every field set or
 * throws, naming the first id it could not find. Because the fields are set once in the private
 * constructor, a binding reflects the view tree as it stood when bind ran.
 */
package soft.eac.appmvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soft.eac.appmvptemplate.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFlash;

  @NonNull
  public final FrameLayout flOverlayContainer;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final FrameLayout flTakePhoto;

  /**
   * Declared as the AppCompat subclass, so the view with this id must be an AppCompatImageButton
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton ibTakePhoto;

  @NonNull
  public final ImageView ivFlashAuto;

  @NonNull
  public final ImageView ivFlashOff;

  @NonNull
  public final ImageView ivFlashOn;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final ProgressBar pbWait;

  /**
   * The CameraX view that shows the live camera stream.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFlash,
      @NonNull FrameLayout flOverlayContainer, @NonNull FrameLayout flPreview,
      @NonNull FrameLayout flTakePhoto, @NonNull AppCompatImageButton ibTakePhoto,
      @NonNull ImageView ivFlashAuto, @NonNull ImageView ivFlashOff, @NonNull ImageView ivFlashOn,
      @NonNull AppCompatImageView ivPreview, @NonNull ProgressBar pbWait,
      @NonNull PreviewView previewView, @NonNull TextView tvAccept, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.flFlash = flFlash;
    this.flOverlayContainer = flOverlayContainer;
    this.flPreview = flPreview;
    this.flTakePhoto = flTakePhoto;
    this.ibTakePhoto = ibTakePhoto;
    this.ivFlashAuto = ivFlashAuto;
    this.ivFlashOff = ivFlashOff;
    this.ivFlashOn = ivFlashOn;
    this.ivPreview = ivPreview;
    this.pbWait = pbWait;
    this.previewView = previewView;
    this.tvAccept = tvAccept;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params, and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; adding the view happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on break it holds the failing one. For example, if flFlash
    // and flOverlayContainer are found but flPreview is not, the third check breaks with id equal
    // to R.id.flPreview, and that name appears in the exception.
    missingId: {
      id = R.id.flFlash;
      // The lookup is generic and casts to the target type, so a view with the right id but
      // another class throws a ClassCastException rather than breaking.
      FrameLayout flFlash = ViewBindings.findChildViewById(rootView, id);
      if (flFlash == null) {
        break missingId;
      }

      id = R.id.flOverlayContainer;
      FrameLayout flOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOverlayContainer == null) {
        break missingId;
      }

      id = R.id.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.flTakePhoto;
      FrameLayout flTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhoto == null) {
        break missingId;
      }

      id = R.id.ibTakePhoto;
      AppCompatImageButton ibTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibTakePhoto == null) {
        break missingId;
      }

      id = R.id.ivFlashAuto;
      ImageView ivFlashAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashAuto == null) {
        break missingId;
      }

      id = R.id.ivFlashOff;
      ImageView ivFlashOff = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashOff == null) {
        break missingId;
      }

      id = R.id.ivFlashOn;
      ImageView ivFlashOn = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashOn == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pbWait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views. The root cast assumes the
      // layout's top element is a FrameLayout.
      return new FragmentCameraBinding((FrameLayout) rootView, flFlash, flOverlayContainer,
          flPreview, flTakePhoto, ibTakePhoto, ivFlashAuto, ivFlashOff, ivFlashOn, ivPreview,
          pbWait, previewView, tvAccept, tvCancel);
    }
    // Converts the numeric id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, not a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
