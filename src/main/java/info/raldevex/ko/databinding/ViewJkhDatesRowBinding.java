/*
 * Binds a LinearLayout row with four TextViews. inflate builds the row and calls bind, which
 * resolves the children in the order tvDate1, tvDate2, tvTime1, tvTime2. Only then does it cast
 * the root and construct the binding. The first absent child stops the lookup, and its ID is
 * reported in a NullPointerException.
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

public final class ViewJkhDatesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  /**
   * All four parameters are TextView, so the argument order in bind is the only thing tying each
   * field to its ID. Swapping two would still compile.
   */
  private ViewJkhDatesRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvTime1, @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJkhDatesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJkhDatesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added to the parent by hand, so bind always receives the
    // row itself.
    View root = inflater.inflate(R.layout.view_jkh_dates_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJkhDatesRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvDate1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      // Lookups follow field order, not pairing. With tvDate2 and tvTime1 both missing, the
      // message names tvDate2.
      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      return new ViewJkhDatesRowBinding((LinearLayout) rootView, tvDate1, tvDate2, tvTime1, tvTime2);
    }
    // The name comes out in package:id/entry form, for example ending in id/tvTime2 when only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
