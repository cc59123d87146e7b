/*
 * Binds fragment_list_propolsals. Under a SwipeRefreshLayout root, bind finds fbUp, loaderView,
 * rvList and tlMyProposals by id and stores the root as srView. Lookups run in that order, and the
 * first missing view stops them with an exception naming its id. The inflate overloads build the
 * detached tree, attach it on request, then bind it.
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

import com.google.android.material.tabs.TabLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentListPropolsalsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MainFabUpView fbUp;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  /**
   * Material TabLayout found under the root; bind checks for it last, after the root cast.
   */
  @NonNull
  public final TabLayout tlMyProposals;

  private FragmentListPropolsalsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MainFabUpView fbUp, @NonNull FrameLayout loaderView,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView,
      @NonNull TabLayout tlMyProposals) {
    this.rootView = rootView;
    this.fbUp = fbUp;
    this.loaderView = loaderView;
    this.rvList = rvList;
    this.srView = srView;
    this.tlMyProposals = tlMyProposals;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPropolsalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPropolsalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_list_propolsals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPropolsalsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fbUp;
      MainFabUpView fbUp = ViewBindings.findChildViewById(rootView, id);
      if (fbUp == null) {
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

      // This cast sits between the rvList and tlMyProposals lookups, so a root of the wrong class
      // throws ClassCastException before a missing tlMyProposals would be reported.
      SwipeRefreshLayout srView = (SwipeRefreshLayout) rootView;

      // Example: if fbUp, loaderView and rvList exist but tlMyProposals does not, id ends as
      // R.id.tlMyProposals and the exception names it.
      id = R.id.tlMyProposals;
      TabLayout tlMyProposals = ViewBindings.findChildViewById(rootView, id);
      if (tlMyProposals == null) {
        break missingId;
      }

      return new FragmentListPropolsalsBinding((SwipeRefreshLayout) rootView, fbUp, loaderView,
          rvList, srView, tlMyProposals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
