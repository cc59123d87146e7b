/*
 * Gives typed access to the activity_unpayment_detail tree under its CoordinatorLayout root.
 * inflate produces the tree, optionally attaches it, and delegates to bind. bind looks up the
 * required views in field order and stops at the first one missing, so any binding it returns has
 * every field set.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

/**
 * Binds activity_unpayment_detail: a CoordinatorLayout root with 4 required child views, each found by ID.
 */
public final class ActivityUnpaymentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final FrameLayout flWait;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind reaches this constructor, and only after all four lookups returned views.
   */
  private ActivityUnpaymentDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull SimpleEmptyView emptyView, @NonNull FrameLayout flWait, @NonNull EmptyRecyclerView rvList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flWait = flWait;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnpaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, hence default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnpaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. addView below attaches instead, and it throws
    // when parent is null but attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unpayment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnpaymentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id an error reports. If both emptyView and toolbar were absent,
      // only R.id.emptyView would be named.
      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.flWait;
      FrameLayout flWait = ViewBindings.findChildViewById(rootView, id);
      if (flWait == null) {
        break missingId;
      }

      id = R.id.rvList;
      // The generic lookup casts to EmptyRecyclerView, so a view of another type under this id
      // throws ClassCastException instead of breaking out.
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a different root type throws ClassCastException.
      return new ActivityUnpaymentDetailBinding((CoordinatorLayout) rootView, emptyView, flWait, rvList, toolbar);
    }
    // id holds the last attempted lookup, the one that failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
