/*
 * Holds typed references to the views of the event detail layout so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves each required child by id and returns a binding, or throws NullPointerException naming
 * the first id it cannot find. The root CoordinatorLayout fills both getRoot and blurLayout, so
 * the two are one object.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.SendCommentView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.events.detail.FloatMenuView;

public final class FragmentEventDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same instance in blurLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout blurLayout;

  @NonNull
  public final SendCommentView commentView;

  @NonNull
  public final FloatMenuView floatMenu;

  @NonNull
  public final LinearLayout llFloatButtons;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final TextView tvBuyTicket;

  private FragmentEventDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout blurLayout, @NonNull SendCommentView commentView,
      @NonNull FloatMenuView floatMenu, @NonNull LinearLayout llFloatButtons,
      @NonNull FrameLayout loaderView, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView, @NonNull TextView tvBuyTicket) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.commentView = commentView;
    this.floatMenu = floatMenu;
    this.llFloatButtons = llFloatButtons;
    this.loaderView = loaderView;
    this.rvList = rvList;
    this.srView = srView;
    this.tvBuyTicket = tvBuyTicket;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, and the view stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment stays
    // false here and is done below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup, so a root of another type fails with
    // ClassCastException before any missing-id check runs.
    CoordinatorLayout blurLayout = (CoordinatorLayout) rootView;
    int id;
    // Each lookup stores its id first. A null result breaks out of this block with id still
    // holding that value, so only the first missing view in this order is reported. Example: if
    // floatMenu and rvList are both absent, the message names floatMenu.
    missingId: {
      id = R.id.commentView;
      SendCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.floatMenu;
      FloatMenuView floatMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatMenu == null) {
        break missingId;
      }

      id = R.id.llFloatButtons;
      LinearLayout llFloatButtons = ViewBindings.findChildViewById(rootView, id);
      if (llFloatButtons == null) {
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

      id = R.id.tvBuyTicket;
      TextView tvBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTicket == null) {
        break missingId;
      }

      return new FragmentEventDetailBinding((CoordinatorLayout) rootView, blurLayout, commentView,
          floatMenu, llFloatButtons, loaderView, rvList, srView, tvBuyTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
