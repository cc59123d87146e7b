/*
 * Binds the unpayment_account_group_month layout: a ConstraintLayout root with a CheckBox, two
 * ImageViews, a LinearLayout and four TextViews. Both inflate overloads end in bind, which can
 * also be called on a tree that is already inflated. bind resolves eight children one after
 * another and gives up at the first absent id. The error message names that id. The result holds
 * the found views in final fields for the caller's use.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class UnpaymentAccountGroupMonthBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers receive it as the ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivGoToDetail;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llSumContainer;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStatusMessage;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvToPay;

  /**
   * Private, so an instance exists only after bind has confirmed every argument is non-null.
   */
  private UnpaymentAccountGroupMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull ImageView ivGoToDetail, @NonNull ImageView ivStatusIcon,
      @NonNull LinearLayout llSumContainer, @NonNull TextView tvPeriod,
      @NonNull TextView tvStatusMessage, @NonNull TextView tvSum, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivGoToDetail = ivGoToDetail;
    this.ivStatusIcon = ivStatusIcon;
    this.llSumContainer = llSumContainer;
    this.tvPeriod = tvPeriod;
    this.tvStatusMessage = tvStatusMessage;
    this.tvSum = tvSum;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnpaymentAccountGroupMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnpaymentAccountGroupMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than the parent; the
    // attach flag is honored below by addView.
    View root = inflater.inflate(R.layout.unpayment_account_group_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnpaymentAccountGroupMonthBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in a row: cbCheck, ivGoToDetail, ivStatusIcon, llSumContainer, tvPeriod,
    // tvStatusMessage, tvSum, tvToPay. Each one writes id first, so a break leaves the id of the
    // failed lookup.
    missingId: {
      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.ivGoToDetail;
      ImageView ivGoToDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToDetail == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.llSumContainer;
      LinearLayout llSumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSumContainer == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvStatusMessage;
      TextView tvStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      // Only a root cast remains at this point; it throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new UnpaymentAccountGroupMonthBinding((ConstraintLayout) rootView, cbCheck,
          ivGoToDetail, ivStatusIcon, llSumContainer, tvPeriod, tvStatusMessage, tvSum, tvToPay);
    }
    // For example, if tvStatusMessage is missing while the earlier five are present, id equals
    // R.id.tvStatusMessage and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
