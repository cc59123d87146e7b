/*
 * Binds the pay_summ_view layout, whose top view is a RelativeLayout, to typed fields for its
 * seven child views, among them the PaymentSumView psvPayAllSum. The inflate overloads build the
 * tree and hand the root to bind. bind searches each id in a fixed order and stops at the first
 * absent one. The binding is constructed only once every search succeeds, so each field of a
 * returned binding is non-null; a missing view instead raises a NullPointerException whose message
 * names that view's resource.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.jkh.hybrid.views.PaymentSumView;

public final class PaySummViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout flPayCommission;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * A custom view type; if the layout puts a view of another type under this id, the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PaymentSumView psvPayAllSum;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvPayTitle;

  /**
   * Stores each view exactly as bind found it; no checks happen here, because bind has already
   * rejected absent views.
   */
  private PaySummViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull FrameLayout flPayCommission, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llContainer, @NonNull PaymentSumView psvPayAllSum,
      @NonNull TextView tvCommission, @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.flPayCommission = flPayCommission;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.psvPayAllSum = psvPayAllSum;
    this.tvCommission = tvCommission;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySummViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySummViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters for the root without
    // adding it. addView below attaches it, and with attachToParent true a null parent makes that
    // call throw.
    View root = inflater.inflate(R.layout.pay_summ_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySummViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Example: with btnPay found and flPayCommission absent, id is R.id.flPayCommission when the
    // break runs, and no later id is tried.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.flPayCommission;
      FrameLayout flPayCommission = ViewBindings.findChildViewById(rootView, id);
      if (flPayCommission == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.psvPayAllSum;
      PaymentSumView psvPayAllSum = ViewBindings.findChildViewById(rootView, id);
      if (psvPayAllSum == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires a RelativeLayout root.
      return new PaySummViewBinding((RelativeLayout) rootView, btnPay, flPayCommission, ivIcon,
          llContainer, psvPayAllSum, tvCommission, tvPayTitle);
    }
    // id holds the failed lookup, for example R.id.flPayCommission in the case above, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
