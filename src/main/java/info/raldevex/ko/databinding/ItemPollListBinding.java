/*
 * Wraps the view tree of the item_poll_list layout so callers reach its 25 child views through
 * typed final fields. inflate builds the tree from the layout resource, and bind fetches each
 * required child below the root. bind throws on the first id it cannot find, and otherwise hands
 * all views to the private constructor. Most ids match those in ItemPollDetailBinding, but this
 * layout also requires ivFixingLabel and llCommentLikes and does not look up btnMoreVariants,
 * flAnswerLocker, ivShare, llLike, psvSources or tvPollCommentTitle.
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

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Created only by bind, directly or via inflate, since the constructor is private; every field is
 * final and is set once.
 */
public final class ItemPollListBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts its argument to FrameLayout before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnVotePoll;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final CardView cvBtnSendVote;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout flBgPrimaryBtn;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivCategoryImageAlarm;

  /**
   * Required here although ItemPollDetailBinding has no such field; a layout lacking this id makes
   * bind throw rather than skip it.
   */
  @NonNull
  public final ImageView ivFixingLabel;

  @NonNull
  public final ImageView ivLikeComment;

  @NonNull
  public final LinearLayout llAnswerContainer;

  @NonNull
  public final LinearLayout llCommentLikes;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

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
  public final TextView tvPollCommentsCount;

  @NonNull
  public final TextView tvPollTitle;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final ViewPager vpViewPager;

  private ItemPollListBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnVotePoll,
      @NonNull ConstraintLayout clImageContainer, @NonNull CardView cvBtnSendVote,
      @NonNull CardView cvContent, @NonNull FrameLayout flBgPrimaryBtn,
      @NonNull ImageView ivAlarm, @NonNull ImageView ivCategoryImage,
      @NonNull ImageView ivCategoryImageAlarm, @NonNull ImageView ivFixingLabel,
      @NonNull ImageView ivLikeComment, @NonNull LinearLayout llAnswerContainer,
      @NonNull LinearLayout llCommentLikes, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull ScrollingPagerIndicator spIndicator, @NonNull TextView tvCategoryType,
      @NonNull TextView tvCountLikes, @NonNull TextView tvDateExpired,
      @NonNull TextView tvPollBody, @NonNull TextView tvPollCommentsCount,
      @NonNull TextView tvPollTitle, @NonNull TextView tvReleaseDate,
      @NonNull TextView tvViewsCount, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.btnVotePoll = btnVotePoll;
    this.clImageContainer = clImageContainer;
    this.cvBtnSendVote = cvBtnSendVote;
    this.cvContent = cvContent;
    this.flBgPrimaryBtn = flBgPrimaryBtn;
    this.ivAlarm = ivAlarm;
    this.ivCategoryImage = ivCategoryImage;
    this.ivCategoryImageAlarm = ivCategoryImageAlarm;
    this.ivFixingLabel = ivFixingLabel;
    this.ivLikeComment = ivLikeComment;
    this.llAnswerContainer = llAnswerContainer;
    this.llCommentLikes = llCommentLikes;
    this.llComments = llComments;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.spIndicator = spIndicator;
    this.tvCategoryType = tvCategoryType;
    this.tvCountLikes = tvCountLikes;
    this.tvDateExpired = tvDateExpired;
    this.tvPollBody = tvPollBody;
    this.tvPollCommentsCount = tvPollCommentsCount;
    this.tvPollTitle = tvPollTitle;
    this.tvReleaseDate = tvReleaseDate;
    this.tvViewsCount = tvViewsCount;
    this.vpViewPager = vpViewPager;
  }

  /**
   * Hands back the exact FrameLayout bind was given, which the ViewBinding interface exposes as
   * the view to display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout params from a container are not applied and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ItemPollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent only supplies layout params.
   */
  @NonNull
  public static ItemPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, the one bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_poll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already in
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout or the final cast throws. Each id is searched for only among
   * its descendants, not rootView itself.
   */
  @NonNull
  public static ItemPollListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this block, so later ids are never checked, and the
    // exception names only that first gap. For example, if ivFixingLabel and llCommentLikes are
    // both absent, ivFixingLabel is reported because it is looked up earlier.
    missingId: {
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

      id = R.id.ivFixingLabel;
      ImageView ivFixingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivFixingLabel == null) {
        break missingId;
      }

      id = R.id.ivLikeComment;
      ImageView ivLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeComment == null) {
        break missingId;
      }

      id = R.id.llAnswerContainer;
      LinearLayout llAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerContainer == null) {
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

      // Runs only when all 25 lookups returned a view; the argument order must follow the
      // constructor's parameter list.
      return new ItemPollListBinding((FrameLayout) rootView, btnVotePoll, clImageContainer,
          cvBtnSendVote, cvContent, flBgPrimaryBtn, ivAlarm, ivCategoryImage, ivCategoryImageAlarm,
          ivFixingLabel, ivLikeComment, llAnswerContainer, llCommentLikes, llComments, llRoot,
          llShare, spIndicator, tvCategoryType, tvCountLikes, tvDateExpired, tvPollBody,
          tvPollCommentsCount, tvPollTitle, tvReleaseDate, tvViewsCount, vpViewPager);
    }
    // Turns the numeric id into its full resource name, e.g. "info.raldevex.ko:id/ivFixingLabel".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the resource name instead of returning null means a caller never holds a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
