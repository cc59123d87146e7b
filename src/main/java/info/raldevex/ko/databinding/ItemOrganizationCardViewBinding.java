/*
 * Exposes an inflated card layout whose root is a CardView, together with an EvaluationView, a
 * LikeView, two FrameLayouts, a LinearLayout, two ImageViews and five TextViews, as typed final
 * fields. inflate builds R.layout.item_organization_card_view and passes its root to bind. bind
 * casts the root, then looks up the other twelve views by ID, and calls the private constructor
 * only after all are found. Any missing child makes bind throw with that child's resource name, so
 * a built binding has every field set.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.EvaluationView;
import info.raldevex.ko.presentation.common.LikeView;

public final class ItemOrganizationCardViewBinding implements ViewBinding {
  /**
   * Holds the same CardView object as cvRoot; both come from the view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The root itself exposed under a field name, so callers can reach the card next to its
   * children; it is not a separate child view.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final EvaluationView evEvaluation;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivStatusConnection;

  @NonNull
  public final FrameLayout llAskQuestionContainer;

  @NonNull
  public final LinearLayout llErrorMessage;

  @NonNull
  public final LikeView lvLike;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatusConnection;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemOrganizationCardViewBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull EvaluationView evEvaluation, @NonNull FrameLayout flAction,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivStatusConnection,
      @NonNull FrameLayout llAskQuestionContainer, @NonNull LinearLayout llErrorMessage,
      @NonNull LikeView lvLike, @NonNull TextView tvAction, @NonNull TextView tvAddress,
      @NonNull TextView tvDescription, @NonNull TextView tvStatusConnection,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.evEvaluation = evEvaluation;
    this.flAction = flAction;
    this.ivEmblem = ivEmblem;
    this.ivStatusConnection = ivStatusConnection;
    this.llAskQuestionContainer = llAskQuestionContainer;
    this.llErrorMessage = llErrorMessage;
    this.lvLike = lvLike;
    this.tvAction = tvAction;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvStatusConnection = tvStatusConnection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card rather than the parent, while a non-null
    // parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.item_organization_card_view, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root, then resolves the twelve children in alphabetical order of their IDs; the
   * custom EvaluationView and LikeView are found the same way as the platform widgets.
   */
  @NonNull
  public static ItemOrganizationCardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // No lookup is needed because the root is the card; a root of another type throws
      // ClassCastException here instead of reaching the missing-ID message.
      CardView cvRoot = (CardView) rootView;

      id = R.id.evEvaluation;
      // findChildViewById searches below the root only, so each of these views must be a
      // descendant of the card, not the card itself.
      EvaluationView evEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (evEvaluation == null) {
        break missingId;
      }

      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.ivEmblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.ivStatusConnection;
      ImageView ivStatusConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusConnection == null) {
        break missingId;
      }

      id = R.id.llAskQuestionContainer;
      FrameLayout llAskQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAskQuestionContainer == null) {
        break missingId;
      }

      id = R.id.llErrorMessage;
      LinearLayout llErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (llErrorMessage == null) {
        break missingId;
      }

      id = R.id.lvLike;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStatusConnection;
      TextView tvStatusConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusConnection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cvRoot.
      return new ItemOrganizationCardViewBinding((CardView) rootView, cvRoot, evEvaluation, flAction,
          ivEmblem, ivStatusConnection, llAskQuestionContainer, llErrorMessage, lvLike, tvAction,
          tvAddress, tvDescription, tvStatusConnection, tvTitle);
    }
    // Turns the last ID tried into its full resource name, so a missing tvTitle is reported with a
    // name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
