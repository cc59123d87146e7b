/*
 * Holds direct references to the views of the sprint39_event_info_view layout, so callers reach
 * each child through a typed final field instead of repeated id lookups. The two inflate methods
 * build the view tree from that layout resource and hand its top view to bind. bind finds every
 * required child by id beneath that view and passes them all to the private constructor. A missing
 * child ends bind with a NullPointerException naming the first absent id, so no partly filled
 * instance is ever produced. The top view must be a ConstraintLayout, because bind casts it and
 * stores it both as the root and as llRoot.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.PhotoSourcesView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.direct_line.ToggleFilterView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import soft.eac.customviews.BgShapeView;

/**
 * Implementing ViewBinding lets code that only knows that interface call getRoot on this object;
 * every other member is specific to this one layout.
 */
public final class Sprint39EventInfoViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it refers to the same object as the public
   * llRoot field, since bind passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from a view that bind has
   * already checked is not null, so reading any of them never needs a null check.
   */
  @NonNull
  public final MaterialCardView bgViewMoreBtn;

  @NonNull
  public final BgShapeView bgsAgeRaiting;

  @NonNull
  public final BgShapeView bgvNewContainer;

  @NonNull
  public final CardView civOnLikeEvent;

  @NonNull
  public final MaterialCardView cvPlayVideo;

  @NonNull
  public final FlexboxLayout flbxTagsContainer;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final ImageView ivFixingLabel;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final ImageView ivRotateArrow;

  @NonNull
  public final RelativeLayout llActionContainer;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCategoryTitleContainer;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDescriptionContainer;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final LinearLayout llEventTypeOffline;

  @NonNull
  public final LinearLayout llEventTypeOnline;

  @NonNull
  public final LinearLayout llEventsFeed;

  @NonNull
  public final LinearLayout llLinksContainer;

  @NonNull
  public final LinearLayout llOrganizer;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Unlike the other fields, this one is not found by id: it is the top view of the layout itself,
   * so it always refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final LinearLayout llViewMore;

  @NonNull
  public final LinearLayout llViews;

  @NonNull
  public final MaterialDivider mdCommentDivider;

  @NonNull
  public final MaterialDivider mdEventListDivider;

  @NonNull
  public final PhotoSourcesView psvSources;

  @NonNull
  public final RelativeLayout rlEventType;

  @NonNull
  public final RelativeLayout rlFeedEvents;

  @NonNull
  public final RelativeLayout rlUnderPager;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final ToggleFilterView tfvEventInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgeRating;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventTypeOffline;

  @NonNull
  public final TextView tvEventTypeOnline;

  @NonNull
  public final TextView tvFeedEvents;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvOrganizer;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final ViewPager vpViewPager;

  private Sprint39EventInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bgViewMoreBtn, @NonNull BgShapeView bgsAgeRaiting,
      @NonNull BgShapeView bgvNewContainer, @NonNull CardView civOnLikeEvent,
      @NonNull MaterialCardView cvPlayVideo, @NonNull FlexboxLayout flbxTagsContainer,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivCategoryIcon,
      @NonNull ImageView ivFixingLabel, @NonNull AppCompatImageView ivLike,
      @NonNull ImageView ivRotateArrow, @NonNull RelativeLayout llActionContainer,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llCategoryTitleContainer,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llContacts,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDescriptionContainer,
      @NonNull LinearLayout llEventType, @NonNull LinearLayout llEventTypeOffline,
      @NonNull LinearLayout llEventTypeOnline, @NonNull LinearLayout llEventsFeed,
      @NonNull LinearLayout llLinksContainer, @NonNull LinearLayout llOrganizer,
      @NonNull LinearLayout llPrice, @NonNull ConstraintLayout llRoot,
      @NonNull LinearLayout llViewMore, @NonNull LinearLayout llViews,
      @NonNull MaterialDivider mdCommentDivider, @NonNull MaterialDivider mdEventListDivider,
      @NonNull PhotoSourcesView psvSources, @NonNull RelativeLayout rlEventType,
      @NonNull RelativeLayout rlFeedEvents, @NonNull RelativeLayout rlUnderPager,
      @NonNull EmptyRecyclerView rvList, @NonNull ToggleFilterView tfvEventInfo,
      @NonNull TextView tvAddress, @NonNull TextView tvAgeRating, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvCommentsTitle,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvEventTypeOffline,
      @NonNull TextView tvEventTypeOnline, @NonNull TextView tvFeedEvents,
      @NonNull TextView tvNewLabel, @NonNull TextView tvOrganizer, @NonNull TextView tvPriceText,
      @NonNull TextView tvTitle, @NonNull TextView tvViewsCount, @NonNull ViewPager vpViewPager) {
    // The constructor only copies references; it does not look anything up, attach listeners or
    // change the views, so building the binding has no visible effect on the layout.
    this.rootView = rootView;
    this.bgViewMoreBtn = bgViewMoreBtn;
    this.bgsAgeRaiting = bgsAgeRaiting;
    this.bgvNewContainer = bgvNewContainer;
    this.civOnLikeEvent = civOnLikeEvent;
    this.cvPlayVideo = cvPlayVideo;
    this.flbxTagsContainer = flbxTagsContainer;
    this.indicator = indicator;
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivFixingLabel = ivFixingLabel;
    this.ivLike = ivLike;
    this.ivRotateArrow = ivRotateArrow;
    this.llActionContainer = llActionContainer;
    this.llAddress = llAddress;
    this.llCategoryTitleContainer = llCategoryTitleContainer;
    this.llComments = llComments;
    this.llContacts = llContacts;
    this.llDate = llDate;
    this.llDescriptionContainer = llDescriptionContainer;
    this.llEventType = llEventType;
    this.llEventTypeOffline = llEventTypeOffline;
    this.llEventTypeOnline = llEventTypeOnline;
    this.llEventsFeed = llEventsFeed;
    this.llLinksContainer = llLinksContainer;
    this.llOrganizer = llOrganizer;
    this.llPrice = llPrice;
    // llRoot gets the same reference as rootView, so both names end up pointing to one
    // ConstraintLayout.
    this.llRoot = llRoot;
    this.llViewMore = llViewMore;
    this.llViews = llViews;
    this.mdCommentDivider = mdCommentDivider;
    this.mdEventListDivider = mdEventListDivider;
    this.psvSources = psvSources;
    this.rlEventType = rlEventType;
    this.rlFeedEvents = rlFeedEvents;
    this.rlUnderPager = rlUnderPager;
    this.rvList = rvList;
    this.tfvEventInfo = tfvEventInfo;
    this.tvAddress = tvAddress;
    this.tvAgeRating = tvAgeRating;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvEventTypeOffline = tvEventTypeOffline;
    this.tvEventTypeOnline = tvEventTypeOnline;
    this.tvFeedEvents = tvFeedEvents;
    this.tvNewLabel = tvNewLabel;
    this.tvOrganizer = tvOrganizer;
    this.tvPriceText = tvPriceText;
    this.tvTitle = tvTitle;
    this.tvViewsCount = tvViewsCount;
    this.vpViewPager = vpViewPager;
  }

  /**
   * Returns the view that was passed to bind, cast to ConstraintLayout; after inflate it is the
   * newly inflated top view, never the parent given to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * build layout params from the top element's layout_ attributes, so the caller must supply
   * params when adding the root to a container.
   */
  @NonNull
  public static Sprint39EventInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the branch that adds the view to a parent is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static Sprint39EventInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true, because
    // LayoutInflater.inflate with attaching on returns the parent rather than the new view, and
    // bind needs the new top view. Passing parent still lets the inflater build layout params that
    // match that parent's type.
    View root = inflater.inflate(R.layout.sprint39_event_info_view, parent, false);
    // When attachToParent is false, the root leaves this method with no parent but keeps the
    // layout params built from parent, ready for the caller to add it later.
    if (attachToParent) {
      // Attaching by hand here adds the view after parent's existing children, using the params
      // already set during inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so when a required child is missing the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all the required ids, not only one produced by
   * inflate, for example a view found inside a larger layout. The view itself must be a
   * ConstraintLayout. Throws a NullPointerException for a missing child, and a ClassCastException
   * if a child or the root has an unexpected type.
   */
  @NonNull
  public static Sprint39EventInfoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // The label marks a plain block, not a loop: break missingId jumps straight past its closing
    // brace to the throw, and the only way out without breaking is the return at the end of the
    // block. Java keeps label names apart from variable names, so the String called missingId
    // after the block does not clash with this label.
    missingId: {
      id = R.id.bgViewMoreBtn;
      // findChildViewById searches beneath rootView, and its generic result is matched to the
      // declared local type. A view with this id but of another class therefore fails with a
      // ClassCastException at this assignment rather than coming back as null.
      MaterialCardView bgViewMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgViewMoreBtn == null) {
        break missingId;
      }

      // Lookups run in field order, and the first null wins. If both bgsAgeRaiting and tvTitle
      // were absent, the message would name only bgsAgeRaiting, because the block is left before
      // tvTitle is tried.
      id = R.id.bgsAgeRaiting;
      BgShapeView bgsAgeRaiting = ViewBindings.findChildViewById(rootView, id);
      if (bgsAgeRaiting == null) {
        break missingId;
      }

      id = R.id.bgvNewContainer;
      BgShapeView bgvNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgvNewContainer == null) {
        break missingId;
      }

      id = R.id.civOnLikeEvent;
      CardView civOnLikeEvent = ViewBindings.findChildViewById(rootView, id);
      if (civOnLikeEvent == null) {
        break missingId;
      }

      id = R.id.cvPlayVideo;
      MaterialCardView cvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayVideo == null) {
        break missingId;
      }

      id = R.id.flbxTagsContainer;
      FlexboxLayout flbxTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flbxTagsContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCategoryIcon;
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.ivFixingLabel;
      ImageView ivFixingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivFixingLabel == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivRotateArrow;
      ImageView ivRotateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateArrow == null) {
        break missingId;
      }

      id = R.id.llActionContainer;
      RelativeLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llCategoryTitleContainer;
      LinearLayout llCategoryTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryTitleContainer == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llContacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llDescriptionContainer;
      LinearLayout llDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.llEventType;
      LinearLayout llEventType = ViewBindings.findChildViewById(rootView, id);
      if (llEventType == null) {
        break missingId;
      }

      id = R.id.llEventTypeOffline;
      LinearLayout llEventTypeOffline = ViewBindings.findChildViewById(rootView, id);
      if (llEventTypeOffline == null) {
        break missingId;
      }

      id = R.id.llEventTypeOnline;
      LinearLayout llEventTypeOnline = ViewBindings.findChildViewById(rootView, id);
      if (llEventTypeOnline == null) {
        break missingId;
      }

      id = R.id.llEventsFeed;
      LinearLayout llEventsFeed = ViewBindings.findChildViewById(rootView, id);
      if (llEventsFeed == null) {
        break missingId;
      }

      id = R.id.llLinksContainer;
      LinearLayout llLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLinksContainer == null) {
        break missingId;
      }

      id = R.id.llOrganizer;
      LinearLayout llOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (llOrganizer == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.llPrice, but the next step sets id again
      // before any check can break out, so the reported id stays correct. If rootView is not a
      // ConstraintLayout, this cast throws a ClassCastException, but only once every lookup above
      // has succeeded; an earlier missing child produces the NullPointerException first.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.llViewMore;
      LinearLayout llViewMore = ViewBindings.findChildViewById(rootView, id);
      if (llViewMore == null) {
        break missingId;
      }

      id = R.id.llViews;
      LinearLayout llViews = ViewBindings.findChildViewById(rootView, id);
      if (llViews == null) {
        break missingId;
      }

      id = R.id.mdCommentDivider;
      MaterialDivider mdCommentDivider = ViewBindings.findChildViewById(rootView, id);
      if (mdCommentDivider == null) {
        break missingId;
      }

      id = R.id.mdEventListDivider;
      MaterialDivider mdEventListDivider = ViewBindings.findChildViewById(rootView, id);
      if (mdEventListDivider == null) {
        break missingId;
      }

      id = R.id.psvSources;
      PhotoSourcesView psvSources = ViewBindings.findChildViewById(rootView, id);
      if (psvSources == null) {
        break missingId;
      }

      id = R.id.rlEventType;
      RelativeLayout rlEventType = ViewBindings.findChildViewById(rootView, id);
      if (rlEventType == null) {
        break missingId;
      }

      id = R.id.rlFeedEvents;
      RelativeLayout rlFeedEvents = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedEvents == null) {
        break missingId;
      }

      id = R.id.rlUnderPager;
      RelativeLayout rlUnderPager = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderPager == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tfvEventInfo;
      ToggleFilterView tfvEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (tfvEventInfo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAgeRating;
      TextView tvAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRating == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEventTypeOffline;
      TextView tvEventTypeOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeOffline == null) {
        break missingId;
      }

      id = R.id.tvEventTypeOnline;
      TextView tvEventTypeOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeOnline == null) {
        break missingId;
      }

      id = R.id.tvFeedEvents;
      TextView tvFeedEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedEvents == null) {
        break missingId;
      }

      id = R.id.tvNewLabel;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tvOrganizer;
      TextView tvOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizer == null) {
        break missingId;
      }

      id = R.id.tvPriceText;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means every lookup found a view of the
      // expected type.
      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument. It is the same object as llRoot, so
      // the binding's root and llRoot cannot differ.
      return new Sprint39EventInfoViewBinding((ConstraintLayout) rootView, bgViewMoreBtn,
          bgsAgeRaiting, bgvNewContainer, civOnLikeEvent, cvPlayVideo, flbxTagsContainer, indicator,
          ivCategoryIcon, ivFixingLabel, ivLike, ivRotateArrow, llActionContainer, llAddress,
          llCategoryTitleContainer, llComments, llContacts, llDate, llDescriptionContainer,
          llEventType, llEventTypeOffline, llEventTypeOnline, llEventsFeed, llLinksContainer,
          llOrganizer, llPrice, llRoot, llViewMore, llViews, mdCommentDivider, mdEventListDivider,
          psvSources, rlEventType, rlFeedEvents, rlUnderPager, rvList, tfvEventInfo, tvAddress,
          tvAgeRating, tvCategoryTitle, tvCommentsCount, tvCommentsTitle, tvContent, tvDate,
          tvEventTypeOffline, tvEventTypeOnline, tvFeedEvents, tvNewLabel, tvOrganizer, tvPriceText,
          tvTitle, tvViewsCount, vpViewPager);
    }
    // id still holds the value of the failed lookup, since every branch sets id just before the
    // check that can break out. getResourceName gives the full "package:type/entry" form, for
    // example "info.raldevex.ko:id/tvTitle", which names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result promise. The exception is
    // unchecked, so callers of inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
