/*
 * Gives typed access to the 27 views of a proposal list item built from the item_propolsal_list
 * layout. These include a card, dividers, status and type containers, counters for comments, likes
 * and attachments, author and date text, and three views of custom classes. The inflate overloads
 * create the layout and pass its root to bind. bind looks up every view by ID in one fixed order
 * and stops at the first one it cannot find, reporting it through a NullPointerException that
 * carries the resource name. The returned binding only holds references: filling in text, images
 * or visibility is left to the caller.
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
import info.raldevex.ko.presentation.main.MessagesInTheEndedView;

import soft.eac.customviews.ImageCompareView;

/**
 * An instance exists only after every one of the 27 lookups in bind has succeeded, so no public
 * field is ever null. The references are final and tie the binding to one inflated tree. Reuse it
 * for that tree rather than binding the same root again.
 */
public final class ItemPropolsalListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  /**
   * This field and fvFavorites and icImageAttachment have custom view types. bind assigns the
   * lookup result to these types, so a view with the matching ID but of a different class fails
   * with a ClassCastException inside bind, not later at use.
   */
  @NonNull
  public final MessagesInTheEndedView endedHiddenPanel;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final FrameLayout flDividerDraft;

  /**
   * Declared and looked up as a LinearLayout. A layout that gives this ID to a view of another
   * class fails in bind.
   */
  @NonNull
  public final LinearLayout flStatus;

  @NonNull
  public final FavoritesView fvFavorites;

  @NonNull
  public final ImageCompareView icImageAttachment;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLikeComment;

  @NonNull
  public final ImageView ivUnreadProposal;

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
   * Found by ID like the other children, so it is a separate reference from rootView, which is the
   * view handed to bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView proposalText;

  @NonNull
  public final TextView tvAttachmentsCount;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvCountLikes;

  @NonNull
  public final TextView tvDatePublished;

  @NonNull
  public final TextView tvGroupProposal;

  @NonNull
  public final TextView tvProposalStatus;

  @NonNull
  public final TextView tvProposalType;

  /**
   * The parameters are positional, and many share a type: 8 of them are LinearLayout and 9 are
   * TextView. Swapping two arguments of the same type still compiles, so the order here has to
   * match the order of the call in bind.
   */
  private ItemPropolsalListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clImageContainer,
      @NonNull MessagesInTheEndedView endedHiddenPanel, @NonNull FrameLayout flDivider,
      @NonNull FrameLayout flDividerDraft, @NonNull LinearLayout flStatus,
      @NonNull FavoritesView fvFavorites, @NonNull ImageCompareView icImageAttachment,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLikeComment,
      @NonNull ImageView ivUnreadProposal, @NonNull LinearLayout llActionContainer,
      @NonNull LinearLayout llAttachments, @NonNull LinearLayout llCommentLikes,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llProposalTypeContainer,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare, @NonNull TextView proposalText,
      @NonNull TextView tvAttachmentsCount, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvCountLikes,
      @NonNull TextView tvDatePublished, @NonNull TextView tvGroupProposal,
      @NonNull TextView tvProposalStatus, @NonNull TextView tvProposalType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clImageContainer = clImageContainer;
    this.endedHiddenPanel = endedHiddenPanel;
    this.flDivider = flDivider;
    this.flDividerDraft = flDividerDraft;
    this.flStatus = flStatus;
    this.fvFavorites = fvFavorites;
    this.icImageAttachment = icImageAttachment;
    this.ivAvatar = ivAvatar;
    this.ivLikeComment = ivLikeComment;
    this.ivUnreadProposal = ivUnreadProposal;
    this.llActionContainer = llActionContainer;
    this.llAttachments = llAttachments;
    this.llCommentLikes = llCommentLikes;
    this.llComments = llComments;
    this.llProposalTypeContainer = llProposalTypeContainer;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.proposalText = proposalText;
    this.tvAttachmentsCount = tvAttachmentsCount;
    this.tvAuthorName = tvAuthorName;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCountLikes = tvCountLikes;
    this.tvDatePublished = tvDatePublished;
    this.tvGroupProposal = tvGroupProposal;
    this.tvProposalStatus = tvProposalStatus;
    this.tvProposalType = tvProposalType;
  }

  /**
   * Returns the view that was passed to bind or created by inflate. Adding it to a parent is the
   * caller's job unless inflate attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropolsalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters have nothing to be resolved against. The
    // caller sets or supplies them when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropolsalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the layout params of the root here, because the last argument is
    // false. Attaching happens below through addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_propolsal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws after the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose IDs match the layout, whether it came from inflate or from
   * elsewhere. On success, every lookup has found a view of the declared class.
   */
  @NonNull
  public static ItemPropolsalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with one break. id
    // is reassigned before every lookup, so after a break it holds exactly the ID that failed.
    missingId: {
      id = R.id.cardView;
      // Lookups go from cardView to tvProposalType in the order listed, and the first miss ends
      // the search. If both ivAvatar and tvAuthorName are absent, only ivAvatar is reported,
      // because it is checked earlier.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.endedHiddenPanel;
      MessagesInTheEndedView endedHiddenPanel = ViewBindings.findChildViewById(rootView, id);
      if (endedHiddenPanel == null) {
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

      id = R.id.flStatus;
      LinearLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.fvFavorites;
      FavoritesView fvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (fvFavorites == null) {
        break missingId;
      }

      id = R.id.icImageAttachment;
      ImageCompareView icImageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (icImageAttachment == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLikeComment;
      ImageView ivLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeComment == null) {
        break missingId;
      }

      id = R.id.ivUnreadProposal;
      ImageView ivUnreadProposal = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadProposal == null) {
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

      id = R.id.proposalText;
      TextView proposalText = ViewBindings.findChildViewById(rootView, id);
      if (proposalText == null) {
        break missingId;
      }

      id = R.id.tvAttachmentsCount;
      TextView tvAttachmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentsCount == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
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

      id = R.id.tvProposalStatus;
      TextView tvProposalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProposalStatus == null) {
        break missingId;
      }

      id = R.id.tvProposalType;
      TextView tvProposalType = ViewBindings.findChildViewById(rootView, id);
      if (tvProposalType == null) {
        break missingId;
      }

      // The cast of rootView runs only here, after all 27 lookups. A root that is not a
      // LinearLayout throws a ClassCastException instead of the missing-view message.
      return new ItemPropolsalListBinding((LinearLayout) rootView, cardView, clImageContainer,
          endedHiddenPanel, flDivider, flDividerDraft, flStatus, fvFavorites, icImageAttachment,
          ivAvatar, ivLikeComment, ivUnreadProposal, llActionContainer, llAttachments,
          llCommentLikes, llComments, llProposalTypeContainer, llRoot, llShare, proposalText,
          tvAttachmentsCount, tvAuthorName, tvCommentsCount, tvCountLikes, tvDatePublished,
          tvGroupProposal, tvProposalStatus, tvProposalType);
    }
    // With cardView absent, the message reads "Missing required view with ID:
    // info.raldevex.ko:id/cardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
