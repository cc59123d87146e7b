/*
 * Inflates the item_main_widget_proposals_item layout, or wraps an existing view, and exposes
 * twenty-two typed, final child references alongside a LinearLayout root. Two of those references
 * use classes from this app and an outside package. The layout must therefore hold views of those
 * classes, or subclasses, at the matching ids, or the assignments in bind fail. bind runs every
 * lookup in a fixed order, building an instance through the private constructor only when all
 * succeed and otherwise throwing with the first missing id's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.FavoritesView;

import soft.eac.customviews.ImageCompareView;

/**
 * No field changes after construction, and the private constructor means every instance has passed
 * all of bind's checks.
 */
public final class ItemMainWidgetProposalsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout only after every child lookup,
   * so a wrong root type surfaces last.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final FrameLayout flBorder;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final FrameLayout flDividerDraft;

  /**
   * Typed as FavoritesView; bind assigns the lookup result directly, so the view with this id must
   * be that class or a subclass.
   */
  @NonNull
  public final FavoritesView fvFavorites;

  /**
   * Likewise must be an ImageCompareView for the implicit cast in bind to succeed.
   */
  @NonNull
  public final ImageCompareView icImageAttachment;

  @NonNull
  public final ImageView ivLikeComment;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llCommentLikes;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llProposalTypeContainer;

  /**
   * A child found by id, not the binding root; findChildViewById never returns rootView itself, so
   * this field and getRoot give different views.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvAttachmentsCount;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvCountLikes;

  @NonNull
  public final TextView tvDatePublished;

  @NonNull
  public final TextView tvGroupProposal;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProposalType;

  /**
   * Copies the twenty-two references and the root without checks; bind is its only caller and has
   * already rejected nulls.
   */
  private ItemMainWidgetProposalsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clImageContainer,
      @NonNull FrameLayout flBorder, @NonNull FrameLayout flDivider,
      @NonNull FrameLayout flDividerDraft, @NonNull FavoritesView fvFavorites,
      @NonNull ImageCompareView icImageAttachment, @NonNull ImageView ivLikeComment,
      @NonNull LinearLayout llActionContainer, @NonNull LinearLayout llAttachments,
      @NonNull LinearLayout llCommentLikes, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llProposalTypeContainer, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llShare, @NonNull TextView tvAttachmentsCount,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvCountLikes,
      @NonNull TextView tvDatePublished, @NonNull TextView tvGroupProposal,
      @NonNull TextView tvMessage, @NonNull TextView tvProposalType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clImageContainer = clImageContainer;
    this.flBorder = flBorder;
    this.flDivider = flDivider;
    this.flDividerDraft = flDividerDraft;
    this.fvFavorites = fvFavorites;
    this.icImageAttachment = icImageAttachment;
    this.ivLikeComment = ivLikeComment;
    this.llActionContainer = llActionContainer;
    this.llAttachments = llAttachments;
    this.llCommentLikes = llCommentLikes;
    this.llComments = llComments;
    this.llProposalTypeContainer = llProposalTypeContainer;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.tvAttachmentsCount = tvAttachmentsCount;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCountLikes = tvCountLikes;
    this.tvDatePublished = tvDatePublished;
    this.tvGroupProposal = tvGroupProposal;
    this.tvMessage = tvMessage;
    this.tvProposalType = tvProposalType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so nothing is attached and no parent supplies layout params
   * for the root.
   */
  @NonNull
  public static ItemMainWidgetProposalsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetProposalsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for the root while still
    // returning the root itself; passing true would return parent instead, which bind could not
    // use.
    View root = inflater.inflate(R.layout.item_main_widget_proposals_item, parent, false);
    // A true flag with a null parent throws here, before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetProposalsItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for error reporting: with cardView and tvMessage both absent, the first
      // check breaks and the message names cardView.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.flBorder;
      FrameLayout flBorder = ViewBindings.findChildViewById(rootView, id);
      if (flBorder == null) {
        break missingId;
      }

      id = R.id.flDivider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.flDividerDraft;
      FrameLayout flDividerDraft = ViewBindings.findChildViewById(rootView, id);
      if (flDividerDraft == null) {
        break missingId;
      }

      // If a view with this id exists but is of another class, the generic return from
      // findChildViewById fails with ClassCastException at this assignment instead of breaking
      // out.
      id = R.id.fvFavorites;
      FavoritesView fvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (fvFavorites == null) {
        break missingId;
      }

      // Seventh lookup; a missing view here stops the search before any of the later LinearLayouts
      // and TextViews are examined.
      id = R.id.icImageAttachment;
      ImageCompareView icImageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (icImageAttachment == null) {
        break missingId;
      }

      id = R.id.ivLikeComment;
      ImageView ivLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeComment == null) {
        break missingId;
      }

      id = R.id.llActionContainer;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.llAttachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.llCommentLikes;
      LinearLayout llCommentLikes = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLikes == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llProposalTypeContainer;
      LinearLayout llProposalTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProposalTypeContainer == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvAttachmentsCount;
      TextView tvAttachmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentsCount == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvCountLikes;
      TextView tvCountLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLikes == null) {
        break missingId;
      }

      id = R.id.tvDatePublished;
      TextView tvDatePublished = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePublished == null) {
        break missingId;
      }

      id = R.id.tvGroupProposal;
      TextView tvGroupProposal = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupProposal == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvProposalType;
      TextView tvProposalType = ViewBindings.findChildViewById(rootView, id);
      if (tvProposalType == null) {
        break missingId;
      }

      // All twenty-two lookups are non-null at this point, which is what makes the non-null
      // annotations on the fields hold.
      return new ItemMainWidgetProposalsItemBinding((LinearLayout) rootView, cardView,
          clImageContainer, flBorder, flDivider, flDividerDraft, fvFavorites, icImageAttachment,
          ivLikeComment, llActionContainer, llAttachments, llCommentLikes, llComments,
          llProposalTypeContainer, llRoot, llShare, tvAttachmentsCount, tvCommentsCount,
          tvCountLikes, tvDatePublished, tvGroupProposal, tvMessage, tvProposalType);
    }
    // This is reached only by a break, so id holds the failing view's id. It is turned into a
    // readable name such as "info.raldevex.ko:id/tvMessage".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure; the exception carries the resource name so the missing id
    // can be traced to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
