/*
 * Gives typed access to the evaluation_view layout: a LinearLayout root holding a title TextView
 * and a ViewSwitcherView under vsvStars. inflate creates the tree, and bind checks both children,
 * tvTitle first, before building the binding. A missing child raises a NullPointerException
 * carrying its resource name.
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
import soft.eac.customviews.ViewSwitcherView;

public final class EvaluationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewSwitcherView vsvStars;

  private EvaluationViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ViewSwitcherView vsvStars) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vsvStars = vsvStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; it is attached separately, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.evaluation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so if only vsvStars is missing, the break leaves id at
      // R.id.vsvStars and the message names it.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vsvStars;
      ViewSwitcherView vsvStars = ViewBindings.findChildViewById(rootView, id);
      if (vsvStars == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a root of another type
      // throws ClassCastException.
      return new EvaluationViewBinding((LinearLayout) rootView, tvTitle, vsvStars);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
