/*
 * Binds the first_overlay layout, a ConstraintLayout root with a dashed-arrow ImageView and a
 * TutorialPopupView card. The inflate overloads create the views and call bind, which looks up
 * ivDashedArrow and then tpvCard. If either is absent, the search stops and a NullPointerException
 * names the id in hand at that point. Otherwise a binding holding the root and both children is
 * returned.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.TutorialPopupView;

public final class FirstOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDashedArrow;

  @NonNull
  public final TutorialPopupView tpvCard;

  private FirstOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDashedArrow, @NonNull TutorialPopupView tpvCard) {
    this.rootView = rootView;
    this.ivDashedArrow = ivDashedArrow;
    this.tpvCard = tpvCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout the binding was built from, not a new view.
    return rootView;
  }

  @NonNull
  public static FirstOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps attachment under this method's control; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.first_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstOverlayBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivDashedArrow;
      ImageView ivDashedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDashedArrow == null) {
        break missingId;
      }

      id = R.id.tpvCard;
      // TutorialPopupView comes from the app's common presentation package; the lookup returns it
      // typed without a cast.
      TutorialPopupView tpvCard = ViewBindings.findChildViewById(rootView, id);
      if (tpvCard == null) {
        break missingId;
      }

      return new FirstOverlayBinding((ConstraintLayout) rootView, ivDashedArrow, tpvCard);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
