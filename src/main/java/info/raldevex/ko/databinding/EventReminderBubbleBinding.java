/*
 * Binds the event_reminder_bubble layout. inflate builds it, and bind checks that its single
 * required child, svBubbleContainer, exists under the CoordinatorLayout root. bind then either
 * returns a binding holding both views or throws an exception naming the missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

import soft.eac.customviews.BgShapeView;

public final class EventReminderBubbleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BgShapeView svBubbleContainer;

  private EventReminderBubbleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BgShapeView svBubbleContainer) {
    this.rootView = rootView;
    this.svBubbleContainer = svBubbleContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventReminderBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params. The caller attaches getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventReminderBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value for bind. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.event_reminder_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventReminderBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is only one lookup, so any break here always reports svBubbleContainer.
    missingId: {
      id = R.id.svBubbleContainer;
      BgShapeView svBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (svBubbleContainer == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds. The cast throws ClassCastException if the layout
      // root is not a CoordinatorLayout.
      return new EventReminderBubbleBinding((CoordinatorLayout) rootView, svBubbleContainer);
    }
    // Turns the numeric id into a package:type/entry name, for example one ending in
    // id/svBubbleContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
