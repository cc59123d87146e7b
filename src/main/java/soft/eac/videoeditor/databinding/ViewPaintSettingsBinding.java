/*
 * Binds the paint-settings card layout to ten typed fields under a CardView root. inflate builds
 * R.layout.view_paint_settings, bind looks each child up in a fixed order, and the private
 * constructor keeps the results in final fields. A missing child stops binding with a
 * NullPointerException naming the first absent id, so a returned binding never has a null field.
 */
package soft.eac.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soft.eac.videoeditor.R;

public final class ViewPaintSettingsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a different view from the root even though both are CardViews: getRoot returns the
   * outer card, while this field holds the child with id cvPaintColor.
   */
  @NonNull
  public final CardView cvPaintColor;

  @NonNull
  public final FrameLayout flEraser;

  @NonNull
  public final FrameLayout flFont;

  @NonNull
  public final FrameLayout flPaintColor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEraser;

  /**
   * Bound separately from ivEraser, and both ids are required; bind fails if either one is absent
   * from the layout.
   */
  @NonNull
  public final ImageView ivEraserActive;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final SeekBar sbPaintWidth;

  @NonNull
  public final TextView tvFont;

  /**
   * Four ImageViews, three FrameLayouts and two CardViews share types, so the argument order must
   * match the call in bind exactly; swapping two same-typed views would compile and bind the wrong
   * views to fields.
   */
  private ViewPaintSettingsBinding(@NonNull CardView rootView, @NonNull CardView cvPaintColor,
      @NonNull FrameLayout flEraser, @NonNull FrameLayout flFont, @NonNull FrameLayout flPaintColor,
      @NonNull ImageView ivBack, @NonNull ImageView ivEraser, @NonNull ImageView ivEraserActive,
      @NonNull ImageView ivForward, @NonNull SeekBar sbPaintWidth, @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.cvPaintColor = cvPaintColor;
    this.flEraser = flEraser;
    this.flFont = flFont;
    this.flPaintColor = flPaintColor;
    this.ivBack = ivBack;
    this.ivEraser = ivEraser;
    this.ivEraserActive = ivEraserActive;
    this.ivForward = ivForward;
    this.sbPaintWidth = sbPaintWidth;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaintSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment forced off so the parent only supplies layout params and bind
   * receives the layout root. A true attachToParent then adds the root by hand and requires a
   * non-null parent.
   */
  @NonNull
  public static ViewPaintSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_paint_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if sbPaintWidth is absent, the eight earlier lookups succeed, id holds
   * R.id.sbPaintWidth at the break, and tvFont is never looked up.
   */
  @NonNull
  public static ViewPaintSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cvPaintColor;
      // findChildViewById searches the root's descendants, not the root itself, so this lookup
      // resolves the inner card rather than the outer CardView.
      CardView cvPaintColor = ViewBindings.findChildViewById(rootView, id);
      if (cvPaintColor == null) {
        break missingId;
      }

      id = R.id.flEraser;
      FrameLayout flEraser = ViewBindings.findChildViewById(rootView, id);
      if (flEraser == null) {
        break missingId;
      }

      id = R.id.flFont;
      FrameLayout flFont = ViewBindings.findChildViewById(rootView, id);
      if (flFont == null) {
        break missingId;
      }

      id = R.id.flPaintColor;
      FrameLayout flPaintColor = ViewBindings.findChildViewById(rootView, id);
      if (flPaintColor == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEraser;
      ImageView ivEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivEraser == null) {
        break missingId;
      }

      id = R.id.ivEraserActive;
      ImageView ivEraserActive = ViewBindings.findChildViewById(rootView, id);
      if (ivEraserActive == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.sbPaintWidth;
      SeekBar sbPaintWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbPaintWidth == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout root to be a
      // CardView; any other type throws a ClassCastException here.
      return new ViewPaintSettingsBinding((CardView) rootView, cvPaintColor, flEraser, flFont,
          flPaintColor, ivBack, ivEraser, ivEraserActive, ivForward, sbPaintWidth, tvFont);
    }
    // getResourceName converts the id into its package:type/entry name, so the failure identifies
    // which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
