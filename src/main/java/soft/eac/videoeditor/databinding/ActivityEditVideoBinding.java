/*
 * Binds the video-editing screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_edit_video, bind looks up each required child by id, and the private
 * constructor stores the results in final fields, so callers reach views without repeated lookups.
 * The root must be a FrameLayout and all twenty-five child ids must be present. The first absent
 * one stops binding with a NullPointerException that names it, so a returned binding never holds a
 * null field.
 */
package soft.eac.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soft.eac.timeline.TimeLineView;
import soft.eac.videoeditor.R;
import soft.eac.videoeditor.views.CropHandlerView;
import soft.eac.videoeditor.views.PaintSettingsView;
import soft.eac.videoeditor.views.RollerView;
import soft.eac.videoeditor.views.StickerView;
import soft.eac.videoeditor.views.TextSettingsView;
import soft.eac.videoeditor.views.TextStickersView;
import soft.eac.videoeditor.views.VideoView;
import soft.eac.videoeditor.views.VisualCropView;
import soft.eac.videoeditor.views.paints.PaintView;

/**
 * Every field is final and set once, so a binding stays tied to the single view tree it was built
 * from; a freshly inflated tree needs a new binding.
 */
public final class ActivityEditVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to the
   * concrete FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names match the layout ids one for one, so renaming an id in the layout also changes the
   * field name here and the lookup in bind.
   */
  @NonNull
  public final CropHandlerView cropHandler;

  @NonNull
  public final FrameLayout flBrush;

  @NonNull
  public final FrameLayout flCrop;

  @NonNull
  public final FrameLayout flRenderer;

  @NonNull
  public final FrameLayout flWait;

  @NonNull
  public final PaintSettingsView paintSettings;

  @NonNull
  public final PaintView paintView;

  @NonNull
  public final ProgressBar pbProcessing;

  @NonNull
  public final RollerView rvBrush;

  @NonNull
  public final RollerView rvCrop;

  @NonNull
  public final RollerView rvPaint;

  @NonNull
  public final RollerView rvText;

  @NonNull
  public final RollerView rvTimelime;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextSettingsView textSettings;

  @NonNull
  public final TextStickersView textStickersView;

  @NonNull
  public final TimeLineView timeline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBrush;

  @NonNull
  public final TextView tvCancelCrop;

  @NonNull
  public final TextView tvSaveCrop;

  @NonNull
  public final TextView tvSticker;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final VisualCropView visualCrop;

  /**
   * Private so instances come only from bind, which has already rejected every null. Many
   * arguments share a type (five RollerViews, five TextViews, four FrameLayouts), so the argument
   * order must match the call in bind exactly; a swap between same-typed views would still
   * compile.
   */
  private ActivityEditVideoBinding(@NonNull FrameLayout rootView, @NonNull CropHandlerView cropHandler,
      @NonNull FrameLayout flBrush, @NonNull FrameLayout flCrop, @NonNull FrameLayout flRenderer,
      @NonNull FrameLayout flWait, @NonNull PaintSettingsView paintSettings,
      @NonNull PaintView paintView, @NonNull ProgressBar pbProcessing, @NonNull RollerView rvBrush,
      @NonNull RollerView rvCrop, @NonNull RollerView rvPaint, @NonNull RollerView rvText,
      @NonNull RollerView rvTimelime, @NonNull StickerView stickerView,
      @NonNull TextSettingsView textSettings, @NonNull TextStickersView textStickersView,
      @NonNull TimeLineView timeline, @NonNull Toolbar toolbar, @NonNull TextView tvBrush,
      @NonNull TextView tvCancelCrop, @NonNull TextView tvSaveCrop, @NonNull TextView tvSticker,
      @NonNull TextView tvText, @NonNull VideoView videoView, @NonNull VisualCropView visualCrop) {
    this.rootView = rootView;
    this.cropHandler = cropHandler;
    this.flBrush = flBrush;
    this.flCrop = flCrop;
    this.flRenderer = flRenderer;
    this.flWait = flWait;
    this.paintSettings = paintSettings;
    this.paintView = paintView;
    this.pbProcessing = pbProcessing;
    this.rvBrush = rvBrush;
    this.rvCrop = rvCrop;
    this.rvPaint = rvPaint;
    this.rvText = rvText;
    this.rvTimelime = rvTimelime;
    this.stickerView = stickerView;
    this.textSettings = textSettings;
    this.textStickersView = textStickersView;
    this.timeline = timeline;
    this.toolbar = toolbar;
    this.tvBrush = tvBrush;
    this.tvCancelCrop = tvCancelCrop;
    this.tvSaveCrop = tvSaveCrop;
    this.tvSticker = tvSticker;
    this.tvText = tvText;
    this.videoView = videoView;
    this.visualCrop = visualCrop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params while inflating and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment forced off so the parent only supplies layout params for the root,
   * then adds the root explicitly if asked. This way bind always receives the layout root, not the
   * parent that LayoutInflater returns when it attaches. A true attachToParent requires a non-null
   * parent, which is dereferenced at addView.
   */
  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches beneath rootView, and the lookups run in the fixed
   * order below. For example, if the layout lacks tvSaveCrop, every check through tvCancelCrop
   * passes, id becomes R.id.tvSaveCrop, and the break fires. The message then ends with that id's
   * resource name. Later ids are never checked, so one call reports at most one missing view.
   */
  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so at any break it holds exactly the view that failed.
      id = R.id.cropHandler;
      CropHandlerView cropHandler = ViewBindings.findChildViewById(rootView, id);
      if (cropHandler == null) {
        break missingId;
      }

      id = R.id.flBrush;
      FrameLayout flBrush = ViewBindings.findChildViewById(rootView, id);
      if (flBrush == null) {
        break missingId;
      }

      id = R.id.flCrop;
      FrameLayout flCrop = ViewBindings.findChildViewById(rootView, id);
      if (flCrop == null) {
        break missingId;
      }

      id = R.id.flRenderer;
      FrameLayout flRenderer = ViewBindings.findChildViewById(rootView, id);
      if (flRenderer == null) {
        break missingId;
      }

      id = R.id.flWait;
      FrameLayout flWait = ViewBindings.findChildViewById(rootView, id);
      if (flWait == null) {
        break missingId;
      }

      id = R.id.paintSettings;
      PaintSettingsView paintSettings = ViewBindings.findChildViewById(rootView, id);
      if (paintSettings == null) {
        break missingId;
      }

      id = R.id.paintView;
      PaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.pbProcessing;
      ProgressBar pbProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbProcessing == null) {
        break missingId;
      }

      id = R.id.rvBrush;
      RollerView rvBrush = ViewBindings.findChildViewById(rootView, id);
      if (rvBrush == null) {
        break missingId;
      }

      id = R.id.rvCrop;
      RollerView rvCrop = ViewBindings.findChildViewById(rootView, id);
      if (rvCrop == null) {
        break missingId;
      }

      id = R.id.rvPaint;
      RollerView rvPaint = ViewBindings.findChildViewById(rootView, id);
      if (rvPaint == null) {
        break missingId;
      }

      id = R.id.rvText;
      RollerView rvText = ViewBindings.findChildViewById(rootView, id);
      if (rvText == null) {
        break missingId;
      }

      id = R.id.rvTimelime;
      RollerView rvTimelime = ViewBindings.findChildViewById(rootView, id);
      if (rvTimelime == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.textSettings;
      TextSettingsView textSettings = ViewBindings.findChildViewById(rootView, id);
      if (textSettings == null) {
        break missingId;
      }

      id = R.id.textStickersView;
      TextStickersView textStickersView = ViewBindings.findChildViewById(rootView, id);
      if (textStickersView == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimeLineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBrush;
      TextView tvBrush = ViewBindings.findChildViewById(rootView, id);
      if (tvBrush == null) {
        break missingId;
      }

      id = R.id.tvCancelCrop;
      TextView tvCancelCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCrop == null) {
        break missingId;
      }

      id = R.id.tvSaveCrop;
      TextView tvSaveCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCrop == null) {
        break missingId;
      }

      id = R.id.tvSticker;
      TextView tvSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvSticker == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.visualCrop;
      VisualCropView visualCrop = ViewBindings.findChildViewById(rootView, id);
      if (visualCrop == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The cast requires the layout root to
      // be a FrameLayout; any other root type fails here with a ClassCastException instead of the
      // missing-view error.
      return new ActivityEditVideoBinding((FrameLayout) rootView, cropHandler, flBrush, flCrop,
          flRenderer, flWait, paintSettings, paintView, pbProcessing, rvBrush, rvCrop, rvPaint,
          rvText, rvTimelime, stickerView, textSettings, textStickersView, timeline, toolbar,
          tvBrush, tvCancelCrop, tvSaveCrop, tvSticker, tvText, videoView, visualCrop);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised during binding rather than later, so a layout that does not match this
    // class is caught before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
