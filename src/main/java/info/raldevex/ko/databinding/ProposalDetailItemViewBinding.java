/*
 * Inflates or wraps a layout rooted at a LinearLayout and resolves dozens of its descendant views
 * by resource id into public final fields, so callers can reach them without repeated lookups.
 * Both inflate overloads create the view tree and hand it to bind, which does every lookup; bind
 * can also be called directly on a tree that is already inflated. Every lookup must succeed before
 * the private constructor runs, so a finished binding never holds a null field. The first missing
 * id instead ends bind with a NullPointerException that names that id. The binding keeps no state
 * beyond these view references, and getRoot returns the tree's root for the caller to attach or
 * display.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.FavoritesView;
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailProgressView;
import info.raldevex.ko.presentation.main.proposals.detail.ProposalEvaluationView;
import info.raldevex.ko.presentation.urban_objects.detail.CustomMapView;
import info.raldevex.ko.presentation.views.CommentImageView;

import soft.eac.customviews.ImageCompareView;

/**
 * Holds references to views of one inflated tree, fixed at construction; instances come only from
 * bind, because the constructor is private.
 */
public final class ProposalDetailItemViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to LinearLayout before
   * storing it, so a root of another type fails with a ClassCastException instead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final CustomMapView customMapView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvMapContainer;

  @NonNull
  public final ProposalEvaluationView evProposal;

  @NonNull
  public final LinearLayout flStatus;

  @NonNull
  public final FavoritesView fvFavorites;

  @NonNull
  public final ImageCompareView icImageAttachment;

  @NonNull
  public final CommentImageView image1;

  @NonNull
  public final CommentImageView image2;

  @NonNull
  public final CommentImageView image3;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivLikeComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShowArrow;

  @NonNull
  public final LinearLayout llCommentLikes;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llProposalTypeContainer;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShowAnswers;

  @NonNull
  public final LinearLayout llUnPublished;

  @NonNull
  public final LinearLayout llViewsCounter;

  @NonNull
  public final ProposalDetailProgressView proposalProgress;

  @NonNull
  public final TextView proposalText;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child; it exposes the root as a public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final LinearLayout rsvImages;

  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCategoryType;

  @NonNull
  public final TextView tvCountLikes;

  @NonNull
  public final TextView tvDatePublished;

  @NonNull
  public final TextView tvGroupProposal;

  @NonNull
  public final TextView tvNewsCommentCount;

  @NonNull
  public final TextView tvNewsCommentTitle;

  @NonNull
  public final TextView tvProposalStatus;

  @NonNull
  public final TextView tvProposalType;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final View vMapLocker;

  /**
   * Stores the resolved views exactly as given and checks nothing itself; the non-null guarantee
   * on every field rests on bind, which is its only caller.
   */
  private ProposalDetailItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageContainer, @NonNull CustomMapView customMapView,
      @NonNull CardView cvContent, @NonNull CardView cvMapContainer,
      @NonNull ProposalEvaluationView evProposal, @NonNull LinearLayout flStatus,
      @NonNull FavoritesView fvFavorites, @NonNull ImageCompareView icImageAttachment,
      @NonNull CommentImageView image1, @NonNull CommentImageView image2,
      @NonNull CommentImageView image3, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCategoryImage, @NonNull ImageView ivLikeComment,
      @NonNull ImageView ivShare, @NonNull ImageView ivShowArrow,
      @NonNull LinearLayout llCommentLikes, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llProposalTypeContainer, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShowAnswers,
      @NonNull LinearLayout llUnPublished, @NonNull LinearLayout llViewsCounter,
      @NonNull ProposalDetailProgressView proposalProgress, @NonNull TextView proposalText,
      @NonNull LinearLayout rootview, @NonNull LinearLayout rsvImages,
      @NonNull RecyclerView rvAnswerList, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCategoryType,
      @NonNull TextView tvCountLikes, @NonNull TextView tvDatePublished,
      @NonNull TextView tvGroupProposal, @NonNull TextView tvNewsCommentCount,
      @NonNull TextView tvNewsCommentTitle, @NonNull TextView tvProposalStatus,
      @NonNull TextView tvProposalType, @NonNull TextView tvViewsCount, @NonNull View vMapLocker) {
    this.rootView = rootView;
    this.clImageContainer = clImageContainer;
    this.customMapView = customMapView;
    this.cvContent = cvContent;
    this.cvMapContainer = cvMapContainer;
    this.evProposal = evProposal;
    this.flStatus = flStatus;
    this.fvFavorites = fvFavorites;
    this.icImageAttachment = icImageAttachment;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivAvatar = ivAvatar;
    this.ivCategoryImage = ivCategoryImage;
    this.ivLikeComment = ivLikeComment;
    this.ivShare = ivShare;
    this.ivShowArrow = ivShowArrow;
    this.llCommentLikes = llCommentLikes;
    this.llComments = llComments;
    this.llProposalTypeContainer = llProposalTypeContainer;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.llShowAnswers = llShowAnswers;
    this.llUnPublished = llUnPublished;
    this.llViewsCounter = llViewsCounter;
    this.proposalProgress = proposalProgress;
    this.proposalText = proposalText;
    this.rootview = rootview;
    this.rsvImages = rsvImages;
    this.rvAnswerList = rvAnswerList;
    this.tvAnswerCount = tvAnswerCount;
    this.tvAuthorName = tvAuthorName;
    this.tvCategoryType = tvCategoryType;
    this.tvCountLikes = tvCountLikes;
    this.tvDatePublished = tvDatePublished;
    this.tvGroupProposal = tvGroupProposal;
    this.tvNewsCommentCount = tvNewsCommentCount;
    this.tvNewsCommentTitle = tvNewsCommentTitle;
    this.tvProposalStatus = tvProposalStatus;
    this.tvProposalType = tvProposalType;
    this.tvViewsCount = tvViewsCount;
    this.vMapLocker = vMapLocker;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers of this binding need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the inflater has no parent from which to
   * build layout params for the root; the caller must add the returned root somewhere itself.
   */
  @NonNull
  public static ProposalDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent straight to LayoutInflater.inflate would make it return the parent
   * instead of the new layout root, and bind needs the layout root, so attaching is done here by
   * hand.
   */
  @NonNull
  public static ProposalDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflater build layout params of the parent's type for the root,
    // while attachment waits for the next step.
    View root = inflater.inflate(R.layout.proposal_detail_item_view, parent, false);
    // Attaching happens before bind, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required descendant in a fixed order and builds the binding only if all are
   * found. ViewBindings.findChildViewById is generic over its result type, so a view with the
   * right id but an incompatible class fails at the assignment with a ClassCastException and does
   * not come back as null.
   */
  @NonNull
  public static ProposalDetailItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block takes the place of a flag: any break skips the final return and falls
    // through to the throw, with id still holding the id that was just tried.
    missingId: {
      // id is reassigned before each lookup so that it always names the current one. For example,
      // if clImageContainer is found but customMapView is not, the break after the second lookup
      // leaves id equal to R.id.customMapView.
      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.customMapView;
      CustomMapView customMapView = ViewBindings.findChildViewById(rootView, id);
      if (customMapView == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvMapContainer;
      CardView cvMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvMapContainer == null) {
        break missingId;
      }

      id = R.id.evProposal;
      ProposalEvaluationView evProposal = ViewBindings.findChildViewById(rootView, id);
      if (evProposal == null) {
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

      // The three image slots are separate ids, and each must exist on its own; if more than one
      // is absent, the lowest-numbered of them in this order is the one reported.
      id = R.id.image1;
      CommentImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      CommentImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      CommentImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The layout must declare a CircleImageView for this id; a plain ImageView there would fail
      // the assignment with a ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCategoryImage;
      ImageView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = R.id.ivLikeComment;
      ImageView ivLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeComment == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShowArrow;
      ImageView ivShowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShowArrow == null) {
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

      // llRoot comes from an id lookup like its neighbours, unlike rootview below, which is the
      // root assigned directly.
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

      id = R.id.llShowAnswers;
      LinearLayout llShowAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llShowAnswers == null) {
        break missingId;
      }

      id = R.id.llUnPublished;
      LinearLayout llUnPublished = ViewBindings.findChildViewById(rootView, id);
      if (llUnPublished == null) {
        break missingId;
      }

      id = R.id.llViewsCounter;
      LinearLayout llViewsCounter = ViewBindings.findChildViewById(rootView, id);
      if (llViewsCounter == null) {
        break missingId;
      }

      id = R.id.proposalProgress;
      ProposalDetailProgressView proposalProgress = ViewBindings.findChildViewById(rootView, id);
      if (proposalProgress == null) {
        break missingId;
      }

      id = R.id.proposalText;
      TextView proposalText = ViewBindings.findChildViewById(rootView, id);
      if (proposalText == null) {
        break missingId;
      }

      // The root itself fills rootview without a lookup, so it can never cause a break. A root
      // that is not a LinearLayout throws ClassCastException here, after the lookups above have
      // run and before any of those below.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.rsvImages;
      LinearLayout rsvImages = ViewBindings.findChildViewById(rootView, id);
      if (rsvImages == null) {
        break missingId;
      }

      id = R.id.rvAnswerList;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      id = R.id.tvAnswerCount;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvCategoryType;
      TextView tvCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryType == null) {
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

      id = R.id.tvNewsCommentCount;
      TextView tvNewsCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCommentCount == null) {
        break missingId;
      }

      id = R.id.tvNewsCommentTitle;
      TextView tvNewsCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCommentTitle == null) {
        break missingId;
      }

      // The remaining lookups are TextViews plus one plain View. Each still aborts bind when its
      // view is absent, so making any of them optional would mean dropping its check and the
      // non-null promise on its field.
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

      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      // The last lookup asks only for View, so any view class with this id is accepted; only its
      // absence breaks out.
      id = R.id.vMapLocker;
      View vMapLocker = ViewBindings.findChildViewById(rootView, id);
      if (vMapLocker == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast to LinearLayout again for
      // the private rootView field, so rootView and rootview end up holding the same object.
      return new ProposalDetailItemViewBinding((LinearLayout) rootView, clImageContainer,
          customMapView, cvContent, cvMapContainer, evProposal, flStatus, fvFavorites,
          icImageAttachment, image1, image2, image3, ivAvatar, ivCategoryImage, ivLikeComment,
          ivShare, ivShowArrow, llCommentLikes, llComments, llProposalTypeContainer, llRoot, llShare,
          llShowAnswers, llUnPublished, llViewsCounter, proposalProgress, proposalText, rootview,
          rsvImages, rvAnswerList, tvAnswerCount, tvAuthorName, tvCategoryType, tvCountLikes,
          tvDatePublished, tvGroupProposal, tvNewsCommentCount, tvNewsCommentTitle, tvProposalStatus,
          tvProposalType, tvViewsCount, vMapLocker);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name in
    // package:type/entry form, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as an unchecked NullPointerException with that name appended; it escapes
    // from bind and from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
