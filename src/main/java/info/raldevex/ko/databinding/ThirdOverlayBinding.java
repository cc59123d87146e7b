/*
 * Binds the third_overlay layout, a ConstraintLayout root with a guideline, a dashed-arrow image
 * and a TutorialPopupView card. inflate builds the tree and passes it to bind, which resolves
 * guideline2, ivDashedArrow and tpvCard by id in that order. The holder is built only when all
 * three are found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.TutorialPopupView;

public final class ThirdOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required by bind just like the visible children; a layout without it fails to bind.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDashedArrow;

  @NonNull
  public final TutorialPopupView tpvCard;

  private ThirdOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull ImageView ivDashedArrow, @NonNull TutorialPopupView tpvCard) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivDashedArrow = ivDashedArrow;
    this.tpvCard = tpvCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it below, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.third_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdOverlayBinding bind(@NonNull View rootView) {
    int id;
    // If guideline2 is found but ivDashedArrow is not, the block exits with id set to
    // R.id.ivDashedArrow, and tpvCard is never looked up.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivDashedArrow;
      ImageView ivDashedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDashedArrow == null) {
        break missingId;
      }

      id = R.id.tpvCard;
      TutorialPopupView tpvCard = ViewBindings.findChildViewById(rootView, id);
      if (tpvCard == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ThirdOverlayBinding((ConstraintLayout) rootView, guideline2, ivDashedArrow,
          tpvCard);
    }
    // Turns the numeric id into its resource name so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
