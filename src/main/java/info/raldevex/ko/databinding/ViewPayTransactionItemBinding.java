/*
 * Holds references to the five child views of one payment-transaction item layout rooted at a
 * BgShapeView, several of them custom view types. Either inflate overload builds the tree and
 * passes it to bind. bind looks each child up by id in a fixed order and constructs the holder
 * only once all five are found. Fields are final and set once, so a binding belongs to a single
 * view tree.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.jkh.hybrid.cards.CardsDropDownView;
import info.raldevex.ko.presentation.jkh.hybrid.views.PaymentSumView;

import soft.eac.customviews.BgShapeView;
import soft.eac.customviews.ViewSwitcherView;

public final class ViewPayTransactionItemBinding implements ViewBinding {
  @NonNull
  private final BgShapeView rootView;

  @NonNull
  public final CardsDropDownView ddCards;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final PaymentSumView paySumView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewSwitcherView vsvState;

  /**
   * Private; bind is the only caller and passes only views that passed their null checks.
   */
  private ViewPayTransactionItemBinding(@NonNull BgShapeView rootView,
      @NonNull CardsDropDownView ddCards, @NonNull FrameLayout flDivider,
      @NonNull PaymentSumView paySumView, @NonNull TextView tvTitle,
      @NonNull ViewSwitcherView vsvState) {
    this.rootView = rootView;
    this.ddCards = ddCards;
    this.flDivider = flDivider;
    this.paySumView = paySumView;
    this.tvTitle = tvTitle;
    this.vsvState = vsvState;
  }

  @Override
  @NonNull
  public BgShapeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment under this method's control, while a non-null parent
    // still provides layout params; attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.view_pay_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the absent id; because ddCards is checked first,
    // it is the one reported whenever it is among the missing views.
    missingId: {
      id = R.id.ddCards;
      // findChildViewById is generic, so its result is assigned straight to the custom type
      // without a written cast; a view of another type under this id would throw
      // ClassCastException at this assignment.
      CardsDropDownView ddCards = ViewBindings.findChildViewById(rootView, id);
      if (ddCards == null) {
        break missingId;
      }

      id = R.id.flDivider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.paySumView;
      PaymentSumView paySumView = ViewBindings.findChildViewById(rootView, id);
      if (paySumView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vsvState;
      ViewSwitcherView vsvState = ViewBindings.findChildViewById(rootView, id);
      if (vsvState == null) {
        break missingId;
      }

      // Only reached when all five views exist; the root cast throws ClassCastException if the
      // root is not a BgShapeView.
      return new ViewPayTransactionItemBinding((BgShapeView) rootView, ddCards, flDivider,
          paySumView, tvTitle, vsvState);
    }
    // For example, if vsvState alone is missing, the message ends in ":id/vsvState".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
