/*
 * Holds typed references to the views of the view_unpayment layout: a CardView root with a
 * checkbox, several frame and linear containers, text fields and a PaymentSumView. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or call bind on
 * a view they already have. bind looks up every child id in a fixed order and builds the binding
 * only when all of them are found, so each public field is non-null once an instance exists.
 * Otherwise it throws, naming the first missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.jkh.hybrid.views.PaymentSumView;

public final class ViewUnpaymentBinding implements ViewBinding {
  /**
   * Root card of the layout, kept private and exposed through getRoot. bind casts the passed view
   * to CardView, so binding a view with another root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout flCheckBox;

  @NonNull
  public final FrameLayout flClickCatcher;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final FrameLayout flMoney;

  @NonNull
  public final FrameLayout flPartialSelection;

  @NonNull
  public final ImageView ivNeedAction;

  @NonNull
  public final ImageView ivSpannable;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMoneys;

  @NonNull
  public final LinearLayout llNeedAction;

  /**
   * Despite its prefix this field is a FrameLayout. findChildViewById returns whatever type the
   * layout declares, so a mismatch would surface as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final FrameLayout llSpannable;

  /**
   * Custom view from the app's presentation package; bind requires it like every other child.
   */
  @NonNull
  public final PaymentSumView paySumView;

  @NonNull
  public final LinearLayout spannableContainer;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvNeedAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ViewUnpaymentBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull FrameLayout flCheckBox, @NonNull FrameLayout flClickCatcher,
      @NonNull FrameLayout flDivider, @NonNull FrameLayout flMoney,
      @NonNull FrameLayout flPartialSelection, @NonNull ImageView ivNeedAction,
      @NonNull ImageView ivSpannable, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llMoneys, @NonNull LinearLayout llNeedAction,
      @NonNull FrameLayout llSpannable, @NonNull PaymentSumView paySumView,
      @NonNull LinearLayout spannableContainer, @NonNull TextView tvCommission,
      @NonNull TextView tvDescTitle, @NonNull TextView tvNeedAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.flCheckBox = flCheckBox;
    this.flClickCatcher = flClickCatcher;
    this.flDivider = flDivider;
    this.flMoney = flMoney;
    this.flPartialSelection = flPartialSelection;
    this.ivNeedAction = ivNeedAction;
    this.ivSpannable = ivSpannable;
    this.llContainer = llContainer;
    this.llMoneys = llMoneys;
    this.llNeedAction = llNeedAction;
    this.llSpannable = llSpannable;
    this.paySumView = paySumView;
    this.spannableContainer = spannableContainer;
    this.tvCommission = tvCommission;
    this.tvDescTitle = tvDescTitle;
    this.tvNeedAction = tvNeedAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root gets no layout params from a container and
   * is not attached, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ViewUnpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach. The parent then only
    // supplies layout params, and the returned root is the layout's own root rather than the
    // parent, which bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_unpayment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing and bind throws, the view is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ViewUnpaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // Labeled block used as a jump target: leaving it by break means a lookup failed, while
    // reaching its end returns the finished binding, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in declaration order and stop at the first null. If both checkBox and tvTitle
      // were absent, the error would name checkBox and tvTitle would never be looked up.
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

      id = R.id.flClickCatcher;
      FrameLayout flClickCatcher = ViewBindings.findChildViewById(rootView, id);
      if (flClickCatcher == null) {
        break missingId;
      }

      id = R.id.flDivider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.flMoney;
      FrameLayout flMoney = ViewBindings.findChildViewById(rootView, id);
      if (flMoney == null) {
        break missingId;
      }

      id = R.id.flPartialSelection;
      FrameLayout flPartialSelection = ViewBindings.findChildViewById(rootView, id);
      if (flPartialSelection == null) {
        break missingId;
      }

      id = R.id.ivNeedAction;
      ImageView ivNeedAction = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedAction == null) {
        break missingId;
      }

      id = R.id.ivSpannable;
      ImageView ivSpannable = ViewBindings.findChildViewById(rootView, id);
      if (ivSpannable == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llMoneys;
      LinearLayout llMoneys = ViewBindings.findChildViewById(rootView, id);
      if (llMoneys == null) {
        break missingId;
      }

      id = R.id.llNeedAction;
      LinearLayout llNeedAction = ViewBindings.findChildViewById(rootView, id);
      if (llNeedAction == null) {
        break missingId;
      }

      id = R.id.llSpannable;
      FrameLayout llSpannable = ViewBindings.findChildViewById(rootView, id);
      if (llSpannable == null) {
        break missingId;
      }

      id = R.id.paySumView;
      PaymentSumView paySumView = ViewBindings.findChildViewById(rootView, id);
      if (paySumView == null) {
        break missingId;
      }

      id = R.id.spannableContainer;
      LinearLayout spannableContainer = ViewBindings.findChildViewById(rootView, id);
      if (spannableContainer == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvNeedAction;
      TextView tvNeedAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eighteen children were found; the CardView cast of the root is the last check.
      return new ViewUnpaymentBinding((CardView) rootView, checkBox, flCheckBox, flClickCatcher,
          flDivider, flMoney, flPartialSelection, ivNeedAction, ivSpannable, llContainer, llMoneys,
          llNeedAction, llSpannable, paySumView, spannableContainer, tvCommission, tvDescTitle,
          tvNeedAction, tvTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable name of the form package:type/entry for the message, and throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended; for example, a layout
    // lacking tvTitle yields a message ending in id/tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
