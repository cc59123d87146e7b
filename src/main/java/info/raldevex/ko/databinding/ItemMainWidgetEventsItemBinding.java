/*
 * Binds the views of the item_main_widget_events_item layout to typed final fields, so callers
 * reach each child view through a field instead of repeated id lookups. A caller gets an instance
 * from either inflate overload, which builds the view tree and hands its root to bind, or calls
 * bind directly on a tree it already holds. bind looks up every required id in a fixed order and
 * constructs the binding only when all of them are found. The first missing id ends the search and
 * is turned into an exception naming it. The root must be a LinearLayout, because bind casts it to
 * that type.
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

import com.google.android.flexbox.FlexboxLayout;

import info.raldevex.ko.R;

import soft.eac.customviews.BgShapeView;

/**
 * Instances never change after construction: every field is assigned once by the private
 * constructor, and only bind calls that constructor, after each lookup has returned a non-null
 * view.
 */
public final class ItemMainWidgetEventsItemBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; it is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgShapeView bgsAgeRaiting;

  @NonNull
  public final BgShapeView bgvNewContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView civOnLikeEvent;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final FrameLayout flPriceBg;

  @NonNull
  public final FlexboxLayout flbxTagsContainer;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final LinearLayout llEventTypeOffline;

  @NonNull
  public final LinearLayout llEventTypeOnline;

  /**
   * llRoot is found by id among the root's children, so it is a view inside the root and not the
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlUnderPager;

  @NonNull
  public final TextView tvAgeRating;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventTypeOffline;

  @NonNull
  public final TextView tvEventTypeOnline;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewsCount;

  /**
   * Takes the root and the 26 child views bind has already checked. Arguments are matched by
   * position, and several share a type (9 TextViews, 7 LinearLayouts), so a swapped pair would
   * still compile and bind the wrong view to a field.
   */
  private ItemMainWidgetEventsItemBinding(@NonNull LinearLayout rootView,
      @NonNull BgShapeView bgsAgeRaiting, @NonNull BgShapeView bgvNewContainer,
      @NonNull CardView cardView, @NonNull CardView civOnLikeEvent,
      @NonNull ConstraintLayout clImageContainer, @NonNull FrameLayout flPriceBg,
      @NonNull FlexboxLayout flbxTagsContainer, @NonNull AppCompatImageView ivLike,
      @NonNull ImageView ivTitleImage, @NonNull LinearLayout llActionContainer,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llEventType,
      @NonNull LinearLayout llEventTypeOffline, @NonNull LinearLayout llEventTypeOnline,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlUnderPager, @NonNull TextView tvAgeRating,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvDate,
      @NonNull TextView tvEventTypeOffline, @NonNull TextView tvEventTypeOnline,
      @NonNull TextView tvNewLabel, @NonNull TextView tvPriceText, @NonNull TextView tvTitle,
      @NonNull TextView tvViewsCount) {
    this.rootView = rootView;
    this.bgsAgeRaiting = bgsAgeRaiting;
    this.bgvNewContainer = bgvNewContainer;
    this.cardView = cardView;
    this.civOnLikeEvent = civOnLikeEvent;
    this.clImageContainer = clImageContainer;
    this.flPriceBg = flPriceBg;
    this.flbxTagsContainer = flbxTagsContainer;
    this.ivLike = ivLike;
    this.ivTitleImage = ivTitleImage;
    this.llActionContainer = llActionContainer;
    this.llComments = llComments;
    this.llEventType = llEventType;
    this.llEventTypeOffline = llEventTypeOffline;
    this.llEventTypeOnline = llEventTypeOnline;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.rlUnderPager = rlUnderPager;
    this.tvAgeRating = tvAgeRating;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDate = tvDate;
    this.tvEventTypeOffline = tvEventTypeOffline;
    this.tvEventTypeOnline = tvEventTypeOnline;
    this.tvNewLabel = tvNewLabel;
    this.tvPriceText = tvPriceText;
    this.tvTitle = tvTitle;
    this.tvViewsCount = tvViewsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemMainWidgetEventsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps parent available for generating layout
    // params while inflate still returns the layout's own root, which bind needs; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.item_main_widget_events_item, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetEventsItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found; it is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, so reaching the
    // return means all 26 lookups succeeded.
    missingId: {
      id = R.id.bgsAgeRaiting;
      // findChildViewById returns null when the id is absent below rootView. Its result type is
      // inferred from the variable, so a view with this id but of another class fails with a
      // ClassCastException at the assignment instead of reaching the null check.
      BgShapeView bgsAgeRaiting = ViewBindings.findChildViewById(rootView, id);
      if (bgsAgeRaiting == null) {
        break missingId;
      }

      id = R.id.bgvNewContainer;
      BgShapeView bgvNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgvNewContainer == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivTitleImage;
      ImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.llActionContainer;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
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

      // The order of the checks decides which id is reported: if tvDate and tvViewsCount were both
      // missing, id would end as R.id.tvDate, because the search stops there first.
      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with a ClassCastException even after every child was found.
      return new ItemMainWidgetEventsItemBinding((LinearLayout) rootView, bgsAgeRaiting,
          bgvNewContainer, cardView, civOnLikeEvent, clImageContainer, flPriceBg, flbxTagsContainer,
          ivLike, ivTitleImage, llActionContainer, llComments, llEventType, llEventTypeOffline,
          llEventTypeOnline, llRoot, llShare, rlUnderPager, tvAgeRating, tvCommentsCount, tvDate,
          tvEventTypeOffline, tvEventTypeOnline, tvNewLabel, tvPriceText, tvTitle, tvViewsCount);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // info.raldevex.ko:id/tvTitle, so the message names the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches here only through a break, and id is assigned before every break, so it
    // always names the lookup that failed; only that one id appears in the message, even if others
    // are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
