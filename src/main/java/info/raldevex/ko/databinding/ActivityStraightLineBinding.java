/*
 * Gives typed access to the activity_straight_line layout: a LinearLayout root holding two
 * FrameLayouts, container and flWait. inflate always yields the layout's own root and passes it to
 * bind, which looks both up and throws if either is absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ActivityStraightLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flWait;

  private ActivityStraightLineBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout flWait) {
    this.rootView = rootView;
    this.container = container;
    this.flWait = flWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStraightLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStraightLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root parent-based layout params while
    // keeping it as the returned view. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_straight_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStraightLineBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding its resource ID.
    int id;
    // container is searched before flWait, so when both are absent the message names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flWait;
      FrameLayout flWait = ViewBindings.findChildViewById(rootView, id);
      if (flWait == null) {
        break missingId;
      }

      // The root cast happens only after both lookups, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      return new ActivityStraightLineBinding((LinearLayout) rootView, container, flWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
