/*
 * Binds the fragment_feed layout, whose root is a CoordinatorLayout, to a background image, a
 * RecyclerView, a SwipeRefreshLayout and two included headers. The headers are exposed as
 * ViewMainHeaderBinding and ViewUpdateHeaderBinding objects rather than raw views. bind finds each
 * child by id and wraps each header view by calling that binding's own bind. The whole binding is
 * built only after every lookup succeeds, and a missing id ends in a NullPointerException that
 * names it.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  /**
   * This field holds a binding object, not a View, so callers reach the header's child views
   * through it.
   */
  @NonNull
  public final ViewMainHeaderBinding mainHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final ViewUpdateHeaderBinding updateHeader;

  private FragmentFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ViewMainHeaderBinding mainHeader,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srView,
      @NonNull ViewUpdateHeaderBinding updateHeader) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.mainHeader = mainHeader;
    this.rvList = rvList;
    this.srView = srView;
    this.updateHeader = updateHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below attaches only when asked; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.mainHeader;
      // The lookup asks only for a View here because the result is passed to
      // ViewMainHeaderBinding.bind. The null check must come first so that a missing header is
      // reported under R.id.mainHeader.
      View mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }
      // This call runs before the rvList lookup, so any exception it raises surfaces before the
      // later views are checked.
      ViewMainHeaderBinding binding_mainHeader = ViewMainHeaderBinding.bind(mainHeader);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srView;
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.updateHeader;
      View updateHeader = ViewBindings.findChildViewById(rootView, id);
      if (updateHeader == null) {
        break missingId;
      }
      // Like the main header, the update header is wrapped only after its own null check and comes
      // last in the lookup order.
      ViewUpdateHeaderBinding binding_updateHeader = ViewUpdateHeaderBinding.bind(updateHeader);

      // The cast assumes a CoordinatorLayout root; any other root type throws ClassCastException.
      return new FragmentFeedBinding((CoordinatorLayout) rootView, ivBackground,
          binding_mainHeader, rvList, srView, binding_updateHeader);
    }
    // id holds the last id set before the break, so a missing updateHeader produces a message
    // naming R.id.updateHeader's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
