/*
 * Binds the tab_main_fragment layout: a CoordinatorLayout root holding an app bar, a toolbar, a
 * city-name frame with its text view, a tab strip and a CustomViewPager. Callers get the holder
 * from inflate, which delegates to bind, or from bind on a view tree they already have. bind looks
 * up the six children one by one by id and stops at the first absent one to throw. Only when all
 * six are present does it build the holder.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.CustomViewPager;

public final class TabMainFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under the id app_bar, whose name differs from this field's.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flCityName;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCityName;

  private TabMainFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout flCityName, @NonNull CustomViewPager pager,
      @NonNull TabLayout slidingTabs, @NonNull Toolbar toolbar, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flCityName = flCityName;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it separately below.
    View root = inflater.inflate(R.layout.tab_main_fragment, parent, false);
    // Requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order; for example, if app_bar and flCityName exist but pager
    // does not, the block exits at the third check with id set to R.id.pager, and slidingTabs,
    // toolbar and tvCityName are never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.flCityName;
      FrameLayout flCityName = ViewBindings.findChildViewById(rootView, id);
      if (flCityName == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.slidingTabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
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

      // A root that is not a CoordinatorLayout fails here with ClassCastException, after all six
      // lookups have succeeded.
      return new TabMainFragmentBinding((CoordinatorLayout) rootView, appBar, flCityName, pager,
          slidingTabs, toolbar, tvCityName);
    }
    // The message names only the first missing view; later ones stay unchecked until it is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
