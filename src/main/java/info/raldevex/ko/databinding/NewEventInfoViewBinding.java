/*
 * Holds direct references to the views of the new_event_info_view layout, so callers reach them as
 * fields instead of repeating lookups. Callers start from one of the static entry points. The
 * inflate overloads build the view tree from the layout resource and hand its root to bind, while
 * bind alone wraps a tree that already exists. bind looks up each child id in a fixed order. It
 * either builds the binding with all of the views or throws, naming the first id it could not
 * find, so an instance never holds a null view. getRoot returns the ConstraintLayout at the top of
 * the tree, which is also exposed as llRoot.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.PhotoSourcesView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import soft.eac.customviews.BgShapeView;

/**
 * Instances cannot change after creation: every field is final and is set once by the private
 * constructor, and only bind calls that constructor, after all of its lookups have succeeded.
 */
public final class NewEventInfoViewBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind stores this same object in llRoot, so the two
   * fields always point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public view field below, holds the view that bind found under the id with the same
   * name, and is never null on a built instance because bind returns only after every lookup has
   * succeeded.
   */
  @NonNull
  public final BgShapeView bgShare;

  @NonNull
  public final BgShapeView bgsAgeRaiting;

  @NonNull
  public final MaterialCardView btnBuyTicket;

  @NonNull
  public final MaterialCardView btnContacts;

  @NonNull
  public final MaterialCardView btnFeedback;

  @NonNull
  public final AppCompatButton btnReminder;

  @NonNull
  public final CardView cvContacts;

  @NonNull
  public final FrameLayout flBubbleContainer;

  @NonNull
  public final FrameLayout flPriceBg;

  @NonNull
  public final FlexboxLayout flbxTagsContainer;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final ImageView ivFixingLabel;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout llActionContainer;

  @NonNull
  public final LinearLayout llBuyTicket;

  @NonNull
  public final LinearLayout llCategoryAndTypeContainer;

  @NonNull
  public final LinearLayout llCategoryTitleContainer;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llDescriptionContainer;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final LinearLayout llEventTypeOffline;

  @NonNull
  public final LinearLayout llEventTypeOnline;

  @NonNull
  public final LinearLayout llLinksContainer;

  @NonNull
  public final LinearLayout llPhonesContainer;

  /**
   * Not a separate child: bind casts the root itself into this field, so llRoot and getRoot() are
   * the same view, and changing the root of the layout to another type breaks that cast.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final LinearLayout llTitleAndShare;

  @NonNull
  public final LinearLayout llViews;

  @NonNull
  public final PhotoSourcesView psvSources;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final RelativeLayout rlEventType;

  @NonNull
  public final RelativeLayout rlUnderPager;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgeRating;

  @NonNull
  public final TextView tvBuyTicket;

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
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvOrgTitle;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final ViewPager vpViewPager;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Many parameters share a type, so swapping two of them in the call in bind would still compile
   * but would put views into the wrong fields.
   */
  private NewEventInfoViewBinding(@NonNull ConstraintLayout rootView, @NonNull BgShapeView bgShare,
      @NonNull BgShapeView bgsAgeRaiting, @NonNull MaterialCardView btnBuyTicket,
      @NonNull MaterialCardView btnContacts, @NonNull MaterialCardView btnFeedback,
      @NonNull AppCompatButton btnReminder, @NonNull CardView cvContacts,
      @NonNull FrameLayout flBubbleContainer, @NonNull FrameLayout flPriceBg,
      @NonNull FlexboxLayout flbxTagsContainer, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCategoryIcon,
      @NonNull ImageView ivFixingLabel, @NonNull ImageView ivShare,
      @NonNull RelativeLayout llActionContainer, @NonNull LinearLayout llBuyTicket,
      @NonNull LinearLayout llCategoryAndTypeContainer,
      @NonNull LinearLayout llCategoryTitleContainer, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llDescriptionContainer, @NonNull LinearLayout llEventType,
      @NonNull LinearLayout llEventTypeOffline, @NonNull LinearLayout llEventTypeOnline,
      @NonNull LinearLayout llLinksContainer, @NonNull LinearLayout llPhonesContainer,
      @NonNull ConstraintLayout llRoot, @NonNull LinearLayout llTitleAndShare,
      @NonNull LinearLayout llViews, @NonNull PhotoSourcesView psvSources,
      @NonNull RelativeLayout rlButtons, @NonNull RelativeLayout rlEventType,
      @NonNull RelativeLayout rlUnderPager, @NonNull TextView tvAddress,
      @NonNull TextView tvAgeRating, @NonNull TextView tvBuyTicket,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvCommentsTitle, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvEventTypeOffline, @NonNull TextView tvEventTypeOnline,
      @NonNull TextView tvFeedback, @NonNull TextView tvOrgTitle, @NonNull TextView tvPriceText,
      @NonNull TextView tvTitle, @NonNull TextView tvViewsCount, @NonNull ViewPager vpViewPager) {
    // Plain assignments with no checks of their own; the null checks already happened in bind, in
    // the same order as these parameters.
    this.rootView = rootView;
    this.bgShare = bgShare;
    this.bgsAgeRaiting = bgsAgeRaiting;
    this.btnBuyTicket = btnBuyTicket;
    this.btnContacts = btnContacts;
    this.btnFeedback = btnFeedback;
    this.btnReminder = btnReminder;
    this.cvContacts = cvContacts;
    this.flBubbleContainer = flBubbleContainer;
    this.flPriceBg = flPriceBg;
    this.flbxTagsContainer = flbxTagsContainer;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivFixingLabel = ivFixingLabel;
    this.ivShare = ivShare;
    this.llActionContainer = llActionContainer;
    this.llBuyTicket = llBuyTicket;
    this.llCategoryAndTypeContainer = llCategoryAndTypeContainer;
    this.llCategoryTitleContainer = llCategoryTitleContainer;
    this.llComments = llComments;
    this.llDescriptionContainer = llDescriptionContainer;
    this.llEventType = llEventType;
    this.llEventTypeOffline = llEventTypeOffline;
    this.llEventTypeOnline = llEventTypeOnline;
    this.llLinksContainer = llLinksContainer;
    this.llPhonesContainer = llPhonesContainer;
    this.llRoot = llRoot;
    this.llTitleAndShare = llTitleAndShare;
    this.llViews = llViews;
    this.psvSources = psvSources;
    this.rlButtons = rlButtons;
    this.rlEventType = rlEventType;
    this.rlUnderPager = rlUnderPager;
    this.tvAddress = tvAddress;
    this.tvAgeRating = tvAgeRating;
    this.tvBuyTicket = tvBuyTicket;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvEventTypeOffline = tvEventTypeOffline;
    this.tvEventTypeOnline = tvEventTypeOnline;
    this.tvFeedback = tvFeedback;
    this.tvOrgTitle = tvOrgTitle;
    this.tvPriceText = tvPriceText;
    this.tvTitle = tvTitle;
    this.tvViewsCount = tvViewsCount;
    this.vpViewPager = vpViewPager;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root gets no layout params from a parent and is
   * not added anywhere, so the caller must attach it later.
   */
  @NonNull
  public static NewEventInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEventInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params that suit the
    // parent's type, while leaving the decision to add the view to the flag below.
    View root = inflater.inflate(R.layout.new_event_info_view, parent, false);
    // When the flag is set, the root is added as a child of parent before bind runs, so if bind
    // then throws, the view is already attached; when the flag is false, parent is not touched.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking of child views happens in bind, so both inflate paths and direct callers of
    // bind share the same rules and the same failure message.
    return bind(root);
  }

  /**
   * Works on any tree that contains the required ids, not only one made by inflate. The root must
   * be a ConstraintLayout, because it is cast twice below; any other root type ends in
   * ClassCastException.
   */
  @NonNull
  public static NewEventInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label marks a plain block, not a loop. Each break jumps to the error path just after the
    // block, and the only normal way out is the return at its end, so the code after the block
    // runs only when a lookup has failed.
    missingId: {
      // id is assigned before each lookup so that whichever lookup fails leaves its own id behind
      // for the message. Example: if bgShare and bgsAgeRaiting are found but btnBuyTicket is not,
      // id stays R.id.btnBuyTicket, the views after it are never searched, and the exception names
      // that id.
      id = R.id.bgShare;
      // The lookup searches the views below rootView and returns the result typed as the declared
      // variable, so if a view of another class sits under this id, the assignment fails with
      // ClassCastException rather than producing null.
      BgShapeView bgShare = ViewBindings.findChildViewById(rootView, id);
      if (bgShare == null) {
        break missingId;
      }

      id = R.id.bgsAgeRaiting;
      BgShapeView bgsAgeRaiting = ViewBindings.findChildViewById(rootView, id);
      if (bgsAgeRaiting == null) {
        break missingId;
      }

      id = R.id.btnBuyTicket;
      MaterialCardView btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      id = R.id.btnContacts;
      MaterialCardView btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      MaterialCardView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnReminder;
      AppCompatButton btnReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.cvContacts;
      CardView cvContacts = ViewBindings.findChildViewById(rootView, id);
      if (cvContacts == null) {
        break missingId;
      }

      id = R.id.flBubbleContainer;
      FrameLayout flBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBubbleContainer == null) {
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

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llActionContainer;
      RelativeLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.llBuyTicket;
      LinearLayout llBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (llBuyTicket == null) {
        break missingId;
      }

      id = R.id.llCategoryAndTypeContainer;
      LinearLayout llCategoryAndTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryAndTypeContainer == null) {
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

      id = R.id.llLinksContainer;
      LinearLayout llLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLinksContainer == null) {
        break missingId;
      }

      id = R.id.llPhonesContainer;
      LinearLayout llPhonesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhonesContainer == null) {
        break missingId;
      }

      // No lookup and no null check here: llRoot is the root view itself, cast to
      // ConstraintLayout, which is the same object later passed as rootView.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.llTitleAndShare;
      LinearLayout llTitleAndShare = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAndShare == null) {
        break missingId;
      }

      id = R.id.llViews;
      LinearLayout llViews = ViewBindings.findChildViewById(rootView, id);
      if (llViews == null) {
        break missingId;
      }

      id = R.id.psvSources;
      PhotoSourcesView psvSources = ViewBindings.findChildViewById(rootView, id);
      if (psvSources == null) {
        break missingId;
      }

      id = R.id.rlButtons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.rlEventType;
      RelativeLayout rlEventType = ViewBindings.findChildViewById(rootView, id);
      if (rlEventType == null) {
        break missingId;
      }

      id = R.id.rlUnderPager;
      RelativeLayout rlUnderPager = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderPager == null) {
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

      id = R.id.tvBuyTicket;
      TextView tvBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTicket == null) {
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

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvOrgTitle;
      TextView tvOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTitle == null) {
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

      // Last lookup in the chain. The order of lookups only decides which id is reported when
      // several views are absent, since the first gap stops the search.
      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view; the arguments follow the
      // constructor's parameter order exactly, with the cast root passed first.
      return new NewEventInfoViewBinding((ConstraintLayout) rootView, bgShare, bgsAgeRaiting,
          btnBuyTicket, btnContacts, btnFeedback, btnReminder, cvContacts, flBubbleContainer,
          flPriceBg, flbxTagsContainer, indicator, ivAvatar, ivCategoryIcon, ivFixingLabel, ivShare,
          llActionContainer, llBuyTicket, llCategoryAndTypeContainer, llCategoryTitleContainer,
          llComments, llDescriptionContainer, llEventType, llEventTypeOffline, llEventTypeOnline,
          llLinksContainer, llPhonesContainer, llRoot, llTitleAndShare, llViews, psvSources,
          rlButtons, rlEventType, rlUnderPager, tvAddress, tvAgeRating, tvBuyTicket,
          tvCategoryTitle, tvCommentsCount, tvCommentsTitle, tvContent, tvDate, tvEventTypeOffline,
          tvEventTypeOnline, tvFeedback, tvOrgTitle, tvPriceText, tvTitle, tvViewsCount,
          vpViewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, in keeping with the @NonNull return type; callers that may
    // pass a tree lacking one of these views must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
