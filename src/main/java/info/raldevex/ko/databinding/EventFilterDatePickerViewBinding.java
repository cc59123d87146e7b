/*
 * Binds the event_filter_date_picker_view layout: a LinearLayout root with a MaterialButton
 * btnOtherDays and a TextView tvDateInterval. inflate builds the view tree, and bind finds both
 * children by ID, button first, before constructing the binding. A missing child stops bind with a
 * NullPointerException naming that ID.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class EventFilterDatePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOtherDays;

  @NonNull
  public final TextView tvDateInterval;

  private EventFilterDatePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOtherDays, @NonNull TextView tvDateInterval) {
    this.rootView = rootView;
    this.btnOtherDays = btnOtherDays;
    this.tvDateInterval = tvDateInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFilterDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFilterDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.event_filter_date_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFilterDatePickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the button is checked first, a layout missing both children reports btnOtherDays,
      // and tvDateInterval is never looked up.
      id = R.id.btnOtherDays;
      MaterialButton btnOtherDays = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherDays == null) {
        break missingId;
      }

      id = R.id.tvDateInterval;
      TextView tvDateInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInterval == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both children are found; any other root type
      // throws ClassCastException here.
      return new EventFilterDatePickerViewBinding((LinearLayout) rootView, btnOtherDays,
          tvDateInterval);
    }
    // Turns the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
