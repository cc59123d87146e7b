/*
 * Holds typed references to the views of the fragment_events_taged_list layout, whose root is a
 * CoordinatorLayout holding a fab-up view, an EmptyRecyclerView list, a SwipeRefreshLayout and a
 * Toolbar. Both inflate methods end in bind, and bind can also be called on a view tree that
 * already exists. bind creates an instance only after all four lookups succeed, so every public
 * field is non-null for the instance's whole life.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentEventsTagedListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MainFabUpView fabUp;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes in
   * only views it has already checked for null.
   */
  private FragmentEventsTagedListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MainFabUpView fabUp, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.rvList = rvList;
    this.srView = srView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsTagedListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsTagedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the parent only shapes the root's
    // layout params and the view is added by hand below. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_events_taged_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsTagedListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEventsTagedListBinding((CoordinatorLayout) rootView, fabUp, rvList, srView,
          toolbar);
    }
    // id still holds the id of the lookup that failed, so the message names that view; if only the
    // list is absent, id is R.id.rvList and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
