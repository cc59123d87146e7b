/*
 * Binds the fragment_feed_all layout, whose root is a LinearLayout, to ten required views. These
 * are a Toolbar with a burger menu item, a share button and a city-name area, an EmptyRecyclerView
 * in a SwipeRefreshLayout with a SimpleEmptyView, a loader FrameLayout and a fab-up view. inflate
 * creates the view tree and always passes it to bind. bind looks up each id beneath the root in a
 * fixed order and either returns a fully filled binding or throws for the first id it cannot find.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.MenuItemView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

public final class FragmentFeedAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final MainFabUpView fbUp;

  @NonNull
  public final FrameLayout flCityName;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final MenuItemView miBurger;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCityName;

  /**
   * The parameter order matches the call in bind, which passes the views in lookup order. A
   * reorder here has to be mirrored there, because several parameters share a type, such as the
   * two FrameLayouts, and would swap silently.
   */
  private FragmentFeedAllBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleEmptyView emptyView, @NonNull MainFabUpView fbUp,
      @NonNull FrameLayout flCityName, @NonNull ImageButton ibShare,
      @NonNull FrameLayout loaderView, @NonNull MenuItemView miBurger,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView,
      @NonNull Toolbar toolbar, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fbUp = fbUp;
    this.flCityName = flCityName;
    this.ibShare = ibShare;
    this.loaderView = loaderView;
    this.miBurger = miBurger;
    this.rvList = rvList;
    this.srView = srView;
    this.toolbar = toolbar;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, even when attachToParent is true; the parent only
    // shapes layout params. A true flag with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_feed_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedAllBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // The order of lookups decides which id is reported. If emptyView and tvCityName were both
    // absent, the break after the first lookup would report emptyView, and tvCityName would never
    // be tried.
    missingId: {
      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fbUp;
      MainFabUpView fbUp = ViewBindings.findChildViewById(rootView, id);
      if (fbUp == null) {
        break missingId;
      }

      // flCityName and loaderView are both FrameLayouts, so only their ids keep them apart; a
      // swapped id in the layout would still pass these checks.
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

      id = R.id.loaderView;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.miBurger;
      MenuItemView miBurger = ViewBindings.findChildViewById(rootView, id);
      if (miBurger == null) {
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

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new FragmentFeedAllBinding((LinearLayout) rootView, emptyView, fbUp, flCityName,
          ibShare, loaderView, miBurger, rvList, srView, toolbar, tvCityName);
    }
    // id keeps the value from the lookup that broke out, so the message names exactly one missing
    // view, and getResourceName turns the int into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
