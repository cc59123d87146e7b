/*
 * Binds the fragment_events_viewed_list layout in the same way, with a CoordinatorLayout root and
 * three required views: the fab-up view, the EmptyRecyclerView and the SwipeRefreshLayout. inflate
 * always goes through bind. bind finds each view by id and creates the binding only when none is
 * missing; otherwise it throws a NullPointerException that names the missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentEventsViewedListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MainFabUpView fabUp;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentEventsViewedListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MainFabUpView fabUp, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsViewedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsViewedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching happens in
    // the next step, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_events_viewed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsViewedListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // The lookups run in a fixed order, fab, list, then refresh layout, and the first one that
    // fails is the one reported, even if later views are also missing.
    missingId: {
      id = R.id.fabUp;
      MainFabUpView fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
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

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException.
      return new FragmentEventsViewedListBinding((CoordinatorLayout) rootView, fabUp, rvList,
          srView);
    }
    // Reaching this line means a break set id to the missing view's id. getResourceName turns that
    // id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
