/*
 * Binds the views of the event_filters_view layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and either
 * builds the binding or throws an exception naming the first id it could not find. The binding
 * holds the root ConstraintLayout and four child views, each set once in the private constructor
 * and final afterwards.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup;

import soft.eac.customviews.FlowView;

public final class EventFiltersViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView civCalendar;

  @NonNull
  public final CustomToggleButtonGroup ctbgTabsDate;

  @NonNull
  public final FlowView flowContainer;

  @NonNull
  public final HorizontalScrollView hScroll;

  /**
   * Private, so instances come only from bind (directly or through inflate), which passes a
   * non-null view for every argument.
   */
  private EventFiltersViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView civCalendar, @NonNull CustomToggleButtonGroup ctbgTabsDate,
      @NonNull FlowView flowContainer, @NonNull HorizontalScrollView hScroll) {
    this.rootView = rootView;
    this.civCalendar = civCalendar;
    this.ctbgTabsDate = ctbgTabsDate;
    this.flowContainer = flowContainer;
    this.hScroll = hScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than parent, which bind
    // needs; parent only supplies layout params here. With attachToParent true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.event_filters_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFiltersViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order below. If both civCalendar and hScroll are absent, the
    // exception names civCalendar.
    missingId: {
      id = R.id.civCalendar;
      CardView civCalendar = ViewBindings.findChildViewById(rootView, id);
      if (civCalendar == null) {
        break missingId;
      }

      id = R.id.ctbgTabsDate;
      CustomToggleButtonGroup ctbgTabsDate = ViewBindings.findChildViewById(rootView, id);
      if (ctbgTabsDate == null) {
        break missingId;
      }

      id = R.id.flowContainer;
      FlowView flowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowContainer == null) {
        break missingId;
      }

      id = R.id.hScroll;
      HorizontalScrollView hScroll = ViewBindings.findChildViewById(rootView, id);
      if (hScroll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all four children were found.
      return new EventFiltersViewBinding((ConstraintLayout) rootView, civCalendar, ctbgTabsDate,
          flowContainer, hScroll);
    }
    // getResourceName returns a package:type/entry name, so a missing flowContainer yields a
    // message ending in id/flowContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
