/*
 * Binds the event_card_item_view layout, a LinearLayout root holding 24 required children: shaped
 * backgrounds, two cards, a ViewPager with a ScrollingPagerIndicator, a FlexboxLayout, image
 * views, layout containers and seven text views. inflate builds the tree and gives the root to
 * bind. bind resolves each child by ID in the same order as the constructor's parameters and stops
 * at the first one absent. All references are fixed in final fields by the private constructor, so
 * a binding never holds a null child. bind can also wrap a root that has already been inflated,
 * without inflating again.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import info.raldevex.ko.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import soft.eac.customviews.BgShapeView;

public final class EventCardItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgShapeView bgShare;

  @NonNull
  public final BgShapeView bgsAgeRaiting;

  @NonNull
  public final BgShapeView bgvNewContainer;

  @NonNull
  public final CardView civOnLikeEvent;

  @NonNull
  public final ConstraintLayout clImageContainer;

  /**
   * A child CardView found by ID, a separate view from the LinearLayout that getRoot returns.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final FrameLayout flPriceBg;

  /**
   * A FlexboxLayout can wrap its children onto further lines, so children added here can flow
   * across several rows.
   */
  @NonNull
  public final FlexboxLayout flbxTagsContainer;

  /**
   * Kept as a field separate from vpViewPager; nothing in this binding links the indicator to the
   * pager.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivFixingLabel;

  @NonNull
  public final AppCompatImageView ivLike;

  /**
   * Typed as a RelativeLayout, so callers get RelativeLayout methods for this container and must
   * give its children RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout llActionContainer;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final LinearLayout llViews;

  @NonNull
  public final RelativeLayout rlUnderPager;

  @NonNull
  public final TextView tvAgeRating;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final ViewPager vpViewPager;

  private EventCardItemViewBinding(@NonNull LinearLayout rootView, @NonNull BgShapeView bgShare,
      @NonNull BgShapeView bgsAgeRaiting, @NonNull BgShapeView bgvNewContainer,
      @NonNull CardView civOnLikeEvent, @NonNull ConstraintLayout clImageContainer,
      @NonNull CardView cvRoot, @NonNull FrameLayout flPriceBg,
      @NonNull FlexboxLayout flbxTagsContainer, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ImageView ivFixingLabel, @NonNull AppCompatImageView ivLike,
      @NonNull RelativeLayout llActionContainer, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llEventType, @NonNull LinearLayout llViews,
      @NonNull RelativeLayout rlUnderPager, @NonNull TextView tvAgeRating,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvDate, @NonNull TextView tvNewLabel,
      @NonNull TextView tvPriceText, @NonNull TextView tvTitle, @NonNull TextView tvViewsCount,
      @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.bgShare = bgShare;
    this.bgsAgeRaiting = bgsAgeRaiting;
    this.bgvNewContainer = bgvNewContainer;
    this.civOnLikeEvent = civOnLikeEvent;
    this.clImageContainer = clImageContainer;
    this.cvRoot = cvRoot;
    this.flPriceBg = flPriceBg;
    this.flbxTagsContainer = flbxTagsContainer;
    this.indicator = indicator;
    this.ivFixingLabel = ivFixingLabel;
    this.ivLike = ivLike;
    this.llActionContainer = llActionContainer;
    this.llComments = llComments;
    this.llEventType = llEventType;
    this.llViews = llViews;
    this.rlUnderPager = rlUnderPager;
    this.tvAgeRating = tvAgeRating;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDate = tvDate;
    this.tvNewLabel = tvNewLabel;
    this.tvPriceText = tvPriceText;
    this.tvTitle = tvTitle;
    this.tvViewsCount = tvViewsCount;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card root is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is a separate
    // step, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.event_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCardItemViewBinding bind(@NonNull View rootView) {
    int id;
    // There are 24 lookups, each storing its ID in id first. If, say, the first 12 succeed and
    // llComments is missing, the break leaves id at R.id.llComments, lookups 14 to 24 are skipped,
    // and only that one missing ID is reported.
    missingId: {
      id = R.id.bgShare;
      // findChildViewById is generic, so each result is cast to the declared type at its
      // assignment; a view with this ID but of another class throws ClassCastException rather than
      // breaking out.
      BgShapeView bgShare = ViewBindings.findChildViewById(rootView, id);
      if (bgShare == null) {
        break missingId;
      }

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

      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      // cvRoot is found by lookup rather than cast from the root, so it is a different view from
      // the LinearLayout root.
      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.flPriceBg;
      FrameLayout flPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (flPriceBg == null) {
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

      id = R.id.llActionContainer;
      RelativeLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llEventType;
      LinearLayout llEventType = ViewBindings.findChildViewById(rootView, id);
      if (llEventType == null) {
        break missingId;
      }

      id = R.id.llViews;
      LinearLayout llViews = ViewBindings.findChildViewById(rootView, id);
      if (llViews == null) {
        break missingId;
      }

      id = R.id.rlUnderPager;
      RelativeLayout rlUnderPager = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderPager == null) {
        break missingId;
      }

      id = R.id.tvAgeRating;
      TextView tvAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRating == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNewLabel;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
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

      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type
      // (three BgShapeView, two CardView, seven TextView), so swapping two of them would still
      // compile but bind the wrong views.
      return new EventCardItemViewBinding((LinearLayout) rootView, bgShare, bgsAgeRaiting,
          bgvNewContainer, civOnLikeEvent, clImageContainer, cvRoot, flPriceBg, flbxTagsContainer,
          indicator, ivFixingLabel, ivLike, llActionContainer, llComments, llEventType, llViews,
          rlUnderPager, tvAgeRating, tvCommentsCount, tvDate, tvNewLabel, tvPriceText, tvTitle,
          tvViewsCount, vpViewPager);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
