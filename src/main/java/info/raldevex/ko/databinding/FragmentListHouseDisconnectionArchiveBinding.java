/*
 * Binds fragment_list_house_disconnection_archive, a SwipeRefreshLayout holding one
 * EmptyRecyclerView. bind checks for rvList among the root's descendants and throws, naming the
 * id, if it is absent. Otherwise it returns a binding whose srView field is the root itself.
 * inflate creates the tree detached, adds it to the parent if asked, then calls bind.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentListHouseDisconnectionArchiveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentListHouseDisconnectionArchiveBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListHouseDisconnectionArchiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListHouseDisconnectionArchiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so attachToParent set to true with a null parent fails
    // at the addView call below.
    View root = inflater.inflate(R.layout.fragment_list_house_disconnection_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListHouseDisconnectionArchiveBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // srView is the root cast, not a child, so it needs no null check; both srView and getRoot()
      // refer to the same view.
      SwipeRefreshLayout srView = (SwipeRefreshLayout) rootView;

      return new FragmentListHouseDisconnectionArchiveBinding((SwipeRefreshLayout) rootView, rvList,
          srView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
