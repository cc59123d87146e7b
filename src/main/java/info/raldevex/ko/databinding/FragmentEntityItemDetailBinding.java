/*
 * Wraps the fragment_entity_item_detail layout in a holder with a FrameLayout root and seven typed
 * children, among them an AppBarLayout, a Toolbar, a SwipeRefreshLayout and the app's own
 * SendCommentView, EmptyRecyclerView and SimpleEmptyView. Both inflate overloads end in bind,
 * which looks the children up below the root in declaration order. Only when all seven are found
 * does it call the private constructor; otherwise it raises a NullPointerException naming the
 * first missing id, so no holder exists with a null field.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.SendCommentView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

public final class FragmentEntityItemDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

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

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as bind found them; no view is created or changed here.
   */
  private FragmentEntityItemDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SendCommentView commentView,
      @NonNull SimpleEmptyView emptyView, @NonNull FrameLayout loaderView,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commentView = commentView;
    this.emptyView = emptyView;
    this.loaderView = loaderView;
    this.rvList = rvList;
    this.srView = srView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntityItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root at this point; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.fragment_entity_item_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntityItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Seven sequential checks share one exit: the first null result records its id and breaks
    // here, skipping the later lookups.
    missingId: {
      com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        id = R.id.appBarLayout;
        break missingId;
      }
      info.raldevex.ko.presentation.common.SendCommentView commentView = ViewBindings.findChildViewById(rootView, R.id.commentView);
      if (commentView == null) {
        id = R.id.commentView;
        break missingId;
      }
      info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
      if (emptyView == null) {
        id = R.id.emptyView;
        break missingId;
      }
      android.widget.FrameLayout loaderView = ViewBindings.findChildViewById(rootView, R.id.loaderView);
      if (loaderView == null) {
        id = R.id.loaderView;
        break missingId;
      }
      // The result is cast to EmptyRecyclerView on assignment, so a view with this id but another
      // class fails with a ClassCastException instead of being reported as missing.
      info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
      if (rvList == null) {
        id = R.id.rvList;
        break missingId;
      }
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, R.id.srView);
      if (srView == null) {
        id = R.id.srView;
        break missingId;
      }
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // Reached only after all seven lookups passed; the cast requires the root to be a
      // FrameLayout.
      return new FragmentEntityItemDetailBinding((FrameLayout) rootView, appBarLayout, commentView,
          emptyView, loaderView, rvList, srView, toolbar);
    }
    // For example, if only toolbar were absent, the six earlier checks pass, id becomes
    // R.id.toolbar and the message ends with its entry name, toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
