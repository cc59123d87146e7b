/*
 * Binds the item_main_widget_works_service layout to typed fields. The layout holds a FrameLayout
 * root, a dashed divider, a clickable FrameLayout, three image views, a LinearLayout info group,
 * an address text view of the project's own type and three plain TextViews. inflate builds the
 * tree and calls bind. bind resolves every required descendant by id, in declaration order, before
 * the private constructor copies the references into final fields. If any lookup comes back null,
 * nothing is built and a NullPointerException names the id that failed.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.DashedLineView;
import info.raldevex.ko.presentation.main.feed.widgets.works.FormatedAdressTextView;

public final class ItemMainWidgetWorksServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DashedLineView dlvDivider;

  @NonNull
  public final FrameLayout flClickContainer;

  /**
   * This field is filled by casting the root, so it is the same object getRoot returns, not a
   * separate child.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivEmergencyService;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final ImageView ivShowServiceDetail;

  @NonNull
  public final LinearLayout llWorkInfo;

  /**
   * The field is declared as the project's own address view type, so the view inflated under
   * tvAdress must be that class. The generic lookup result is cast on assignment in bind and
   * throws ClassCastException otherwise.
   */
  @NonNull
  public final FormatedAdressTextView tvAdress;

  @NonNull
  public final TextView tvEmergencyService;

  @NonNull
  public final TextView tvServiceDate;

  @NonNull
  public final TextView tvServiceName;

  private ItemMainWidgetWorksServiceBinding(@NonNull FrameLayout rootView,
      @NonNull DashedLineView dlvDivider, @NonNull FrameLayout flClickContainer,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivEmergencyService,
      @NonNull ImageView ivServiceIcon, @NonNull ImageView ivShowServiceDetail,
      @NonNull LinearLayout llWorkInfo, @NonNull FormatedAdressTextView tvAdress,
      @NonNull TextView tvEmergencyService, @NonNull TextView tvServiceDate,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.dlvDivider = dlvDivider;
    this.flClickContainer = flClickContainer;
    this.flRoot = flRoot;
    this.ivEmergencyService = ivEmergencyService;
    this.ivServiceIcon = ivServiceIcon;
    this.ivShowServiceDetail = ivShowServiceDetail;
    this.llWorkInfo = llWorkInfo;
    this.tvAdress = tvAdress;
    this.tvEmergencyService = tvEmergencyService;
    this.tvServiceDate = tvServiceDate;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWidgetWorksServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetWorksServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. attachToParent true then
    // adds it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_main_widget_works_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetWorksServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step first sets id, then looks the view up, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.dlvDivider;
      DashedLineView dlvDivider = ViewBindings.findChildViewById(rootView, id);
      if (dlvDivider == null) {
        break missingId;
      }

      id = R.id.flClickContainer;
      FrameLayout flClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (flClickContainer == null) {
        break missingId;
      }

      // The root is cast between lookups, without touching id. If the root is not a FrameLayout,
      // the failure is a ClassCastException thrown here rather than the message at the end.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivEmergencyService;
      ImageView ivEmergencyService = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencyService == null) {
        break missingId;
      }

      id = R.id.ivServiceIcon;
      ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.ivShowServiceDetail;
      ImageView ivShowServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivShowServiceDetail == null) {
        break missingId;
      }

      id = R.id.llWorkInfo;
      LinearLayout llWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWorkInfo == null) {
        break missingId;
      }

      id = R.id.tvAdress;
      // findChildViewById is generic, so the assignment below casts to the declared type. A view
      // with this id but another class fails with ClassCastException, not the null branch.
      FormatedAdressTextView tvAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tvEmergencyService;
      TextView tvEmergencyService = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyService == null) {
        break missingId;
      }

      id = R.id.tvServiceDate;
      TextView tvServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDate == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root is passed twice, once as
      // rootView and once as flRoot.
      return new ItemMainWidgetWorksServiceBinding((FrameLayout) rootView, dlvDivider,
          flClickContainer, flRoot, ivEmergencyService, ivServiceIcon, ivShowServiceDetail,
          llWorkInfo, tvAdress, tvEmergencyService, tvServiceDate, tvServiceName);
    }
    // This is reached only through a break, with id holding the failed lookup. For example, a
    // layout without dlvDivider ends with id equal to R.id.dlvDivider before any other lookup
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
