/*
 * Binds the views of the check_item_view layout so callers reach them through typed public fields
 * instead of repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which hand the new root to bind, or pass an already inflated root to bind directly.
 * bind looks up twelve child views in a fixed order and stops at the first one that is absent,
 * reporting it by resource name. Only when all twelve are found does it build an instance, whose
 * fields are set once and never change.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.DashedLineView;

public final class CheckItemViewBinding implements ViewBinding {
  /**
   * The inflated top-level LinearLayout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashedLineView dashedLineView;

  @NonNull
  public final DashedLineView dashedLineView3;

  @NonNull
  public final FrameLayout flSaveCheck;

  @NonNull
  public final Guideline glOne;

  @NonNull
  public final Guideline glTwo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llProducersContainer;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvComissionSumm;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSummTotal;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a view, so none of the fields is null.
   */
  private CheckItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull DashedLineView dashedLineView, @NonNull DashedLineView dashedLineView3,
      @NonNull FrameLayout flSaveCheck, @NonNull Guideline glOne, @NonNull Guideline glTwo,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llProducersContainer,
      @NonNull TextView tvCardNum, @NonNull TextView tvComissionSumm,
      @NonNull TextView tvCommission, @NonNull TextView tvDate, @NonNull TextView tvSummTotal) {
    this.rootView = rootView;
    this.dashedLineView = dashedLineView;
    this.dashedLineView3 = dashedLineView3;
    this.flSaveCheck = flSaveCheck;
    this.glOne = glOne;
    this.glTwo = glTwo;
    this.linearLayout2 = linearLayout2;
    this.llProducersContainer = llProducersContainer;
    this.tvCardNum = tvCardNum;
    this.tvComissionSumm = tvComissionSumm;
    this.tvCommission = tvCommission;
    this.tvDate = tvDate;
    this.tvSummTotal = tvSummTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from that parent without adding it yet. Attaching happens separately below, so the value
    // handed to bind is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.check_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed, which the code after the block turns into the error message.
    missingId: {
      // Lookups run in declaration order and stop at the first miss: if both flSaveCheck and
      // tvDate were absent, the break after flSaveCheck leaves id = R.id.flSaveCheck, and only
      // that name is reported.
      id = R.id.dashedLineView;
      DashedLineView dashedLineView = ViewBindings.findChildViewById(rootView, id);
      if (dashedLineView == null) {
        break missingId;
      }

      id = R.id.dashedLineView3;
      DashedLineView dashedLineView3 = ViewBindings.findChildViewById(rootView, id);
      if (dashedLineView3 == null) {
        break missingId;
      }

      id = R.id.flSaveCheck;
      FrameLayout flSaveCheck = ViewBindings.findChildViewById(rootView, id);
      if (flSaveCheck == null) {
        break missingId;
      }

      id = R.id.glOne;
      Guideline glOne = ViewBindings.findChildViewById(rootView, id);
      if (glOne == null) {
        break missingId;
      }

      id = R.id.glTwo;
      Guideline glTwo = ViewBindings.findChildViewById(rootView, id);
      if (glTwo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llProducersContainer;
      LinearLayout llProducersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProducersContainer == null) {
        break missingId;
      }

      id = R.id.tvCardNum;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tvComissionSumm;
      TextView tvComissionSumm = ViewBindings.findChildViewById(rootView, id);
      if (tvComissionSumm == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSummTotal;
      TextView tvSummTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSummTotal == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so bind throws ClassCastException for a root that
      // is not a LinearLayout even when every child was found.
      return new CheckItemViewBinding((LinearLayout) rootView, dashedLineView, dashedLineView3,
          flSaveCheck, glOne, glTwo, linearLayout2, llProducersContainer, tvCardNum,
          tvComissionSumm, tvCommission, tvDate, tvSummTotal);
    }
    // Turns the numeric id into a readable name such as "info.raldevex.ko:id/tvDate" for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
