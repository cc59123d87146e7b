/*
 * Binds the toggle_filter_view layout, a LinearLayout root that contains a
 * CustomToggleButtonGroup. bind looks up only the toggle group by id, while llToggleFilter is the
 * root itself, so it and getRoot refer to the same LinearLayout. Both inflate overloads inflate
 * the layout and then call bind.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup;

public final class ToggleFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToggleButtonGroup ctbgFilters;

  @NonNull
  public final LinearLayout llToggleFilter;

  private ToggleFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToggleButtonGroup ctbgFilters, @NonNull LinearLayout llToggleFilter) {
    this.rootView = rootView;
    this.ctbgFilters = ctbgFilters;
    this.llToggleFilter = llToggleFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null,
    // since the view is added to it below.
    View root = inflater.inflate(R.layout.toggle_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ctbgFilters is the only lookup, so it is the only id that can reach the throw.
      id = R.id.ctbgFilters;
      CustomToggleButtonGroup ctbgFilters = ViewBindings.findChildViewById(rootView, id);
      if (ctbgFilters == null) {
        break missingId;
      }

      // The root layout itself is the filter container
      LinearLayout llToggleFilter = (LinearLayout) rootView;

      // The root is cast to LinearLayout twice, once above for llToggleFilter and once here, and
      // both give the same reference.
      return new ToggleFilterViewBinding((LinearLayout) rootView, ctbgFilters, llToggleFilter);
    }
    // Reached only when ctbgFilters is missing, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
