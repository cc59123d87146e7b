/*
 * Binds the activity_choice_entity_address layout: a CoordinatorLayout root with an app bar,
 * toolbar, a filter field inside a TextInputLayout, a swipe-refresh layout, a list, an empty view
 * and a loader. inflate builds the tree and passes it to bind. bind looks up all eight children by
 * id and builds the binding only when every one is found. The first missing child stops the
 * lookups and is reported by resource name.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

public final class ActivityChoiceEntityAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Uses the app's own SimpleEmptyView class, so the layout must declare that type for this field.
   */
  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final FrameLayout loaderView;

  /**
   * Typed as the app's EmptyRecyclerView, not a plain RecyclerView, so the layout element must be
   * that class.
   */
  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final TextInputLayout tilFilter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every argument is stored as passed; bind supplies them only after each lookup returned a view.
   */
  private ActivityChoiceEntityAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SimpleEmptyView emptyView,
      @NonNull EditText etFilter, @NonNull FrameLayout loaderView,
      @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView,
      @NonNull TextInputLayout tilFilter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.etFilter = etFilter;
    this.loaderView = loaderView;
    this.rvList = rvList;
    this.srView = srView;
    this.tilFilter = tilFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceEntityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceEntityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent below only on request; a true flag with
    // a null parent throws.
    View root = inflater.inflate(R.layout.activity_choice_entity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceEntityAddressBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the child that failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name; only the first missing view is reported
      // even if several are absent.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etFilter;
      EditText etFilter = ViewBindings.findChildViewById(rootView, id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.loaderView;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // Example: if rvList is missing, the four views already found are dropped, id stays
      // R.id.rvList, and the lookups for srView, tilFilter and toolbar never run.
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

      // The text field and its TextInputLayout are looked up separately; both must exist even
      // though one usually wraps the other.
      id = R.id.tilFilter;
      TextInputLayout tilFilter = ViewBindings.findChildViewById(rootView, id);
      if (tilFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor runs only when all eight lookups succeed, so every public field of the
      // binding is non-null.
      return new ActivityChoiceEntityAddressBinding((CoordinatorLayout) rootView, appBarLayout,
          emptyView, etFilter, loaderView, rvList, srView, tilFilter, toolbar);
    }
    // Reached only through a break; getResourceName turns the stored id into the name shown in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
