/*
 * Turns the base_swipe_list_fragment layout into a holder of typed references to its children.
 * Some of these children are this app's own list, empty-state and filter view classes. inflate
 * builds the tree under an optional parent and passes the root to bind. bind finds each required
 * child by id in a fixed order and throws on the first one that is missing. The returned instance
 * keeps the root and the five children as final fields for the caller.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;
import info.raldevex.ko.presentation.main.feed.news_polls.NewsPollsFiltersView;

/**
 * Only bind creates instances, through the private constructor, so a caller never sees a partly
 * filled binding.
 */
public final class BaseSwipeListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final NewsPollsFiltersView npfvFilters;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private BaseSwipeListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleEmptyView emptyView, @NonNull FrameLayout loaderView,
      @NonNull NewsPollsFiltersView npfvFilters, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loaderView = loaderView;
    this.npfvFilters = npfvFilters;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSwipeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for callers that add it somewhere
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSwipeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from returning the parent in place of the layout root. bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.base_swipe_list_fragment, parent, false);
    if (attachToParent) {
      // A null parent is allowed only when attachToParent is false. Passing true with a null
      // parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSwipeListFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups go emptyView, loaderView, npfvFilters, rvList, srView. If loaderView and rvList were
    // both absent, the search stops at loaderView and only that view is reported.
    missingId: {
      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loaderView;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.npfvFilters;
      NewsPollsFiltersView npfvFilters = ViewBindings.findChildViewById(rootView, id);
      if (npfvFilters == null) {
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

      // Reached only when all five lookups succeed. The root itself must be a FrameLayout, or the
      // cast throws ClassCastException.
      return new BaseSwipeListFragmentBinding((FrameLayout) rootView, emptyView, loaderView,
          npfvFilters, rvList, srView);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing srView
    // gives "info.raldevex.ko:id/srView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
