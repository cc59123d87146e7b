/*
 * Wraps the fragment_feeds view tree, whose root must be a CoordinatorLayout, and exposes 11 of
 * its child views as public final fields, several typed with the app's own view classes. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up each child by id
 * in turn and constructs the binding only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.MenuItemView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

@SuppressWarnings("all")
public final class FragmentFeedsBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Views typed with the app's classes, such as emptyView, fbUp, miBurger and rvList, must be of
   * those exact classes or subclasses in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final MainFabUpView fbUp;

  @NonNull
  public final FrameLayout flCityName;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final MenuItemView miBurger;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvNewContent;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private FragmentFeedsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SimpleEmptyView emptyView, @NonNull MainFabUpView fbUp,
      @NonNull FrameLayout flCityName, @NonNull ImageButton ibShare,
      @NonNull MenuItemView miBurger, @NonNull ProgressBar pbWait, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView, @NonNull Toolbar toolbar, @NonNull TextView tvCityName,
      @NonNull TextView tvNewContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fbUp = fbUp;
    this.flCityName = flCityName;
    this.ibShare = ibShare;
    this.miBurger = miBurger;
    this.pbWait = pbWait;
    this.rvList = rvList;
    this.srView = srView;
    this.toolbar = toolbar;
    this.tvCityName = tvCityName;
    this.tvNewContent = tvNewContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root itself; if it were true,
    // inflate would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends early on the first null lookup, leaving id set to that view's id for the
    // error message below.
    missingId: {
      id = R.id.emptyView;
      // Each lookup searches below rootView only, so the root's own id is never checked.
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fbUp;
      MainFabUpView fbUp = ViewBindings.findChildViewById(rootView, id);
      if (fbUp == null) {
        break missingId;
      }

      id = R.id.flCityName;
      FrameLayout flCityName = ViewBindings.findChildViewById(rootView, id);
      if (flCityName == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.miBurger;
      MenuItemView miBurger = ViewBindings.findChildViewById(rootView, id);
      if (miBurger == null) {
        break missingId;
      }

      id = R.id.pbWait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // tvNewContent is checked last, so it is reported only when all ten earlier lookups have
      // succeeded.
      id = R.id.tvNewContent;
      TextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContent == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, which throws ClassCastException if the layout uses a
      // different root type.
      return new FragmentFeedsBinding((CoordinatorLayout) rootView, emptyView, fbUp, flCityName,
          ibShare, miBurger, pbWait, rvList, srView, toolbar, tvCityName, tvNewContent);
    }
    // Converts the failing id to its resource name, for example one ending in id/srView when
    // srView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
