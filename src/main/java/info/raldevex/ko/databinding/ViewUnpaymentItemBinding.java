/*
 * Binds the view_unpayment_item layout, whose root is a ConstraintLayout, to typed fields for its
 * checkbox, money and state containers, PaymentSumView and three text views. Both inflate
 * overloads funnel into bind, which checks all eight children in a fixed order and only then calls
 * the private constructor, so every field of a built instance is non-null. If a child is missing,
 * the first missing id instead ends in a NullPointerException naming it.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.jkh.hybrid.views.PaymentSumView;

public final class ViewUnpaymentItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout flCheckBox;

  @NonNull
  public final LinearLayout llMoneys;

  @NonNull
  public final LinearLayout llStateTime;

  @NonNull
  public final PaymentSumView paySumView;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYellowField;

  /**
   * Reached only from bind, after each argument has been null-checked.
   */
  private ViewUnpaymentItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull FrameLayout flCheckBox, @NonNull LinearLayout llMoneys,
      @NonNull LinearLayout llStateTime, @NonNull PaymentSumView paySumView,
      @NonNull TextView tvCommission, @NonNull TextView tvTitle, @NonNull TextView tvYellowField) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.flCheckBox = flCheckBox;
    this.llMoneys = llMoneys;
    this.llStateTime = llStateTime;
    this.paySumView = paySumView;
    this.tvCommission = tvCommission;
    this.tvTitle = tvTitle;
    this.tvYellowField = tvYellowField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnpaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnpaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below with addView, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.view_unpayment_item, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnpaymentItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // Leaving this block by break is the failure path; a full pass returns from inside it.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.flCheckBox;
      FrameLayout flCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (flCheckBox == null) {
        break missingId;
      }

      id = R.id.llMoneys;
      LinearLayout llMoneys = ViewBindings.findChildViewById(rootView, id);
      if (llMoneys == null) {
        break missingId;
      }

      id = R.id.llStateTime;
      LinearLayout llStateTime = ViewBindings.findChildViewById(rootView, id);
      if (llStateTime == null) {
        break missingId;
      }

      id = R.id.paySumView;
      PaymentSumView paySumView = ViewBindings.findChildViewById(rootView, id);
      if (paySumView == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYellowField;
      TextView tvYellowField = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowField == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ViewUnpaymentItemBinding((ConstraintLayout) rootView, checkBox, flCheckBox,
          llMoneys, llStateTime, paySumView, tvCommission, tvTitle, tvYellowField);
    }
    // id holds the last id tried, which is the one that failed; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
