/*
 * Turns the bottom_sheet_pay_fragment layout into a holder of typed references. The layout's
 * ConstraintLayout root holds a title, a scroll view, four PaymentTypeView rows, a container and
 * two buttons. inflate builds the tree, adds it to a parent when asked, and passes the root to
 * bind. bind checks the nine child ids in order and throws on the first one with no view. On
 * success it returns the holder, whose final public fields give callers direct access to each
 * view.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;
import info.raldevex.ko.presentation.jkh.unpayment_accounts.PaymentTypeView;

/**
 * Construction goes only through bind, so a caller holding an instance can use every field without
 * null checks.
 */
public final class BottomSheetPayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOtherPayType;

  @NonNull
  public final MainButton btnPay;

  @NonNull
  public final LinearLayout llOtherType;

  @NonNull
  public final PaymentTypeView ptvCard;

  @NonNull
  public final PaymentTypeView ptvGisJKH;

  @NonNull
  public final PaymentTypeView ptvSber;

  @NonNull
  public final PaymentTypeView ptvSbp;

  @NonNull
  public final NestedScrollView svScrollView;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetPayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOtherPayType, @NonNull MainButton btnPay, @NonNull LinearLayout llOtherType,
      @NonNull PaymentTypeView ptvCard, @NonNull PaymentTypeView ptvGisJKH,
      @NonNull PaymentTypeView ptvSber, @NonNull PaymentTypeView ptvSbp,
      @NonNull NestedScrollView svScrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOtherPayType = btnOtherPayType;
    this.btnPay = btnPay;
    this.llOtherType = llOtherType;
    this.ptvCard = ptvCard;
    this.ptvGisJKH = ptvGisJKH;
    this.ptvSber = ptvSber;
    this.ptvSbp = ptvSbp;
    this.svScrollView = svScrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the tree, so it returns the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.bottom_sheet_pay_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPayFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order matters for the error. If btnPay is absent, btnPay is reported and none of the later
    // views, such as the PaymentTypeView rows, are looked up.
    missingId: {
      id = R.id.btnOtherPayType;
      Button btnOtherPayType = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherPayType == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MainButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.llOtherType;
      LinearLayout llOtherType = ViewBindings.findChildViewById(rootView, id);
      if (llOtherType == null) {
        break missingId;
      }

      // The four PaymentTypeView fields each have their own id. Each is looked up and checked
      // separately, so any one of them missing stops the binding.
      id = R.id.ptvCard;
      PaymentTypeView ptvCard = ViewBindings.findChildViewById(rootView, id);
      if (ptvCard == null) {
        break missingId;
      }

      id = R.id.ptvGisJKH;
      PaymentTypeView ptvGisJKH = ViewBindings.findChildViewById(rootView, id);
      if (ptvGisJKH == null) {
        break missingId;
      }

      id = R.id.ptvSber;
      PaymentTypeView ptvSber = ViewBindings.findChildViewById(rootView, id);
      if (ptvSber == null) {
        break missingId;
      }

      id = R.id.ptvSbp;
      PaymentTypeView ptvSbp = ViewBindings.findChildViewById(rootView, id);
      if (ptvSbp == null) {
        break missingId;
      }

      id = R.id.svScrollView;
      NestedScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svScrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BottomSheetPayFragmentBinding((ConstraintLayout) rootView, btnOtherPayType, btnPay,
          llOtherType, ptvCard, ptvGisJKH, ptvSber, ptvSbp, svScrollView, tvTitle);
    }
    // For example, a missing ptvSbp gives "Missing required view with ID:
    // info.raldevex.ko:id/ptvSbp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
