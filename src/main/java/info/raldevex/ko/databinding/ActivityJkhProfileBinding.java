/*
 * Maps the activity_jkh_profile layout onto eleven final fields: the CoordinatorLayout root plus
 * ten children, including a MaterialButton, the SwipeRefreshLayout srView, the EmptyRecyclerView
 * rvList, a SimpleEmptyView and toolbar. The inflate overloads build the tree and call bind. bind
 * resolves each child by ID in a fixed order, from btnConnectAddress to tvPhoneNumber, and builds
 * the binding only when all ten are present. The first absent ID ends bind with a
 * NullPointerException naming it, and no partial binding is returned.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

/**
 * Binds activity_jkh_profile: a CoordinatorLayout root with 10 required child views, each found by ID.
 */
public final class ActivityJkhProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnConnectAddress;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final RelativeLayout rlPolicy;

  @NonNull
  public final RelativeLayout rlPublicOffer;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityJkhProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnConnectAddress, @NonNull FrameLayout container, @NonNull SimpleEmptyView emptyView, @NonNull LinearLayout llPhoneContainer, @NonNull RelativeLayout rlPolicy, @NonNull RelativeLayout rlPublicOffer, @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView, @NonNull Toolbar toolbar, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnConnectAddress = btnConnectAddress;
    this.container = container;
    this.emptyView = emptyView;
    this.llPhoneContainer = llPhoneContainer;
    this.rlPolicy = rlPolicy;
    this.rlPublicOffer = rlPublicOffer;
    this.rvList = rvList;
    this.srView = srView;
    this.toolbar = toolbar;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJkhProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJkhProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root, while attachToRoot
    // false keeps the view unattached, so bind receives the CoordinatorLayout itself.
    View root = inflater.inflate(R.layout.activity_jkh_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJkhProfileBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share the label. With rlPolicy missing, the first four succeed, id stays
    // R.id.rlPolicy, and the last five lookups are never made.
    missingId: {
      id = R.id.btnConnectAddress;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so the IDs looked up here must sit below the CoordinatorLayout.
      MaterialButton btnConnectAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectAddress == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llPhoneContainer;
      LinearLayout llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = R.id.rlPolicy;
      RelativeLayout rlPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPolicy == null) {
        break missingId;
      }

      id = R.id.rlPublicOffer;
      RelativeLayout rlPublicOffer = ViewBindings.findChildViewById(rootView, id);
      if (rlPublicOffer == null) {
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

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the NonNull fields; the root cast
      // throws ClassCastException if the layout root is another type.
      return new ActivityJkhProfileBinding((CoordinatorLayout) rootView, btnConnectAddress, container, emptyView, llPhoneContainer, rlPolicy, rlPublicOffer, rvList, srView, toolbar, tvPhoneNumber);
    }
    // Converts the integer ID into a readable resource name for the message; callers see a missing
    // view as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
