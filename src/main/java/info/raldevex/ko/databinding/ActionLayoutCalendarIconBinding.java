/*
 * Binds the action_layout_calendar_icon layout, exposing only its LinearLayout root. The
 * one-argument inflate passes no parent. The three-argument form inflates the layout, optionally
 * adds it to parent, then hands the view to bind, which checks for null and casts it.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class ActionLayoutCalendarIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActionLayoutCalendarIconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionLayoutCalendarIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionLayoutCalendarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView below does it only when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.action_layout_calendar_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionLayoutCalendarIconBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException naming rootView; a non-LinearLayout root fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionLayoutCalendarIconBinding((LinearLayout) rootView);
  }
}
