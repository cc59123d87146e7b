/*
 * Binds the payment_type_view layout, whose top view is a MaterialCardView, to typed fields for
 * that card and its children. inflate produces the tree and passes the root to bind. bind takes
 * the root itself as cvContainer, then searches ten child ids in a fixed order and stops at the
 * first one missing. The private constructor runs only when all searches succeed, so a returned
 * binding has no null fields; otherwise bind throws a NullPointerException naming the missing
 * view's resource. cvContainer and getRoot() refer to the same card.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;

public final class PaymentTypeViewBinding implements ViewBinding {
  /**
   * The inflated top view; bind stores the same object in cvContainer.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * bind fills this with the root view itself, not with a searched child.
   */
  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llStubContainer;

  @NonNull
  public final LinearLayout llSumContainer;

  @NonNull
  public final LinearLayout llTotalComission;

  @NonNull
  public final LinearLayout llTotalSumm;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvSumComission;

  @NonNull
  public final TextView tvSumTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind creates instances, after it has found every child.
   */
  private PaymentTypeViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvContainer, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llStubContainer,
      @NonNull LinearLayout llSumContainer, @NonNull LinearLayout llTotalComission,
      @NonNull LinearLayout llTotalSumm, @NonNull RadioButton radioButton,
      @NonNull TextView tvSumComission, @NonNull TextView tvSumTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivIcon = ivIcon;
    this.llParent = llParent;
    this.llStubContainer = llStubContainer;
    this.llSumContainer = llSumContainer;
    this.llTotalComission = llTotalComission;
    this.llTotalSumm = llTotalSumm;
    this.radioButton = radioButton;
    this.tvSumComission = tvSumComission;
    this.tvSumTotal = tvSumTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes only the root's layout parameters here; addView attaches the
    // root afterwards and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.payment_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypeViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a root that is not a MaterialCardView
      // throws ClassCastException here rather than reaching the missing-view report.
      MaterialCardView cvContainer = (MaterialCardView) rootView;

      // From here, each lookup sets id first. For example, if llParent is absent, id stays
      // R.id.llParent when the break runs, and the eight later ids are never searched.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llStubContainer;
      LinearLayout llStubContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStubContainer == null) {
        break missingId;
      }

      id = R.id.llSumContainer;
      LinearLayout llSumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSumContainer == null) {
        break missingId;
      }

      id = R.id.llTotalComission;
      LinearLayout llTotalComission = ViewBindings.findChildViewById(rootView, id);
      if (llTotalComission == null) {
        break missingId;
      }

      id = R.id.llTotalSumm;
      LinearLayout llTotalSumm = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSumm == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // The field is typed RadioButton, so a view of another type under this id makes bind throw
      // ClassCastException.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvSumComission;
      TextView tvSumComission = ViewBindings.findChildViewById(rootView, id);
      if (tvSumComission == null) {
        break missingId;
      }

      id = R.id.tvSumTotal;
      TextView tvSumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in cvContainer.
      return new PaymentTypeViewBinding((MaterialCardView) rootView, cvContainer, ivIcon, llParent,
          llStubContainer, llSumContainer, llTotalComission, llTotalSumm, radioButton,
          tvSumComission, tvSumTotal, tvTitle);
    }
    // The message names the resource of the lookup that broke out, for example the llParent id in
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
