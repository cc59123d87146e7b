/*
 * Binds the fragment_works_list_archive layout and exposes eight required views under a
 * RelativeLayout root. Among them are a MainFabUpView, an EmptyRecyclerView, a SwipeRefreshLayout,
 * a loader FrameLayout and an empty-state LinearLayout, plus an icon and two text views. Both
 * inflate overloads build the tree and hand it to bind. bind looks up the children one by one in a
 * fixed order and constructs the binding only if all of them exist. The binding keeps only these
 * references.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

public final class FragmentWorksListArchiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to RelativeLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MainFabUpView fabUp;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final TextView tvServiceDate;

  @NonNull
  public final TextView tvServiceName;

  private FragmentWorksListArchiveBinding(@NonNull RelativeLayout rootView,
      @NonNull MainFabUpView fabUp, @NonNull ImageView ivServiceIcon,
      @NonNull LinearLayout llEmptyView, @NonNull FrameLayout loaderView,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView,
      @NonNull TextView tvServiceDate, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.ivServiceIcon = ivServiceIcon;
    this.llEmptyView = llEmptyView;
    this.loaderView = loaderView;
    this.rvList = rvList;
    this.srView = srView;
    this.tvServiceDate = tvServiceDate;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorksListArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, which leaves the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksListArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the root is never attached automatically; a non-null
    // parent only provides layout params, and the addView below does the attach, failing if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_works_list_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksListArchiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is fabUp, ivServiceIcon, llEmptyView, loaderView, rvList, srView,
    // tvServiceDate, tvServiceName. Example: with the first three present and loaderView absent,
    // id is R.id.loaderView at exit, and the last four are never searched.
    missingId: {
      id = R.id.fabUp;
      MainFabUpView fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.ivServiceIcon;
      ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.loaderView;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // Each lookup reuses the same id variable, so after every assignment id names the view
      // currently being searched; that is what lets the code after the block report the right
      // view.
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

      id = R.id.tvServiceDate;
      TextView tvServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDate == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so each @NonNull field holds a real view,
      // and a wrong root type is noticed only after every child has been found.
      return new FragmentWorksListArchiveBinding((RelativeLayout) rootView, fabUp, ivServiceIcon,
          llEmptyView, loaderView, rvList, srView, tvServiceDate, tvServiceName);
    }
    // Turns the id left by the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
