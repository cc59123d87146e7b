/*
 * Binds a layout whose root is a GridLayout that also serves as the content grid. inflate builds
 * the view tree and hands it to bind, which casts the root and returns a binding whose getRoot and
 * glContent expose the same object.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class ViewGridWidgetBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Same instance as rootView: bind assigns both from the one cast root, so a change through
   * either reference affects the same grid.
   */
  @NonNull
  public final GridLayout glContent;

  private ViewGridWidgetBinding(@NonNull GridLayout rootView, @NonNull GridLayout glContent) {
    this.rootView = rootView;
    this.glContent = glContent;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_grid_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridWidgetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GridLayout fails here with ClassCastException.
    GridLayout glContent = (GridLayout) rootView;

    return new ViewGridWidgetBinding((GridLayout) rootView, glContent);
  }
}
