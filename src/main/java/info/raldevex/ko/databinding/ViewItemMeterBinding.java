/*
 * Binds a LinearLayout layout with sixteen required children: EditTexts, FrameLayouts, an
 * ImageView, a LinearLayout, TextViews and three custom view types. inflate builds the tree and
 * calls bind, which resolves every child by ID in a fixed order. Only then does it cast the root
 * and call the private constructor. If any child is absent, no binding is created and a
 * NullPointerException names the first ID that failed.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import soft.eac.customviews.ViewSwitcherView;
import info.raldevex.ko.presentation.jkh.counters.MetricsView;
import info.raldevex.ko.presentation.jkh.counters.SplitCharsView;

public final class ViewItemMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the private constructor, so instances come
   * only from bind. A binding points at the same views for its whole life.
   */
  @NonNull
  public final EditText etMeterName;

  @NonNull
  public final EditText etNewValue;

  @NonNull
  public final FrameLayout flClickCatcher;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flExpandedView;

  @NonNull
  public final ImageView ivSMeterServiceIcon;

  @NonNull
  public final LinearLayout llNewValues;

  @NonNull
  public final MetricsView mvMeasureService;

  @NonNull
  public final SplitCharsView scvCounter;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvLastSendDate;

  @NonNull
  public final TextView tvMeterHint;

  @NonNull
  public final TextView tvMeterName;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvVolumeService;

  @NonNull
  public final ViewSwitcherView vsvEditName;

  /**
   * Parameter order must match the argument order in bind's return statement. Several parameters
   * share a type, so a swap would still compile and silently cross the references.
   */
  private ViewItemMeterBinding(@NonNull LinearLayout rootView, @NonNull EditText etMeterName,
      @NonNull EditText etNewValue, @NonNull FrameLayout flClickCatcher,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flExpandedView,
      @NonNull ImageView ivSMeterServiceIcon, @NonNull LinearLayout llNewValues,
      @NonNull MetricsView mvMeasureService, @NonNull SplitCharsView scvCounter,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvLastSendDate,
      @NonNull TextView tvMeterHint, @NonNull TextView tvMeterName, @NonNull TextView tvSerial,
      @NonNull TextView tvVolumeService, @NonNull ViewSwitcherView vsvEditName) {
    this.rootView = rootView;
    this.etMeterName = etMeterName;
    this.etNewValue = etNewValue;
    this.flClickCatcher = flClickCatcher;
    this.flContainer = flContainer;
    this.flExpandedView = flExpandedView;
    this.ivSMeterServiceIcon = ivSMeterServiceIcon;
    this.llNewValues = llNewValues;
    this.mvMeasureService = mvMeasureService;
    this.scvCounter = scvCounter;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLastSendDate = tvLastSendDate;
    this.tvMeterHint = tvMeterHint;
    this.tvMeterName = tvMeterName;
    this.tvSerial = tvSerial;
    this.tvVolumeService = tvVolumeService;
    this.vsvEditName = vsvEditName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the binding was built from: the view inflate created, or the one
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewItemMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by hand below, so bind
    // receives the inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.view_item_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMeterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.etMeterName;
      // The generic lookup takes its type from the variable. A child with this ID that is not an
      // EditText throws ClassCastException here instead of taking the null branch.
      EditText etMeterName = ViewBindings.findChildViewById(rootView, id);
      if (etMeterName == null) {
        break missingId;
      }

      id = R.id.etNewValue;
      EditText etNewValue = ViewBindings.findChildViewById(rootView, id);
      if (etNewValue == null) {
        break missingId;
      }

      id = R.id.flClickCatcher;
      FrameLayout flClickCatcher = ViewBindings.findChildViewById(rootView, id);
      if (flClickCatcher == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flExpandedView;
      FrameLayout flExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (flExpandedView == null) {
        break missingId;
      }

      id = R.id.ivSMeterServiceIcon;
      ImageView ivSMeterServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSMeterServiceIcon == null) {
        break missingId;
      }

      id = R.id.llNewValues;
      LinearLayout llNewValues = ViewBindings.findChildViewById(rootView, id);
      if (llNewValues == null) {
        break missingId;
      }

      // MetricsView, SplitCharsView and ViewSwitcherView are matched the same way as the platform
      // widgets: first by ID, then by a cast to the declared class.
      id = R.id.mvMeasureService;
      MetricsView mvMeasureService = ViewBindings.findChildViewById(rootView, id);
      if (mvMeasureService == null) {
        break missingId;
      }

      id = R.id.scvCounter;
      SplitCharsView scvCounter = ViewBindings.findChildViewById(rootView, id);
      if (scvCounter == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvLastSendDate;
      TextView tvLastSendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSendDate == null) {
        break missingId;
      }

      id = R.id.tvMeterHint;
      TextView tvMeterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterHint == null) {
        break missingId;
      }

      id = R.id.tvMeterName;
      TextView tvMeterName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterName == null) {
        break missingId;
      }

      // Order decides the message: if both tvSerial and vsvEditName are absent, the block exits at
      // tvSerial and only that ID is reported.
      id = R.id.tvSerial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tvVolumeService;
      TextView tvVolumeService = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeService == null) {
        break missingId;
      }

      id = R.id.vsvEditName;
      ViewSwitcherView vsvEditName = ViewBindings.findChildViewById(rootView, id);
      if (vsvEditName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast happens last, so a
      // root that is not a LinearLayout surfaces as ClassCastException only after every child was
      // found.
      return new ViewItemMeterBinding((LinearLayout) rootView, etMeterName, etNewValue,
          flClickCatcher, flContainer, flExpandedView, ivSMeterServiceIcon, llNewValues,
          mvMeasureService, scvCounter, tvErrorMessage, tvLastSendDate, tvMeterHint, tvMeterName,
          tvSerial, tvVolumeService, vsvEditName);
    }
    // id still holds the ID from the failing step. getResourceName turns it into package:id/entry
    // form, so a missing tvMeterHint ends the message with id/tvMeterHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
