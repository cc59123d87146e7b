/*
 * Binds the five_overlay layout, a ConstraintLayout root with a Guideline, a dashed-arrow
 * ImageView and a TutorialPopupView card. inflate creates the tree and forwards it to bind, which
 * resolves guideline2, ivDashedArrow and tpvCard in that order. The first missing one aborts with
 * a NullPointerException carrying its resource name, so a returned binding always has all three.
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

public final class FiveOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other children, so a layout without guideline2 fails bind whether or not
   * this field is used.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDashedArrow;

  @NonNull
  public final TutorialPopupView tpvCard;

  private FiveOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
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
  public static FiveOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attach set to false, layout params come from the parent while the add
    // happens only below.
    View root = inflater.inflate(R.layout.five_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveOverlayBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Looked up first, so its absence is reported ahead of the other two.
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

      return new FiveOverlayBinding((ConstraintLayout) rootView, guideline2, ivDashedArrow,
          tpvCard);
    }
    // For example, if guideline2 exists but ivDashedArrow does not, id is ivDashedArrow when this
    // line runs and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
