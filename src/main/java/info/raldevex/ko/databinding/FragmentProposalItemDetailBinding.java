/*
 * Gives typed access to the five views of the fragment_proposal_item_detail layout: a comment
 * input, an empty-state view, a loader container, a list and its refresh container. The inflate
 * overloads create the layout and delegate to bind. bind finds each child by id, fails on the
 * first one missing, and only then casts the root and builds the instance.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class FragmentProposalItemDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SendCommentView commentView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentProposalItemDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SendCommentView commentView, @NonNull SimpleEmptyView emptyView,
      @NonNull FrameLayout loaderView, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.emptyView = emptyView;
    this.loaderView = loaderView;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProposalItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProposalItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and attaching happens through addView. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_proposal_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProposalItemDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commentView;
      // The lookup result is generic, so a view with this id but another class throws
      // ClassCastException on assignment instead of taking the break.
      SendCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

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

      return new FragmentProposalItemDetailBinding((CoordinatorLayout) rootView, commentView,
          emptyView, loaderView, rvList, srView);
    }
    // id keeps the last id tried. If commentView, emptyView and loaderView are found but rvList is
    // not, the message ends in <package>:id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
