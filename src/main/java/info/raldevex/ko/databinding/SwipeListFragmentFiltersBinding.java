/*
 * Binds the swipe_list_fragment_filters layout, whose root is a SwipeRefreshLayout holding an
 * empty-state view, an EmptyRecyclerView list and a title TextView. inflate builds the view tree
 * and hands it to bind, which resolves the three children by id and takes the swipe-refresh view
 * from the root itself. So getRoot and srView return the same object, and settings made through
 * either affect one widget.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

public final class SwipeListFragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final TextView tvTitle;

  private SwipeListFragmentFiltersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SimpleEmptyView emptyView, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvList = rvList;
    this.srView = srView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListFragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeListFragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null,
    // since the view is added to it below.
    View root = inflater.inflate(R.layout.swipe_list_fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListFragmentFiltersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw can name the first child that was not
    // found.
    int id;
    missingId: {
      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The lookups run in order emptyView, rvList, tvTitle; if emptyView is missing, rvList and
      // tvTitle are never looked up.
      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root layout itself is the swipe-refresh view
      SwipeRefreshLayout srView = (SwipeRefreshLayout) rootView;

      // srView is taken by cast and needs no id check, so only emptyView, rvList and tvTitle can
      // reach the throw.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here, giving the same instance as srView.
      return new SwipeListFragmentFiltersBinding((SwipeRefreshLayout) rootView, emptyView, rvList,
          srView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
