/*
 * Turns the activity_feed_filters view tree into a typed holder of two buttons, two ImageViews and
 * the LinearLayout llContainer. Callers either inflate, which builds the tree and then binds, or
 * call bind on a tree they already have. bind looks the views up in declaration order and builds
 * the binding only after every lookup returns non-null, casting the root to LinearLayout.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * Binding for R.layout.activity_feed_filters (feed content filters screen) with a LinearLayout
 * root; all five views are required.
 */
public final class ActivityFeedFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilters;

  @NonNull
  public final Button btnResetFilters;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivCloseScreen;

  @NonNull
  public final LinearLayout llContainer;

  private ActivityFeedFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyFilters, @NonNull Button btnResetFilters,
      @NonNull ImageView ivArrowBack, @NonNull ImageView ivCloseScreen,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.btnApplyFilters = btnApplyFilters;
    this.btnResetFilters = btnResetFilters;
    this.ivArrowBack = ivArrowBack;
    this.ivCloseScreen = ivCloseScreen;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater creates matching layout params only when a non-null parent is given. Attaching
    // is left to the next step, so the same root view reaches bind either way.
    View root = inflater.inflate(R.layout.activity_feed_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, a layout missing only ivCloseScreen passes the first three lookups, breaks
      // with id set to R.id.ivCloseScreen, and never looks up llContainer.
      id = R.id.btnApplyFilters;
      Button btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.btnResetFilters;
      Button btnResetFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilters == null) {
        break missingId;
      }

      id = R.id.ivArrowBack;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.ivCloseScreen;
      ImageView ivCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseScreen == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new ActivityFeedFiltersBinding((LinearLayout) rootView, btnApplyFilters,
          btnResetFilters, ivArrowBack, ivCloseScreen, llContainer);
    }
    // The message joins the fixed prefix with a resource name such as package:id/ivCloseScreen,
    // naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
