/*
 * Binds the events screen layout to typed fields for its app bar, toolbar, card, image,
 * containers, list with a SwipeRefreshLayout, and several custom views. The inflate overloads
 * create the tree from the layout resource and pass its root to bind; bind can also be called on a
 * view inflated elsewhere. bind resolves thirteen children by id in a fixed order and builds the
 * binding only when all are present. Otherwise it throws NullPointerException carrying the
 * resource name of the first absent id. The LinearLayout root is kept privately and exposed
 * through getRoot.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup;
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.events.filters.EventFiltersView;
import info.raldevex.ko.presentation.views.Stories.StoriesWidgetView;

import soft.eac.customviews.ForwardView;

public final class FragmentEventsBinding implements ViewBinding {
  /**
   * Unlike the public fields, this one is reached only through getRoot. bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView civFavoriteEvents;

  @NonNull
  public final CustomToggleButtonGroup ctbgTabs;

  @NonNull
  public final EventFiltersView eventFilters;

  @NonNull
  public final MainFabUpView fbUp;

  @NonNull
  public final ForwardView forwardView;

  @NonNull
  public final AppCompatImageView ivHaveFavorites;

  @NonNull
  public final LinearLayout llTabsContainer;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final StoriesWidgetView swvStories;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEventsNotFound;

  private FragmentEventsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CardView civFavoriteEvents, @NonNull CustomToggleButtonGroup ctbgTabs,
      @NonNull EventFiltersView eventFilters, @NonNull MainFabUpView fbUp,
      @NonNull ForwardView forwardView, @NonNull AppCompatImageView ivHaveFavorites,
      @NonNull LinearLayout llTabsContainer, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView, @NonNull StoriesWidgetView swvStories,
      @NonNull Toolbar toolbar, @NonNull TextView tvEventsNotFound) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.civFavoriteEvents = civFavoriteEvents;
    this.ctbgTabs = ctbgTabs;
    this.eventFilters = eventFilters;
    this.fbUp = fbUp;
    this.forwardView = forwardView;
    this.ivHaveFavorites = ivHaveFavorites;
    this.llTabsContainer = llTabsContainer;
    this.rvList = rvList;
    this.srView = srView;
    this.swvStories = swvStories;
    this.toolbar = toolbar;
    this.tvEventsNotFound = tvEventsNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. With true it would
    // return parent, and bind would search the parent's tree and cast the parent.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; after a break it is the id reported as
    // missing.
    int id;
    // Lookup order matters only for the error. With toolbar and fbUp both absent, fbUp is checked
    // first and is the one named; no later lookups run.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view below rootView has the id. The result type is
      // inferred from the variable, so a view of another class carrying this id throws
      // ClassCastException here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.civFavoriteEvents;
      CardView civFavoriteEvents = ViewBindings.findChildViewById(rootView, id);
      if (civFavoriteEvents == null) {
        break missingId;
      }

      id = R.id.ctbgTabs;
      CustomToggleButtonGroup ctbgTabs = ViewBindings.findChildViewById(rootView, id);
      if (ctbgTabs == null) {
        break missingId;
      }

      id = R.id.eventFilters;
      EventFiltersView eventFilters = ViewBindings.findChildViewById(rootView, id);
      if (eventFilters == null) {
        break missingId;
      }

      id = R.id.fbUp;
      MainFabUpView fbUp = ViewBindings.findChildViewById(rootView, id);
      if (fbUp == null) {
        break missingId;
      }

      id = R.id.forwardView;
      ForwardView forwardView = ViewBindings.findChildViewById(rootView, id);
      if (forwardView == null) {
        break missingId;
      }

      id = R.id.ivHaveFavorites;
      AppCompatImageView ivHaveFavorites = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveFavorites == null) {
        break missingId;
      }

      id = R.id.llTabsContainer;
      LinearLayout llTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabsContainer == null) {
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

      id = R.id.swvStories;
      StoriesWidgetView swvStories = ViewBindings.findChildViewById(rootView, id);
      if (swvStories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEventsNotFound;
      TextView tvEventsNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsNotFound == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed. A root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view error.
      return new FragmentEventsBinding((LinearLayout) rootView, appbar, civFavoriteEvents, ctbgTabs,
          eventFilters, fbUp, forwardView, ivHaveFavorites, llTabsContainer, rvList, srView,
          swvStories, toolbar, tvEventsNotFound);
    }
    // Reached only via a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
