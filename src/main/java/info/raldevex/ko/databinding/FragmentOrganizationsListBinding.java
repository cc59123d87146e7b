/*
 * Binds the fragment_organizations_list layout: a LinearLayout root holding an up button, a
 * category container, a list and a swipe-to-refresh container. inflate builds the tree and passes
 * its root to bind. bind looks the four views up in that order and stores them in final fields. A
 * missing view makes bind throw with that view's resource name, so a returned binding has every
 * field set.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentOrganizationsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainFabUpView fabUp;

  @NonNull
  public final LinearLayout llCategoryContainer;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  private FragmentOrganizationsListBinding(@NonNull LinearLayout rootView,
      @NonNull MainFabUpView fabUp, @NonNull LinearLayout llCategoryContainer,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.llCategoryContainer = llCategoryContainer;
    this.rvList = rvList;
    this.srView = srView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind needs instead of the
    // parent. When attachToParent is true, the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_organizations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is fabUp, llCategoryContainer, rvList, srView. id is set before each search, so
      // the first null lookup breaks out with id naming that view, and the remaining lookups are
      // skipped.
      id = R.id.fabUp;
      MainFabUpView fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.llCategoryContainer;
      // llCategoryContainer is a LinearLayout like the root, but it is found below the root by its
      // own ID, separately from the root passed in.
      LinearLayout llCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryContainer == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentOrganizationsListBinding((LinearLayout) rootView, fabUp,
          llCategoryContainer, rvList, srView);
    }
    // The message ends with the resource name of the first missing view. If llCategoryContainer is
    // absent, it names that view even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
