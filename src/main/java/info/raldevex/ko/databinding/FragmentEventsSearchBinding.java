/*
 * Binds the search screen layout, exposing twenty-one views found by id plus the LinearLayout
 * root. The inflate overloads produce the tree and pass its root to bind. bind checks each child
 * in field order and either returns a full binding or throws NullPointerException with the
 * resource name of the first id it could not resolve. The root is cast once and used for both
 * rootView and clSearchContainer, so those two fields share one instance.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import info.raldevex.ko.presentation.common.MainFabUpView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

import soft.eac.customviews.BgShapeView;
import soft.eac.customviews.ViewSwitcherView;

public final class FragmentEventsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * bsvClearHistorySearch and bsvShapeSearch share the BgShapeView type; each is resolved by its
   * own id.
   */
  @NonNull
  public final BgShapeView bsvClearHistorySearch;

  @NonNull
  public final BgShapeView bsvShapeSearch;

  /**
   * Not a child lookup: bind assigns the root here, so this field and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout clSearchContainer;

  @NonNull
  public final CardView cvButtonBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MainFabUpView fbUp;

  @NonNull
  public final LinearLayout flowContainer;

  @NonNull
  public final AppCompatImageView ivIconClear;

  @NonNull
  public final AppCompatImageView ivIconSearch;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHistoryAndTitle;

  @NonNull
  public final LinearLayout llHistoryContainer;

  @NonNull
  public final LinearLayout llNothingFound;

  @NonNull
  public final LinearLayout llSearchBar;

  /**
   * Resolved as a ScrollView: the view carrying this id must be a ScrollView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView rvHistorySearchList;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPopularEvents;

  @NonNull
  public final TextView tvTitleHistorySearch;

  @NonNull
  public final ViewSwitcherView vsvClearOrSearch;

  private FragmentEventsSearchBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BgShapeView bsvClearHistorySearch, @NonNull BgShapeView bsvShapeSearch,
      @NonNull LinearLayout clSearchContainer, @NonNull CardView cvButtonBack,
      @NonNull EditText etSearch, @NonNull MainFabUpView fbUp, @NonNull LinearLayout flowContainer,
      @NonNull AppCompatImageView ivIconClear, @NonNull AppCompatImageView ivIconSearch,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llHistoryAndTitle,
      @NonNull LinearLayout llHistoryContainer, @NonNull LinearLayout llNothingFound,
      @NonNull LinearLayout llSearchBar, @NonNull ScrollView rvHistorySearchList,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView,
      @NonNull Toolbar toolbar, @NonNull TextView tvPopularEvents,
      @NonNull TextView tvTitleHistorySearch, @NonNull ViewSwitcherView vsvClearOrSearch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bsvClearHistorySearch = bsvClearHistorySearch;
    this.bsvShapeSearch = bsvShapeSearch;
    this.clSearchContainer = clSearchContainer;
    this.cvButtonBack = cvButtonBack;
    this.etSearch = etSearch;
    this.fbUp = fbUp;
    this.flowContainer = flowContainer;
    this.ivIconClear = ivIconClear;
    this.ivIconSearch = ivIconSearch;
    this.llContainer = llContainer;
    this.llHistoryAndTitle = llHistoryAndTitle;
    this.llHistoryContainer = llHistoryContainer;
    this.llNothingFound = llNothingFound;
    this.llSearchBar = llSearchBar;
    this.rvHistorySearchList = rvHistorySearchList;
    this.rvList = rvList;
    this.srView = srView;
    this.toolbar = toolbar;
    this.tvPopularEvents = tvPopularEvents;
    this.tvTitleHistorySearch = tvTitleHistorySearch;
    this.vsvClearOrSearch = vsvClearOrSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing receives the root here. The caller attaches getRoot() itself, or returns it to a
    // framework that does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout's own root, which bind needs.
    // Passing parent still lets the inflater produce layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_events_search, parent, false);
    // Requires a non-null parent when attachToParent is true. The root is appended as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsSearchBinding bind(@NonNull View rootView) {
    // After any break this holds the id of the lookup that failed.
    int id;
    // Checks run in field order. If etSearch and toolbar are both missing, etSearch comes first
    // and is the one named in the exception, and no later lookup runs.
    missingId: {
      id = R.id.appbar;
      // A null from findChildViewById means no descendant carries the id, which triggers the break
      // below.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bsvClearHistorySearch;
      BgShapeView bsvClearHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvClearHistorySearch == null) {
        break missingId;
      }

      id = R.id.bsvShapeSearch;
      BgShapeView bsvShapeSearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvShapeSearch == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a LinearLayout throws
      // ClassCastException only after appbar and both BgShapeView lookups succeed, and before
      // cvButtonBack is checked.
      LinearLayout clSearchContainer = (LinearLayout) rootView;

      id = R.id.cvButtonBack;
      CardView cvButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (cvButtonBack == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fbUp;
      MainFabUpView fbUp = ViewBindings.findChildViewById(rootView, id);
      if (fbUp == null) {
        break missingId;
      }

      id = R.id.flowContainer;
      LinearLayout flowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowContainer == null) {
        break missingId;
      }

      id = R.id.ivIconClear;
      AppCompatImageView ivIconClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClear == null) {
        break missingId;
      }

      id = R.id.ivIconSearch;
      AppCompatImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llHistoryAndTitle;
      LinearLayout llHistoryAndTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryAndTitle == null) {
        break missingId;
      }

      id = R.id.llHistoryContainer;
      LinearLayout llHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryContainer == null) {
        break missingId;
      }

      id = R.id.llNothingFound;
      LinearLayout llNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (llNothingFound == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.rvHistorySearchList;
      ScrollView rvHistorySearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistorySearchList == null) {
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

      id = R.id.tvPopularEvents;
      TextView tvPopularEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularEvents == null) {
        break missingId;
      }

      id = R.id.tvTitleHistorySearch;
      TextView tvTitleHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistorySearch == null) {
        break missingId;
      }

      id = R.id.vsvClearOrSearch;
      ViewSwitcherView vsvClearOrSearch = ViewBindings.findChildViewById(rootView, id);
      if (vsvClearOrSearch == null) {
        break missingId;
      }

      // clSearchContainer is passed twice: once as the private root and once as the public field
      // of the same name.
      return new FragmentEventsSearchBinding(clSearchContainer, appbar, bsvClearHistorySearch,
          bsvShapeSearch, clSearchContainer, cvButtonBack, etSearch, fbUp, flowContainer, ivIconClear,
          ivIconSearch, llContainer, llHistoryAndTitle, llHistoryContainer, llNothingFound,
          llSearchBar, rvHistorySearchList, rvList, srView, toolbar, tvPopularEvents,
          tvTitleHistorySearch, vsvClearOrSearch);
    }
    // The label and this local share the name missingId without conflict, since Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so callers of inflate and bind need no throws clause. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
