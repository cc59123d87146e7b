/*
 * Wraps the address-choice layout, whose root is a CoordinatorLayout, and exposes its eight
 * required child views as final fields. Both inflate overloads end in bind. bind looks up every
 * child under the root in a fixed order, then either builds the holder or throws naming the first
 * ID not found. Fields are set once in the private constructor, so a holder stays tied to the one
 * tree it was bound from.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

public final class ActivityJkhChoiceEntityAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextInputLayout tilFilter;

  @NonNull
  public final Toolbar toolbar;

  private ActivityJkhChoiceEntityAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SimpleEmptyView emptyView,
      @NonNull EditText etFilter, @NonNull FrameLayout loaderView, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextInputLayout tilFilter,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.etFilter = etFilter;
    this.loaderView = loaderView;
    this.rvList = rvList;
    this.swipeToRefresh = swipeToRefresh;
    this.tilFilter = tilFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJkhChoiceEntityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJkhChoiceEntityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the root gets layout params derived from
    // parent but is added only by the explicit addView below. That step requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jkh_choice_entity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJkhChoiceEntityAddressBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the view that was
    // not found. Because lookups run in this order, if both emptyView and rvList were absent the
    // message would name emptyView, and the later lookups would never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etFilter;
      EditText etFilter = ViewBindings.findChildViewById(rootView, id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.loaderView;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tilFilter;
      TextInputLayout tilFilter = ViewBindings.findChildViewById(rootView, id);
      if (tilFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a tree whose top view is another type fails here
      // with a ClassCastException, even if every child was found.
      return new ActivityJkhChoiceEntityAddressBinding((CoordinatorLayout) rootView, appBarLayout,
          emptyView, etFilter, loaderView, rvList, swipeToRefresh, tilFilter, toolbar);
    }
    // Only reached through a break. getResourceName turns the failing ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
