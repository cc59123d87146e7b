/*
 * Binds the jkh_detail_item_view layout, a ConstraintLayout root with a MetricsView and three
 * TextViews, to typed final fields. inflate creates the tree and hands its root to bind, which
 * finds metricsView, tvAmount, tvServiceName and tvSum in that order. It either builds the binding
 * through the private constructor or throws a NullPointerException naming the first ID it could
 * not find.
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
import info.raldevex.ko.presentation.jkh.counters.MetricsView;

public final class JkhDetailItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's MetricsView; the layout must declare a view of that class under this
   * ID.
   */
  @NonNull
  public final MetricsView metricsView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSum;

  private JkhDetailItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MetricsView metricsView, @NonNull TextView tvAmount,
      @NonNull TextView tvServiceName, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.metricsView = metricsView;
    this.tvAmount = tvAmount;
    this.tvServiceName = tvServiceName;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JkhDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JkhDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; a requested attach
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.jkh_detail_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JkhDetailItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.metricsView;
      // The generic result of findChildViewById is cast to MetricsView at this assignment, so a
      // view of another class with this ID throws ClassCastException rather than breaking out.
      MetricsView metricsView = ViewBindings.findChildViewById(rootView, id);
      if (metricsView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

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

      // All four children were found; only now is rootView cast to ConstraintLayout.
      return new JkhDetailItemViewBinding((ConstraintLayout) rootView, metricsView, tvAmount,
          tvServiceName, tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
