/*
 * Gives typed access to the views of the activity_jkh_confirm_address layout, whose root must be a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind checks nine
 * required children by id in a fixed order. It returns a binding only if all nine are present, and
 * otherwise throws NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;

public final class ActivityJkhConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MainButton btnConfirm;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flErrorContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfirmTitle;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Private, so every instance comes from bind and all nine child fields hold views that bind has
   * confirmed are non-null.
   */
  private ActivityJkhConfirmAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MainButton btnConfirm,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flErrorContainer,
      @NonNull LinearLayout llContainer, @NonNull FrameLayout loaderView,
      @NonNull Toolbar toolbar, @NonNull TextView tvConfirmTitle, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnConfirm = btnConfirm;
    this.flContainer = flContainer;
    this.flErrorContainer = flErrorContainer;
    this.llContainer = llContainer;
    this.loaderView = loaderView;
    this.toolbar = toolbar;
    this.tvConfirmTitle = tvConfirmTitle;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJkhConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJkhConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params fit it; attaching is done by hand below,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jkh_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJkhConfirmAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in alphabetical id order. If both loaderView and toolbar are absent, the
    // break happens at loaderView, so only that id is reported.
    missingId: {
      id = R.id.appBarLayout;
      // Searches only below this root, so the same id name in another layout does not interfere.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MainButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flErrorContainer;
      FrameLayout flErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flErrorContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loaderView;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfirmTitle;
      TextView tvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // every child has been found.
      return new ActivityJkhConfirmAddressBinding((RelativeLayout) rootView, appBarLayout,
          btnConfirm, flContainer, flErrorContainer, llContainer, loaderView, toolbar,
          tvConfirmTitle, tvErrorMessage);
    }
    // Turns the numeric id kept from the failed step into its package:type/entry name; for
    // example, a missing btnConfirm yields a message ending in :id/btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
