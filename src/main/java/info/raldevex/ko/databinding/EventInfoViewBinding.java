/*
 * Binds the views of the event_info_view layout to typed public fields so callers need no
 * findViewById calls or casts. The two inflate overloads build the layout and pass its root to
 * bind. bind walks the required ids one at a time in a fixed order and stops at the first one it
 * cannot find. It then turns that id into its resource name and throws. When every lookup
 * succeeds, it passes the root, cast to FrameLayout, and all found views to the private
 * constructor. llRoot is not looked up: it is the root view itself. Every field is final and set
 * only in that constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.PhotoSourcesView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class EventInfoViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as llRoot, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and each one below except llRoot come from a findChildViewById lookup under the
   * root. The declared type must match the view with that id, because the generic result is cast
   * on assignment and a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatButton btnBigShare;

  @NonNull
  public final MaterialCardView btnContacts;

  @NonNull
  public final AppCompatButton btnReminder;

  @NonNull
  public final CardView cvContacts;

  @NonNull
  public final FrameLayout flBubbleContainer;

  @NonNull
  public final FrameLayout flPriceBg;

  /**
   * FlexboxLayout comes from a separate library, so the layout and this binding both need that
   * library on the classpath.
   */
  @NonNull
  public final FlexboxLayout flbxTagsContainer;

  /**
   * ScrollingPagerIndicator is a third-party view. Like the other children, its presence is
   * checked at bind time, not at compile time.
   */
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
   * Holds the root view itself, not a child. It is therefore always the same instance as rootView
   * and getRoot().
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final LinearLayout llViews;

  /**
   * PhotoSourcesView is an app-defined view. The layout must declare this id with that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final PhotoSourcesView psvSources;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final RelativeLayout rlUnderPager;

  @NonNull
  public final TextView tvAddress;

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
  public final TextView tvOrgTitle;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final ViewPager vpViewPager;

  private EventInfoViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnBigShare, @NonNull MaterialCardView btnContacts,
      @NonNull AppCompatButton btnReminder, @NonNull CardView cvContacts,
      @NonNull FrameLayout flBubbleContainer, @NonNull FrameLayout flPriceBg,
      @NonNull FlexboxLayout flbxTagsContainer, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCategoryIcon,
      @NonNull ImageView ivFixingLabel, @NonNull ImageView ivShare,
      @NonNull RelativeLayout llActionContainer, @NonNull LinearLayout llCategoryAndTypeContainer,
      @NonNull LinearLayout llCategoryTitleContainer, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llDescriptionContainer, @NonNull LinearLayout llEventType,
      @NonNull LinearLayout llEventTypeOffline, @NonNull LinearLayout llEventTypeOnline,
      @NonNull LinearLayout llLinksContainer, @NonNull LinearLayout llPhonesContainer,
      @NonNull FrameLayout llRoot, @NonNull LinearLayout llViews,
      @NonNull PhotoSourcesView psvSources, @NonNull RelativeLayout rlButtons,
      @NonNull RelativeLayout rlUnderPager, @NonNull TextView tvAddress,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvCommentsTitle, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvEventTypeOffline, @NonNull TextView tvEventTypeOnline,
      @NonNull TextView tvOrgTitle, @NonNull TextView tvPriceText, @NonNull TextView tvTitle,
      @NonNull TextView tvViewsCount, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.btnBigShare = btnBigShare;
    this.btnContacts = btnContacts;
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
    this.llViews = llViews;
    this.psvSources = psvSources;
    this.rlButtons = rlButtons;
    this.rlUnderPager = rlUnderPager;
    this.tvAddress = tvAddress;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvEventTypeOffline = tvEventTypeOffline;
    this.tvEventTypeOnline = tvEventTypeOnline;
    this.tvOrgTitle = tvOrgTitle;
    this.tvPriceText = tvPriceText;
    this.tvTitle = tvTitle;
    this.tvViewsCount = tvViewsCount;
    this.vpViewPager = vpViewPager;
  }

  /**
   * The return type is narrowed to FrameLayout, so callers can use FrameLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root is returned
    // detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated root, which bind
    // requires. If true were passed, inflate would return parent instead, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.event_info_view, parent, false);
    // Attaching is done by hand after inflating. A true attachToParent with a null parent would
    // throw a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after the view has been added to parent, leaving it attached with no
    // binding returned.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one produced by inflate. The root must be a
   * FrameLayout, and every required id must exist somewhere under it.
   */
  @NonNull
  public static EventInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Control leaves this labelled block only through break, and the code after it always throws.
    // The only normal exit is the return at the end of the block.
    missingId: {
      // id is updated before each lookup, so at any break it holds exactly the id that failed, not
      // one checked earlier.
      id = R.id.btnBigShare;
      // Each lookup searches the children under rootView. A null result means no descendant has
      // this id, so the binding cannot be built.
      AppCompatButton btnBigShare = ViewBindings.findChildViewById(rootView, id);
      if (btnBigShare == null) {
        break missingId;
      }

      id = R.id.btnContacts;
      MaterialCardView btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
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

      // Lookups stay in this order. Moving one changes which id is reported when several are
      // missing, but not whether bind succeeds.
      id = R.id.llActionContainer;
      RelativeLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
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

      // Every check short-circuits: once one view is missing, none of the later ids are looked up.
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

      // The cast happens in the middle of the lookups. A root that is not a FrameLayout fails here
      // with ClassCastException, even if a later id such as llViews is also missing. An earlier
      // missing id still wins with its own message.
      FrameLayout llRoot = (FrameLayout) rootView;

      // The lookups resume after the cast. id still holds R.id.llPhonesContainer at this point,
      // but the next line overwrites it before any break can read it.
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

      // The last lookup. Passing this check means every required child was found.
      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It cannot fail here, because the same
      // cast already succeeded for llRoot.
      return new EventInfoViewBinding((FrameLayout) rootView, btnBigShare, btnContacts, btnReminder,
          cvContacts, flBubbleContainer, flPriceBg, flbxTagsContainer, indicator, ivAvatar,
          ivCategoryIcon, ivFixingLabel, ivShare, llActionContainer, llCategoryAndTypeContainer,
          llCategoryTitleContainer, llComments, llDescriptionContainer, llEventType,
          llEventTypeOffline, llEventTypeOnline, llLinksContainer, llPhonesContainer, llRoot,
          llViews, psvSources, rlButtons, rlUnderPager, tvAddress, tvCategoryTitle, tvCommentsCount,
          tvCommentsTitle, tvContent, tvDate, tvEventTypeOffline, tvEventTypeOnline, tvOrgTitle,
          tvPriceText, tvTitle, tvViewsCount, vpViewPager);
    }
    // getResourceName gives a package:type/entry string. For example, if tvDate is the first
    // missing view, the name ends in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never hold a partly
    // filled binding. The message carries the readable resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
