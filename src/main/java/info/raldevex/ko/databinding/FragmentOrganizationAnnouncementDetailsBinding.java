/*
 * Binds the fragment_organization_announcement_details layout: a CoordinatorLayout root holding a
 * comment entry view, an empty-state view, a list and a swipe-to-refresh container. inflate builds
 * the tree and passes its root to bind. bind finds the four views in that order and passes them to
 * the private constructor. Any missing view ends bind with a NullPointerException naming it, so a
 * returned binding holds no null field.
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
import info.raldevex.ko.presentation.common.SendCommentView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

public final class FragmentOrganizationAnnouncementDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SendCommentView commentView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentOrganizationAnnouncementDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SendCommentView commentView, @NonNull SimpleEmptyView emptyView,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.emptyView = emptyView;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationAnnouncementDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationAnnouncementDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, not the parent, for bind.
    // Attaching is done by hand below, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_organization_announcement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationAnnouncementDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so the break reports the earliest missing view. For
    // example, if commentView and emptyView are found but rvList is not, the message names rvList
    // and srView is not searched.
    missingId: {
      id = R.id.commentView;
      SendCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      // The cast requires a CoordinatorLayout root, and all four references are non-null at this
      // point.
      return new FragmentOrganizationAnnouncementDetailsBinding((CoordinatorLayout) rootView,
          commentView, emptyView, rvList, srView);
    }
    // Converts the remaining ID into its resource name, which ends in id/rvList in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
