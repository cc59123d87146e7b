/*
 * Binds the fragment_detect_screenshot layout to sixteen typed view references held beside the
 * FrameLayout root. Either inflate overload builds the tree and hands its root to bind, which
 * resolves the children one by one in a fixed order and builds the holder only after all sixteen
 * are found. The first lookup that returns null ends the search, and its id is turned into a
 * resource name for the NullPointerException, so callers never see a holder with an absent view.
 * The fields are final and set once in the private constructor, which only bind calls.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class FragmentDetectScreenshotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnShareForScreenshot;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final ImageView ivCloseScreen;

  @NonNull
  public final ImageView ivEventImage;

  @NonNull
  public final LinearLayout llCategoryAndTypeContainer;

  @NonNull
  public final LinearLayout llCategoryTitleContainer;

  @NonNull
  public final LinearLayout llDescriptionContainer;

  @NonNull
  public final LinearLayout llEventType;

  @NonNull
  public final LinearLayout llEventTypeOffline;

  @NonNull
  public final LinearLayout llEventTypeOnline;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventTypeOffline;

  @NonNull
  public final TextView tvEventTypeOnline;

  @NonNull
  public final TextView tvTitle;

  private FragmentDetectScreenshotBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnShareForScreenshot, @NonNull ImageView ivCategoryIcon,
      @NonNull ImageView ivCloseScreen, @NonNull ImageView ivEventImage,
      @NonNull LinearLayout llCategoryAndTypeContainer,
      @NonNull LinearLayout llCategoryTitleContainer,
      @NonNull LinearLayout llDescriptionContainer, @NonNull LinearLayout llEventType,
      @NonNull LinearLayout llEventTypeOffline, @NonNull LinearLayout llEventTypeOnline,
      @NonNull TextView tvAddress, @NonNull TextView tvCategoryTitle, @NonNull TextView tvDate,
      @NonNull TextView tvEventTypeOffline, @NonNull TextView tvEventTypeOnline,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShareForScreenshot = btnShareForScreenshot;
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivCloseScreen = ivCloseScreen;
    this.ivEventImage = ivEventImage;
    this.llCategoryAndTypeContainer = llCategoryAndTypeContainer;
    this.llCategoryTitleContainer = llCategoryTitleContainer;
    this.llDescriptionContainer = llDescriptionContainer;
    this.llEventType = llEventType;
    this.llEventTypeOffline = llEventTypeOffline;
    this.llEventTypeOnline = llEventTypeOnline;
    this.tvAddress = tvAddress;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvDate = tvDate;
    this.tvEventTypeOffline = tvEventTypeOffline;
    this.tvEventTypeOnline = tvEventTypeOnline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root;
    // attachToRoot stays false so attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_detect_screenshot, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectScreenshotBinding bind(@NonNull View rootView) {
    // Set only on the path that breaks out of the labelled block, so it is always assigned before
    // it is read after the block.
    int id;
    // The labelled block acts as a single exit for any missing view: each failed lookup records
    // its id and breaks here, while full success returns from inside the block and skips the error
    // code below.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null if rootView is not a ViewGroup, in which case this first check already fails.
      androidx.appcompat.widget.AppCompatButton btnShareForScreenshot = ViewBindings.findChildViewById(rootView, R.id.btnShareForScreenshot);
      if (btnShareForScreenshot == null) {
        id = R.id.btnShareForScreenshot;
        break missingId;
      }
      // Lookups run in field order, so when several views are missing only the earliest in this
      // sequence is reported.
      android.widget.ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, R.id.ivCategoryIcon);
      if (ivCategoryIcon == null) {
        id = R.id.ivCategoryIcon;
        break missingId;
      }
      android.widget.ImageView ivCloseScreen = ViewBindings.findChildViewById(rootView, R.id.ivCloseScreen);
      if (ivCloseScreen == null) {
        id = R.id.ivCloseScreen;
        break missingId;
      }
      android.widget.ImageView ivEventImage = ViewBindings.findChildViewById(rootView, R.id.ivEventImage);
      if (ivEventImage == null) {
        id = R.id.ivEventImage;
        break missingId;
      }
      android.widget.LinearLayout llCategoryAndTypeContainer = ViewBindings.findChildViewById(rootView, R.id.llCategoryAndTypeContainer);
      if (llCategoryAndTypeContainer == null) {
        id = R.id.llCategoryAndTypeContainer;
        break missingId;
      }
      android.widget.LinearLayout llCategoryTitleContainer = ViewBindings.findChildViewById(rootView, R.id.llCategoryTitleContainer);
      if (llCategoryTitleContainer == null) {
        id = R.id.llCategoryTitleContainer;
        break missingId;
      }
      android.widget.LinearLayout llDescriptionContainer = ViewBindings.findChildViewById(rootView, R.id.llDescriptionContainer);
      if (llDescriptionContainer == null) {
        id = R.id.llDescriptionContainer;
        break missingId;
      }
      android.widget.LinearLayout llEventType = ViewBindings.findChildViewById(rootView, R.id.llEventType);
      if (llEventType == null) {
        id = R.id.llEventType;
        break missingId;
      }
      android.widget.LinearLayout llEventTypeOffline = ViewBindings.findChildViewById(rootView, R.id.llEventTypeOffline);
      if (llEventTypeOffline == null) {
        id = R.id.llEventTypeOffline;
        break missingId;
      }
      android.widget.LinearLayout llEventTypeOnline = ViewBindings.findChildViewById(rootView, R.id.llEventTypeOnline);
      if (llEventTypeOnline == null) {
        id = R.id.llEventTypeOnline;
        break missingId;
      }
      android.widget.TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      if (tvAddress == null) {
        id = R.id.tvAddress;
        break missingId;
      }
      android.widget.TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, R.id.tvCategoryTitle);
      if (tvCategoryTitle == null) {
        id = R.id.tvCategoryTitle;
        break missingId;
      }
      android.widget.TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        id = R.id.tvDate;
        break missingId;
      }
      android.widget.TextView tvEventTypeOffline = ViewBindings.findChildViewById(rootView, R.id.tvEventTypeOffline);
      if (tvEventTypeOffline == null) {
        id = R.id.tvEventTypeOffline;
        break missingId;
      }
      android.widget.TextView tvEventTypeOnline = ViewBindings.findChildViewById(rootView, R.id.tvEventTypeOnline);
      if (tvEventTypeOnline == null) {
        id = R.id.tvEventTypeOnline;
        break missingId;
      }
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The cast assumes the inflated root is a FrameLayout; binding some other root view that
      // still has all these children fails here with a ClassCastException.
      return new FragmentDetectScreenshotBinding((FrameLayout) rootView, btnShareForScreenshot,
          ivCategoryIcon, ivCloseScreen, ivEventImage, llCategoryAndTypeContainer,
          llCategoryTitleContainer, llDescriptionContainer, llEventType, llEventTypeOffline,
          llEventTypeOnline, tvAddress, tvCategoryTitle, tvDate, tvEventTypeOffline,
          tvEventTypeOnline, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so if ivCategoryIcon were the first
    // missing view the message would end in id/ivCategoryIcon preceded by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
