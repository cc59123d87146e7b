/*
 * Binds the activity_event_filters layout, a RelativeLayout holding two buttons, a
 * CustomToggleButtonGroup, two ImageViews and two LinearLayouts. Both inflate overloads end in
 * bind, which finds the seven child views by ID in a fixed order. It stops at the first gap with a
 * NullPointerException naming that ID. The root is exposed twice, through getRoot and through the
 * public field rlRoot, and both refer to the same RelativeLayout.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup;

public final class ActivityEventFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyFilters;

  @NonNull
  public final Button btnResetFilters;

  @NonNull
  public final CustomToggleButtonGroup ctbgTabs;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivCloseScreen;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityEventFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApplyFilters,
      @NonNull Button btnResetFilters,
      @NonNull CustomToggleButtonGroup ctbgTabs,
      @NonNull ImageView ivArrowBack,
      @NonNull ImageView ivCloseScreen,
      @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.btnApplyFilters = btnApplyFilters;
    this.btnResetFilters = btnResetFilters;
    this.ctbgTabs = ctbgTabs;
    this.ivArrowBack = ivArrowBack;
    this.ivCloseScreen = ivCloseScreen;
    this.llButtons = llButtons;
    this.llContainer = llContainer;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The addView below does the attaching, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_event_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if btnApplyFilters and btnResetFilters exist but
    // ctbgTabs does not, id is left at R.id.ctbgTabs and the remaining four lookups are skipped.
    missingId: {
      id = R.id.btnApplyFilters;
      Button btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.btnResetFilters;
      Button btnResetFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilters == null) {
        break missingId;
      }

      id = R.id.ctbgTabs;
      // findChildViewById returns its generic type, so a view with this ID that is not a
      // CustomToggleButtonGroup fails with ClassCastException on this assignment.
      CustomToggleButtonGroup ctbgTabs = ViewBindings.findChildViewById(rootView, id);
      if (ctbgTabs == null) {
        break missingId;
      }

      id = R.id.ivArrowBack;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.ivCloseScreen;
      ImageView ivCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseScreen == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // rlRoot needs no lookup because findChildViewById only searches below the root, so the root
      // is cast directly; a root of another type throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ActivityEventFiltersBinding((RelativeLayout) rootView, btnApplyFilters, btnResetFilters, ctbgTabs, ivArrowBack, ivCloseScreen, llButtons, llContainer, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
