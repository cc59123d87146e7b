/*
 * Binds the unpayment_account_group layout: a ConstraintLayout root holding a CheckBox, a
 * LinearLayout and four TextViews. The inflate overloads build the tree and hand it to bind. bind
 * finds each required child by id and builds the binding only when all six exist. The order of
 * lookups decides which missing view is reported when several are absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class UnpaymentAccountGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id cbCheck, which is the first id checked in bind.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final LinearLayout llSumContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvToPay;

  private UnpaymentAccountGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull LinearLayout llSumContainer, @NonNull TextView tvDate,
      @NonNull TextView tvGroupName, @NonNull TextView tvSum, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.llSumContainer = llSumContainer;
    this.tvDate = tvDate;
    this.tvGroupName = tvGroupName;
    this.tvSum = tvSum;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnpaymentAccountGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnpaymentAccountGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attach set to false, inflate returns the
    // layout root itself. Attaching is a separate addView step, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.unpayment_account_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnpaymentAccountGroupBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order: cbCheck, llSumContainer, tvDate, tvGroupName, tvSum, tvToPay. If both
    // tvDate and tvSum are missing, only tvDate is reported, because the first null breaks out of
    // the block.
    missingId: {
      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.llSumContainer;
      LinearLayout llSumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSumContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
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

      // The root cast happens only after all lookups succeed; a root other than a ConstraintLayout
      // throws ClassCastException here.
      return new UnpaymentAccountGroupBinding((ConstraintLayout) rootView, cbCheck, llSumContainer,
          tvDate, tvGroupName, tvSum, tvToPay);
    }
    // Reached only when a lookup broke out; id holds that view's id and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
