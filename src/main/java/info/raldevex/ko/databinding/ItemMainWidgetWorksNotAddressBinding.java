/*
 * Binds the item_main_widget_works_not_address layout to typed fields. The layout has a
 * FrameLayout root, an action MaterialButton, an emergency-service icon and label, and service
 * name and date texts. The inflate overloads build the view tree and hand its root to bind, which
 * resolves every required descendant by id. bind then stores them in an immutable instance, or
 * throws naming the first id it could not find. Callers read the views through the final public
 * fields and the root through getRoot.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class ItemMainWidgetWorksNotAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * This is the same FrameLayout as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivEmergencyService;

  @NonNull
  public final TextView tvEmergencyService;

  @NonNull
  public final TextView tvServiceDate;

  @NonNull
  public final TextView tvServiceName;

  private ItemMainWidgetWorksNotAddressBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivEmergencyService, @NonNull TextView tvEmergencyService,
      @NonNull TextView tvServiceDate, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.flRoot = flRoot;
    this.ivEmergencyService = ivEmergencyService;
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
  public static ItemMainWidgetWorksNotAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetWorksNotAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater applies the parent's layout params but does not attach the root. Adding it
    // happens below, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_widget_works_not_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetWorksNotAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if btnAction and
    // ivEmergencyService resolve but tvEmergencyService does not, the remaining two lookups never
    // run and id is R.id.tvEmergencyService.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast leaves id unchanged, and a non-FrameLayout root fails here with
      // ClassCastException rather than with the message below.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivEmergencyService;
      ImageView ivEmergencyService = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencyService == null) {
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

      return new ItemMainWidgetWorksNotAddressBinding((FrameLayout) rootView, btnAction, flRoot,
          ivEmergencyService, tvEmergencyService, tvServiceDate, tvServiceName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
