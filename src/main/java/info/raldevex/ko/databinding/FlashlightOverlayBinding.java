/*
 * Binds the flashlight_overlay layout, whose root must be a ConstraintLayout, to four typed child
 * views. inflate creates the layout and passes the root to bind. bind looks up each id in order,
 * throws NullPointerException for the first one it cannot find, and otherwise builds the binding
 * with the root cast to ConstraintLayout.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class FlashlightOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.i99mageView4; the field, the id and the constructor parameter all use this
   * exact name, so renaming it in the layout means renaming it here too.
   */
  @NonNull
  public final ImageView i99mageView4;

  @NonNull
  public final ImageView ivCloseFlashlight;

  @NonNull
  public final ImageView ivDashedArrow;

  /**
   * Declared as FrameLayout, so the view with id llTutorial must be a FrameLayout, whatever its
   * name suggests.
   */
  @NonNull
  public final FrameLayout llTutorial;

  private FlashlightOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView i99mageView4,
      @NonNull ImageView ivCloseFlashlight, @NonNull ImageView ivDashedArrow,
      @NonNull FrameLayout llTutorial) {
    this.rootView = rootView;
    this.i99mageView4 = i99mageView4;
    this.ivCloseFlashlight = ivCloseFlashlight;
    this.ivDashedArrow = ivDashedArrow;
    this.llTutorial = llTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashlightOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FlashlightOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned View, with parent
    // supplying only layout params.
    View root = inflater.inflate(R.layout.flashlight_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashlightOverlayBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, i99mageView4 is reported
      // first.
      id = R.id.i99mageView4;
      ImageView i99mageView4 = ViewBindings.findChildViewById(rootView, id);
      if (i99mageView4 == null) {
        break missingId;
      }

      id = R.id.ivCloseFlashlight;
      ImageView ivCloseFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFlashlight == null) {
        break missingId;
      }

      id = R.id.ivDashedArrow;
      ImageView ivDashedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDashedArrow == null) {
        break missingId;
      }

      id = R.id.llTutorial;
      FrameLayout llTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llTutorial == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FlashlightOverlayBinding((ConstraintLayout) rootView, i99mageView4,
          ivCloseFlashlight, ivDashedArrow, llTutorial);
    }
    // id holds the failed lookup's id. It is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
