/*
 * Binds the second_overlay layout, whose ConstraintLayout root must contain a Guideline, an
 * ImageView and a TutorialPopupView under fixed ids. Inflate creates the tree and passes it to
 * bind. Bind checks the three children in order and only then builds the binding through the
 * private constructor.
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

public final class SecondOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper, yet bind still requires it, so removing its id from
   * the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDashedArrow;

  @NonNull
  public final TutorialPopupView tpvCard;

  private SecondOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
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
  public static SecondOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below when requested, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.second_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Guideline2 is searched first, so a layout missing it throws with that id even when
      // ivDashedArrow or tpvCard are also absent.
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

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new SecondOverlayBinding((ConstraintLayout) rootView, guideline2, ivDashedArrow,
          tpvCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
