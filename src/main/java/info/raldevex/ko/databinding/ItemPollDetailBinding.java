/*
 * Wraps the view tree of the item_poll_detail layout so callers reach its 29 child views through
 * typed final fields instead of repeated findViewById calls. Either inflate overload builds the
 * tree from the layout resource and hands its root to bind. bind looks up every child id below
 * that root and stops at the first one that is absent. When all are found, it passes every view to
 * the private constructor. Every field of an instance is then non-null and lies in the tree
 * returned by getRoot, and the class keeps no other state.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.PhotoSourcesView;
import info.raldevex.ko.presentation.main.feed.polls.AnimatedButtonView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Instances exist only through bind, called directly or through inflate, because the constructor
 * is private; no field is reassigned after construction.
 */
public final class ItemPollDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts its argument to FrameLayout, so that is the type
   * getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so if this view is missing the exception names its id before any
   * other lookup runs.
   */
  @NonNull
  public final AnimatedButtonView btnMoreVariants;

  @NonNull
  public final MaterialButton btnVotePoll;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final CardView cvBtnSendVote;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout flAnswerLocker;

  @NonNull
  public final FrameLayout flBgPrimaryBtn;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivCategoryImageAlarm;

  @NonNull
  public final ImageView ivLikeComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAnswerContainer;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final PhotoSourcesView psvSources;

  @NonNull
  public final ScrollingPagerIndicator spIndicator;

  @NonNull
  public final TextView tvCategoryType;

  @NonNull
  public final TextView tvCountLikes;

  @NonNull
  public final TextView tvDateExpired;

  @NonNull
  public final TextView tvPollBody;

  @NonNull
  public final TextView tvPollCommentTitle;

  @NonNull
  public final TextView tvPollCommentsCount;

  @NonNull
  public final TextView tvPollTitle;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final ViewPager vpViewPager;

  private ItemPollDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AnimatedButtonView btnMoreVariants, @NonNull MaterialButton btnVotePoll,
      @NonNull ConstraintLayout clImageContainer, @NonNull CardView cvBtnSendVote,
      @NonNull CardView cvContent, @NonNull FrameLayout flAnswerLocker,
      @NonNull FrameLayout flBgPrimaryBtn, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivCategoryImage, @NonNull ImageView ivCategoryImageAlarm,
      @NonNull ImageView ivLikeComment, @NonNull ImageView ivShare,
      @NonNull LinearLayout llAnswerContainer, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull PhotoSourcesView psvSources, @NonNull ScrollingPagerIndicator spIndicator,
      @NonNull TextView tvCategoryType, @NonNull TextView tvCountLikes,
      @NonNull TextView tvDateExpired, @NonNull TextView tvPollBody,
      @NonNull TextView tvPollCommentTitle, @NonNull TextView tvPollCommentsCount,
      @NonNull TextView tvPollTitle, @NonNull TextView tvReleaseDate,
      @NonNull TextView tvViewsCount, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.btnMoreVariants = btnMoreVariants;
    this.btnVotePoll = btnVotePoll;
    this.clImageContainer = clImageContainer;
    this.cvBtnSendVote = cvBtnSendVote;
    this.cvContent = cvContent;
    this.flAnswerLocker = flAnswerLocker;
    this.flBgPrimaryBtn = flBgPrimaryBtn;
    this.ivAlarm = ivAlarm;
    this.ivCategoryImage = ivCategoryImage;
    this.ivCategoryImageAlarm = ivCategoryImageAlarm;
    this.ivLikeComment = ivLikeComment;
    this.ivShare = ivShare;
    this.llAnswerContainer = llAnswerContainer;
    this.llComments = llComments;
    this.llLike = llLike;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.psvSources = psvSources;
    this.spIndicator = spIndicator;
    this.tvCategoryType = tvCategoryType;
    this.tvCountLikes = tvCountLikes;
    this.tvDateExpired = tvDateExpired;
    this.tvPollBody = tvPollBody;
    this.tvPollCommentTitle = tvPollCommentTitle;
    this.tvPollCommentsCount = tvPollCommentsCount;
    this.tvPollTitle = tvPollTitle;
    this.tvReleaseDate = tvReleaseDate;
    this.tvViewsCount = tvViewsCount;
    this.vpViewPager = vpViewPager;
  }

  /**
   * Returns the same FrameLayout that bind received; through the ViewBinding interface this is the
   * view a caller places on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it, for example with setContentView or addView.
   */
  @NonNull
  public static ItemPollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * directly; a non-null parent still supplies layout params for the root's layout_ attributes.
   */
  @NonNull
  public static ItemPollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // the FrameLayout that bind needs.
    View root = inflater.inflate(R.layout.item_poll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child still throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast before the return throws ClassCastException. Each
   * id is searched for among rootView's descendants by ViewBindings.findChildViewById, which never
   * matches rootView itself.
   */
  @NonNull
  public static ItemPollDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block and skips the remaining lookups, so the return
    // inside runs only when all 29 succeed. Lookups run in field order, so the first absent id is
    // the one reported. For example, if tvPollTitle and vpViewPager are both missing, the message
    // names tvPollTitle because it is checked earlier.
    missingId: {
      id = R.id.btnMoreVariants;
      AnimatedButtonView btnMoreVariants = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreVariants == null) {
        break missingId;
      }

      id = R.id.btnVotePoll;
      MaterialButton btnVotePoll = ViewBindings.findChildViewById(rootView, id);
      if (btnVotePoll == null) {
        break missingId;
      }

      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.cvBtnSendVote;
      CardView cvBtnSendVote = ViewBindings.findChildViewById(rootView, id);
      if (cvBtnSendVote == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.flAnswerLocker;
      FrameLayout flAnswerLocker = ViewBindings.findChildViewById(rootView, id);
      if (flAnswerLocker == null) {
        break missingId;
      }

      id = R.id.flBgPrimaryBtn;
      FrameLayout flBgPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBgPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivCategoryImage;
      ImageView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = R.id.ivCategoryImageAlarm;
      ImageView ivCategoryImageAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImageAlarm == null) {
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

      id = R.id.llAnswerContainer;
      LinearLayout llAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerContainer == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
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

      id = R.id.psvSources;
      PhotoSourcesView psvSources = ViewBindings.findChildViewById(rootView, id);
      if (psvSources == null) {
        break missingId;
      }

      id = R.id.spIndicator;
      ScrollingPagerIndicator spIndicator = ViewBindings.findChildViewById(rootView, id);
      if (spIndicator == null) {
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

      id = R.id.tvDateExpired;
      TextView tvDateExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDateExpired == null) {
        break missingId;
      }

      id = R.id.tvPollBody;
      TextView tvPollBody = ViewBindings.findChildViewById(rootView, id);
      if (tvPollBody == null) {
        break missingId;
      }

      id = R.id.tvPollCommentTitle;
      TextView tvPollCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvPollCommentsCount;
      TextView tvPollCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPollCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvPollTitle;
      TextView tvPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollTitle == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only with every local non-null; the same rootView object becomes the binding's
      // root.
      return new ItemPollDetailBinding((FrameLayout) rootView, btnMoreVariants, btnVotePoll,
          clImageContainer, cvBtnSendVote, cvContent, flAnswerLocker, flBgPrimaryBtn, ivAlarm,
          ivCategoryImage, ivCategoryImageAlarm, ivLikeComment, ivShare, llAnswerContainer,
          llComments, llLike, llRoot, llShare, psvSources, spIndicator, tvCategoryType, tvCountLikes,
          tvDateExpired, tvPollBody, tvPollCommentTitle, tvPollCommentsCount, tvPollTitle,
          tvReleaseDate, tvViewsCount, vpViewPager);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "info.raldevex.ko:id/tvPollTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name instead of a
    // null return, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
