/*
 * Binds the payment_sum_view layout, a LinearLayout root, to the four TextViews tvFirstPart,
 * tvMiddle, tvRub and tvSecondPart. inflate creates the tree and passes the root to bind. bind
 * finds each TextView in that order and builds the binding only if none is absent. The first
 * absent one ends bind with a NullPointerException naming its resource.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class PaymentSumViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFirstPart;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvRub;

  @NonNull
  public final TextView tvSecondPart;

  /**
   * Private: bind is the only caller, and it passes views it has already checked to be non-null.
   */
  private PaymentSumViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFirstPart,
      @NonNull TextView tvMiddle, @NonNull TextView tvRub, @NonNull TextView tvSecondPart) {
    this.rootView = rootView;
    this.tvFirstPart = tvFirstPart;
    this.tvMiddle = tvMiddle;
    this.tvRub = tvRub;
    this.tvSecondPart = tvSecondPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching waits for addView, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.payment_sum_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSumViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // If tvRub is the only absent view, tvFirstPart and tvMiddle are found, id becomes R.id.tvRub,
    // and the break skips both tvSecondPart and the constructor.
    missingId: {
      id = R.id.tvFirstPart;
      TextView tvFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPart == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvRub;
      TextView tvRub = ViewBindings.findChildViewById(rootView, id);
      if (tvRub == null) {
        break missingId;
      }

      id = R.id.tvSecondPart;
      TextView tvSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new PaymentSumViewBinding((LinearLayout) rootView, tvFirstPart, tvMiddle, tvRub,
          tvSecondPart);
    }
    // getResourceName yields the full package:id/name form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
