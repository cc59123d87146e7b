/*
 * Holds the card view inflated from detail_event_feed_item together with direct references to 23
 * of its descendants, so callers reach each child without repeated lookups. Both inflate overloads
 * build the tree and pass its root to bind, which can also take a root inflated elsewhere. bind
 * resolves every child by id in a fixed order, passes the results to the private constructor, and
 * throws if any child is absent. Once built, an instance keeps only final references and never
 * changes them.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import info.raldevex.ko.R;

import soft.eac.customviews.BgShapeView;

public final class DetailEventFeedItemBinding implements ViewBinding {
  /**
   * Private, so the root is read through getRoot, which returns it typed as CardView rather than
   * as a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BgShapeView bgsAgeRaiting;

  @NonNull
  public final BgShapeView bgvNewContainer;

  /**
   * The same object as rootView: bind takes it by casting the root rather than by a lookup, so it
   * can never be the view named as missing.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final FrameLayout flPriceBg;

  @NonNull
  public final FlexboxLayout flbxTagsContainer;

  @NonNull
  public final ImageView ivFixingLabel;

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

  @NonNull
  public final LinearLayout llRoot;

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
   * Private, so bind is the only way to make an instance; it receives references that bind has
   * already checked for null and does nothing but store them.
   */
  private DetailEventFeedItemBinding(@NonNull CardView rootView, @NonNull BgShapeView bgsAgeRaiting,
      @NonNull BgShapeView bgvNewContainer, @NonNull CardView cardView,
      @NonNull ConstraintLayout clImageContainer, @NonNull FrameLayout flPriceBg,
      @NonNull FlexboxLayout flbxTagsContainer, @NonNull ImageView ivFixingLabel,
      @NonNull ImageView ivTitleImage, @NonNull LinearLayout llActionContainer,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llEventType,
      @NonNull LinearLayout llEventTypeOffline, @NonNull LinearLayout llEventTypeOnline,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlUnderPager,
      @NonNull TextView tvAgeRating, @NonNull TextView tvCommentsCount, @NonNull TextView tvDate,
      @NonNull TextView tvEventTypeOffline, @NonNull TextView tvEventTypeOnline,
      @NonNull TextView tvNewLabel, @NonNull TextView tvPriceText, @NonNull TextView tvTitle,
      @NonNull TextView tvViewsCount) {
    this.rootView = rootView;
    this.bgsAgeRaiting = bgsAgeRaiting;
    this.bgvNewContainer = bgvNewContainer;
    this.cardView = cardView;
    this.clImageContainer = clImageContainer;
    this.flPriceBg = flPriceBg;
    this.flbxTagsContainer = flbxTagsContainer;
    this.ivFixingLabel = ivFixingLabel;
    this.ivTitleImage = ivTitleImage;
    this.llActionContainer = llActionContainer;
    this.llComments = llComments;
    this.llEventType = llEventType;
    this.llEventTypeOffline = llEventTypeOffline;
    this.llEventTypeOnline = llEventTypeOnline;
    this.llRoot = llRoot;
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

  /**
   * Narrows the ViewBinding return type from View to CardView, so callers can use card methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container from which to build layout params for the
   * root, and the result is left detached for the caller to add.
   */
  @NonNull
  public static DetailEventFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it in the
   * other case.
   */
  @NonNull
  public static DetailEventFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the parent
    // rather than the new card; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.detail_event_feed_item, parent, false);
    // Adding the card by hand afterwards keeps root pointing at the card itself, which bind then
    // casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, provided it is a CardView and contains every required id; otherwise it
   * throws rather than return a partly filled binding.
   */
  @NonNull
  public static DetailEventFeedItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // Each successful lookup falls through to the next; a break leaves id holding the failing
    // lookup, so if both tvDate and tvTitle are absent, only tvDate is reported.
    missingId: {
      id = R.id.bgsAgeRaiting;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null when no view carries the id; the result is cast to the declared type, so a
      // view of another class under this id throws ClassCastException.
      BgShapeView bgsAgeRaiting = ViewBindings.findChildViewById(rootView, id);
      if (bgsAgeRaiting == null) {
        break missingId;
      }

      id = R.id.bgvNewContainer;
      BgShapeView bgvNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgvNewContainer == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after the first two children
      // were already found.
      CardView cardView = (CardView) rootView;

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

      id = R.id.ivFixingLabel;
      ImageView ivFixingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivFixingLabel == null) {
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

      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed, so no argument is null; the root is cast again
      // and is the same object as cardView.
      return new DetailEventFeedItemBinding((CardView) rootView, bgsAgeRaiting, bgvNewContainer,
          cardView, clImageContainer, flPriceBg, flbxTagsContainer, ivFixingLabel, ivTitleImage,
          llActionContainer, llComments, llEventType, llEventTypeOffline, llEventTypeOnline, llRoot,
          rlUnderPager, tvAgeRating, tvCommentsCount, tvDate, tvEventTypeOffline,
          tvEventTypeOnline, tvNewLabel, tvPriceText, tvTitle, tvViewsCount);
    }
    // getResourceName gives the full name of the form package:id/entry, so a missing tvDate yields
    // a message ending in the package name followed by :id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the failure surfaces as a NullPointerException carrying
    // that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
