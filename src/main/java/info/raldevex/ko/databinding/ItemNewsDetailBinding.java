/*
 * Binds the item_news_detail layout to typed fields. The layout has a FrameLayout root, and its
 * descendants include image containers and cards, a ViewPager with a scrolling page indicator, and
 * a photo sources view. It also holds like, comment and share rows, category and alarm icons, and
 * text fields for title, body, date and counts. inflate produces the tree and calls bind. bind
 * resolves every required descendant by id in declaration order, then hands all references to the
 * private constructor. A lookup that returns null stops binding and raises a NullPointerException
 * naming that id, so an instance always has every field filled.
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

import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.PhotoSourcesView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemNewsDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field. The public rootview field below differs only in letter case and
   * holds the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final MaterialCardView cvPlayVideo;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivCategoryImageAlarm;

  @NonNull
  public final ImageView ivLikeComment;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Unlike llRoot in the works-widget binding, this one is a descendant found by id, not the root
   * of the layout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final PhotoSourcesView psvSources;

  /**
   * bind fills this with the root itself by a cast, so it is the same object as the private
   * rootView.
   */
  @NonNull
  public final FrameLayout rootview;

  @NonNull
  public final ScrollingPagerIndicator spIndicator;

  @NonNull
  public final TextView tvCategoryType;

  @NonNull
  public final TextView tvCountLikes;

  @NonNull
  public final TextView tvNewsBody;

  @NonNull
  public final TextView tvNewsCommentCount;

  @NonNull
  public final TextView tvNewsCommentTitle;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final ViewPager vpViewPager;

  /**
   * The constructor is private and called only from bind, after every lookup has returned a
   * non-null view, so the NonNull marks hold for each field.
   */
  private ItemNewsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clImageContainer, @NonNull CardView cvContent,
      @NonNull MaterialCardView cvPlayVideo, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivCategoryImage, @NonNull ImageView ivCategoryImageAlarm,
      @NonNull ImageView ivLikeComment, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull PhotoSourcesView psvSources, @NonNull FrameLayout rootview,
      @NonNull ScrollingPagerIndicator spIndicator, @NonNull TextView tvCategoryType,
      @NonNull TextView tvCountLikes, @NonNull TextView tvNewsBody,
      @NonNull TextView tvNewsCommentCount, @NonNull TextView tvNewsCommentTitle,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvReleaseDate, @NonNull TextView tvViewsCount,
      @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.clImageContainer = clImageContainer;
    this.cvContent = cvContent;
    this.cvPlayVideo = cvPlayVideo;
    this.ivAlarm = ivAlarm;
    this.ivCategoryImage = ivCategoryImage;
    this.ivCategoryImageAlarm = ivCategoryImageAlarm;
    this.ivLikeComment = ivLikeComment;
    this.llComments = llComments;
    this.llLike = llLike;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.psvSources = psvSources;
    this.rootview = rootview;
    this.spIndicator = spIndicator;
    this.tvCategoryType = tvCategoryType;
    this.tvCountLikes = tvCountLikes;
    this.tvNewsBody = tvNewsBody;
    this.tvNewsCommentCount = tvNewsCommentCount;
    this.tvNewsCommentTitle = tvNewsCommentTitle;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReleaseDate = tvReleaseDate;
    this.tvViewsCount = tvViewsCount;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params. The caller
   * must add the root to a container itself.
   */
  @NonNull
  public static ItemNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // leaving it detached. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvPlayVideo;
      MaterialCardView cvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayVideo == null) {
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

      // This resolves a child with its own id. It is a separate view from both rootView and
      // rootview, which are the root.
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

      // The cast keeps id as R.id.psvSources. A root that is not a FrameLayout fails here with
      // ClassCastException rather than the message at the end.
      FrameLayout rootview = (FrameLayout) rootView;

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

      id = R.id.tvNewsBody;
      TextView tvNewsBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsBody == null) {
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

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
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
      // The view with this id must be an androidx ViewPager. The generic lookup's implicit cast
      // throws ClassCastException for any other class.
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootview, in the constructor's parameter
      // order.
      return new ItemNewsDetailBinding((FrameLayout) rootView, clImageContainer, cvContent,
          cvPlayVideo, ivAlarm, ivCategoryImage, ivCategoryImageAlarm, ivLikeComment, llComments,
          llLike, llRoot, llShare, psvSources, rootview, spIndicator, tvCategoryType, tvCountLikes,
          tvNewsBody, tvNewsCommentCount, tvNewsCommentTitle, tvNewsTitle, tvReleaseDate,
          tvViewsCount, vpViewPager);
    }
    // For example, if every lookup up to tvNewsBody succeeds and tvNewsCommentCount is absent, id
    // is R.id.tvNewsCommentCount. The message then shows that resource's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
