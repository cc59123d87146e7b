/*
 * Binds the fragment_organization_announcement_list layout: a FrameLayout root with an up button,
 * a list and a swipe-to-refresh container. inflate creates the tree and hands its root to bind.
 * bind looks up fabUp, rvList and srView in that order and returns a binding holding all three. It
 * throws when one is missing, naming the first one not found.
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
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentOrganizationAnnouncementListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MainFabUpView fabUp;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentOrganizationAnnouncementListBinding(@NonNull FrameLayout rootView,
      @NonNull MainFabUpView fabUp, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationAnnouncementListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationAnnouncementListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root for bind. The parent
    // only supplies layout params until addView attaches the root, and that step requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_organization_announcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationAnnouncementListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. The first null lookup breaks out with that
    // ID intact and skips the rest. If only srView is absent, fabUp and rvList are found first and
    // the message names srView.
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

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentOrganizationAnnouncementListBinding((FrameLayout) rootView, fabUp, rvList,
          srView);
    }
    // The missing view's resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
