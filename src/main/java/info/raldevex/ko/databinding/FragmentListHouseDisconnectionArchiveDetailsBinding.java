/*
 * Binds fragment_list_house_disconnection_archive_details, whose root is a SwipeRefreshLayout with
 * a SendCommentView, a FrameLayout and an EmptyRecyclerView among its descendants. bind looks them
 * up in the order commentView, rlRoot, rvList and throws on the first one absent, naming its id.
 * srView is the root itself. inflate creates the detached tree, attaches it only on request, then
 * binds it.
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
import info.raldevex.ko.presentation.common.SendCommentView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentListHouseDisconnectionArchiveDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SendCommentView commentView;

  /**
   * Found by the id rlRoot under the root; it is a child FrameLayout, distinct from the
   * SwipeRefreshLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentListHouseDisconnectionArchiveDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SendCommentView commentView, @NonNull FrameLayout rlRoot,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.rlRoot = rlRoot;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListHouseDisconnectionArchiveDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListHouseDisconnectionArchiveDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens on the next lines and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_list_house_disconnection_archive_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListHouseDisconnectionArchiveDetailsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Example: with commentView found but rlRoot missing, id still equals R.id.rlRoot when the
    // break runs, so the message names rlRoot and rvList is never searched.
    missingId: {
      id = R.id.commentView;
      SendCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      FrameLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById only searches below
      // rootView and would not find it.
      SwipeRefreshLayout srView = (SwipeRefreshLayout) rootView;

      return new FragmentListHouseDisconnectionArchiveDetailsBinding((SwipeRefreshLayout) rootView,
          commentView, rlRoot, rvList, srView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
