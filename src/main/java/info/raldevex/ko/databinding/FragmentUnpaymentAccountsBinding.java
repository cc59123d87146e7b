/*
 * Binds the fragment_unpayment_accounts layout to typed fields, so callers can reach its button,
 * checkbox, card, layouts, image, progress bar, list and text views without repeated lookups.
 * inflate creates the view tree from the layout and passes the new root to bind. bind searches for
 * eighteen required children by id, one after another in declaration order, and builds the binding
 * only when all of them are present. The first absent view stops the search and becomes a
 * NullPointerException naming that id, so a layout that lacks any of these ids fails at inflation
 * time rather than when the field is later used.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

/**
 * The constructor is private, so instances exist only through bind, and each public field holds a
 * view that was found and is never null.
 */
public final class FragmentUnpaymentAccountsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to it; getRoot returns this
   * narrower type in place of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final MaterialCardView cvBanner;

  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llAgreePolicyOffer;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llPayContainer;

  @NonNull
  public final LinearLayout llPlaceholder;

  /**
   * A LinearLayout found by lookup among the root's children; it is a separate view from the
   * ConstraintLayout held in rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvPayDescription;

  @NonNull
  public final TextView tvPlaceholderSubtitle;

  @NonNull
  public final TextView tvPlaceholderTitle;

  /**
   * Stores the views exactly as bind passes them. The argument order must match bind's call, and
   * several arguments share a type, so swapping two TextView arguments would still compile but
   * bind the wrong views.
   */
  private FragmentUnpaymentAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull CheckBox checkAgreement,
      @NonNull MaterialCardView cvBanner, @NonNull FrameLayout flAddress,
      @NonNull ImageView ivPlaceholder, @NonNull LinearLayout llAgreePolicyOffer,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llPayContainer,
      @NonNull LinearLayout llPlaceholder, @NonNull LinearLayout llRoot,
      @NonNull ProgressBar progressBar, @NonNull EmptyRecyclerView rvList,
      @NonNull TextView tvAddress, @NonNull TextView tvAgreement, @NonNull TextView tvBannerTitle,
      @NonNull TextView tvPayDescription, @NonNull TextView tvPlaceholderSubtitle,
      @NonNull TextView tvPlaceholderTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.checkAgreement = checkAgreement;
    this.cvBanner = cvBanner;
    this.flAddress = flAddress;
    this.ivPlaceholder = ivPlaceholder;
    this.llAgreePolicyOffer = llAgreePolicyOffer;
    this.llFooter = llFooter;
    this.llPayContainer = llPayContainer;
    this.llPlaceholder = llPlaceholder;
    this.llRoot = llRoot;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.tvAddress = tvAddress;
    this.tvAgreement = tvAgreement;
    this.tvBannerTitle = tvBannerTitle;
    this.tvPayDescription = tvPayDescription;
    this.tvPlaceholderSubtitle = tvPlaceholderSubtitle;
    this.tvPlaceholderTitle = tvPlaceholderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnpaymentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its layout_ attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpaymentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root instead of the parent;
    // the parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_unpayment_accounts, parent, false);
    if (attachToParent) {
      // parent is used directly here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpaymentAccountsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id whose lookup returned
    // null. For example, if btnPay and checkAgreement are found but cvBanner is not, id equals
    // R.id.cvBanner and no later lookup runs.
    missingId: {
      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.checkAgreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.cvBanner;
      MaterialCardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.flAddress;
      FrameLayout flAddress = ViewBindings.findChildViewById(rootView, id);
      if (flAddress == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.llAgreePolicyOffer;
      LinearLayout llAgreePolicyOffer = ViewBindings.findChildViewById(rootView, id);
      if (llAgreePolicyOffer == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llPayContainer;
      LinearLayout llPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayContainer == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvPayDescription;
      TextView tvPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDescription == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderSubtitle;
      TextView tvPlaceholderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderTitle;
      TextView tvPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all eighteen lookups have passed.
      return new FragmentUnpaymentAccountsBinding((ConstraintLayout) rootView, btnPay,
          checkAgreement, cvBanner, flAddress, ivPlaceholder, llAgreePolicyOffer, llFooter,
          llPayContainer, llPlaceholder, llRoot, progressBar, rvList, tvAddress, tvAgreement,
          tvBannerTitle, tvPayDescription, tvPlaceholderSubtitle, tvPlaceholderTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/cvBanner, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
