/*
 * Binds the fourth_overlay layout, rooted in a ConstraintLayout, to a Guideline, an ImageView and
 * the project's TutorialPopupView. inflate inflates the layout and passes it to bind. bind looks
 * up the three ids in order and throws NullPointerException naming the first one it cannot find.
 * Otherwise it builds the binding with the root cast to ConstraintLayout.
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

public final class FourthOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a View, so it can be found by id like the other children; the binding only holds
   * the reference.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDashedArrow;

  /**
   * Typed as the project's TutorialPopupView, so the view with id tpvCard must be that class or a
   * subclass of it.
   */
  @NonNull
  public final TutorialPopupView tpvCard;

  private FourthOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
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
  public static FourthOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourthOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fourth_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourthOverlayBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // guideline2 is looked up first, so it is the one reported when it and later views are all
      // missing.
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
      // The implicit cast on this assignment throws ClassCastException if tpvCard is not a
      // TutorialPopupView.
      TutorialPopupView tpvCard = ViewBindings.findChildViewById(rootView, id);
      if (tpvCard == null) {
        break missingId;
      }

      // Reached only when all three views were found. Argument order follows the constructor's
      // parameters.
      return new FourthOverlayBinding((ConstraintLayout) rootView, guideline2, ivDashedArrow,
          tpvCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
