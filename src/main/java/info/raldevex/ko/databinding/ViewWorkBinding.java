/*
 * Gives typed access to the view_work layout: a LinearLayout root with two CardViews, two images,
 * a periods container and two text views. Either inflate overload inflates without attaching, adds
 * the root to the parent if asked, and then calls bind. bind looks up the seven children one after
 * another and stops at the first that is absent, throwing with its name. Otherwise it passes them
 * all to the private constructor, so every field of a returned binding is non-null.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ViewWorkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvWorkName;

  @NonNull
  public final CardView cvWorkPeriods;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A LinearLayout distinct from the root, which bind finds among the root's descendants.
   */
  @NonNull
  public final LinearLayout llWorkPeriods;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this class, after null-checking each child.
   */
  private ViewWorkBinding(@NonNull LinearLayout rootView, @NonNull CardView cvWorkName,
      @NonNull CardView cvWorkPeriods, @NonNull ImageView ivAction, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llWorkPeriods, @NonNull TextView tvOrgName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvWorkName = cvWorkName;
    this.cvWorkPeriods = cvWorkPeriods;
    this.ivAction = ivAction;
    this.ivIcon = ivIcon;
    this.llWorkPeriods = llWorkPeriods;
    this.tvOrgName = tvOrgName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // Lookups follow field order; for example, with both ivIcon and tvTitle missing, the message
      // names ivIcon.
      id = R.id.cvWorkName;
      CardView cvWorkName = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkName == null) {
        break missingId;
      }

      id = R.id.cvWorkPeriods;
      CardView cvWorkPeriods = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkPeriods == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llWorkPeriods;
      LinearLayout llWorkPeriods = ViewBindings.findChildViewById(rootView, id);
      if (llWorkPeriods == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewWorkBinding((LinearLayout) rootView, cvWorkName, cvWorkPeriods, ivAction,
          ivIcon, llWorkPeriods, tvOrgName, tvTitle);
    }
    // id holds the failing lookup's id. getResourceName gives its readable name, or throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
