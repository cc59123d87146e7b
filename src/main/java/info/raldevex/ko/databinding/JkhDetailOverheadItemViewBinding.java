/*
 * Binds the jkh_detail_overhead_item_view layout, a ConstraintLayout root with tvServiceName and
 * tvSum, to typed fields. It has the same two text IDs as the detail item binding but no amount or
 * metrics view. inflate builds the tree, and bind finds both texts, throwing a
 * NullPointerException with the missing resource's name if either is absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class JkhDetailOverheadItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSum;

  private JkhDetailOverheadItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvServiceName, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.tvServiceName = tvServiceName;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JkhDetailOverheadItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JkhDetailOverheadItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout root bind
    // expects; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.jkh_detail_overhead_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JkhDetailOverheadItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // Both lookups succeeded; the ConstraintLayout cast fails with ClassCastException if bind
      // was given a root of another type.
      return new JkhDetailOverheadItemViewBinding((ConstraintLayout) rootView, tvServiceName,
          tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
