/*
 * Wraps the frame layout inflated from dialog_petition_confirm_vote, keeping references to two
 * material buttons, the two card views and the background frame. inflate builds the tree and calls
 * bind, which looks up all five children by id in order. When every lookup succeeds the references
 * go to the private constructor; otherwise bind throws naming the first id not found.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class DialogPetitionConfirmVoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final CardView cvBtnNo;

  @NonNull
  public final CardView cvBtnYes;

  @NonNull
  public final FrameLayout flBgPrimaryBtn;

  /**
   * Private, so only bind creates instances, and it passes only non-null children.
   */
  private DialogPetitionConfirmVoteBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes, @NonNull CardView cvBtnNo,
      @NonNull CardView cvBtnYes, @NonNull FrameLayout flBgPrimaryBtn) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cvBtnNo = cvBtnNo;
    this.cvBtnYes = cvBtnYes;
    this.flBgPrimaryBtn = flBgPrimaryBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetitionConfirmVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static DialogPetitionConfirmVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_petition_confirm_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetitionConfirmVoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // A break leaves id on the failed lookup; if btnNo is missing, btnYes and the rest are never
    // searched.
    missingId: {
      id = R.id.btnNo;
      // findChildViewById searches below rootView only; a view under this id that is not a
      // MaterialButton throws ClassCastException.
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cvBtnNo;
      CardView cvBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (cvBtnNo == null) {
        break missingId;
      }

      id = R.id.cvBtnYes;
      CardView cvBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (cvBtnYes == null) {
        break missingId;
      }

      id = R.id.flBgPrimaryBtn;
      FrameLayout flBgPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBgPrimaryBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after all five children were found.
      return new DialogPetitionConfirmVoteBinding((FrameLayout) rootView, btnNo, btnYes, cvBtnNo,
          cvBtnYes, flBgPrimaryBtn);
    }
    // The message ends with the full resource name, for example package:id/cvBtnYes when that card
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
