/*
 * Binds the fragment_urban_objects layout to typed fields: a CustomToggleButtonGroup, a
 * MainFabUpView, a FlexboxLayout, an ImageView, two LinearLayouts, an EmptyRecyclerView and a
 * SwipeRefreshLayout under a CoordinatorLayout root. inflate builds the view tree from the layout
 * and passes its root to bind, which looks up the eight children by id in declaration order. All
 * eight must be present. The first missing one stops the search and raises a NullPointerException
 * carrying its resource name, so a binding is never returned partly filled.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup;
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

/**
 * Only bind constructs instances, so each public field refers to a view that was found under the
 * root.
 */
public final class FragmentUrbanObjectsBinding implements ViewBinding {
  /**
   * Held privately and returned as a CoordinatorLayout by getRoot, which narrows the ViewBinding
   * return type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomToggleButtonGroup ctbgTabs;

  @NonNull
  public final MainFabUpView fabUp;

  @NonNull
  public final FlexboxLayout flbxContainer;

  @NonNull
  public final ImageView ivCategoriesArrow;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentUrbanObjectsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomToggleButtonGroup ctbgTabs, @NonNull MainFabUpView fabUp,
      @NonNull FlexboxLayout flbxContainer, @NonNull ImageView ivCategoriesArrow,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llEmptyView,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.ctbgTabs = ctbgTabs;
    this.fabUp = fabUp;
    this.flbxContainer = flbxContainer;
    this.ivCategoriesArrow = ivCategoriesArrow;
    this.llCategories = llCategories;
    this.llEmptyView = llEmptyView;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrbanObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is returned detached, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrbanObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated root; with true it would
    // return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.fragment_urban_objects, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrbanObjectsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so the value at a break is the one that failed. For
    // example, if ctbgTabs, fabUp and flbxContainer are found but ivCategoriesArrow is absent, id
    // is R.id.ivCategoriesArrow.
    missingId: {
      id = R.id.ctbgTabs;
      CustomToggleButtonGroup ctbgTabs = ViewBindings.findChildViewById(rootView, id);
      if (ctbgTabs == null) {
        break missingId;
      }

      id = R.id.fabUp;
      MainFabUpView fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.flbxContainer;
      FlexboxLayout flbxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flbxContainer == null) {
        break missingId;
      }

      id = R.id.ivCategoriesArrow;
      ImageView ivCategoriesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoriesArrow == null) {
        break missingId;
      }

      id = R.id.llCategories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srView;
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast requires a CoordinatorLayout
      // root.
      return new FragmentUrbanObjectsBinding((CoordinatorLayout) rootView, ctbgTabs, fabUp,
          flbxContainer, ivCategoriesArrow, llCategories, llEmptyView, rvList, srView);
    }
    // getResourceName renders the failed id as package:id/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
