/*
 * Gives typed access to activity_news_polls_root: a CoordinatorLayout root and its one required
 * FrameLayout, container. Both inflate overloads end in bind, which fails with a named error when
 * container cannot be found.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import info.raldevex.ko.R;

/**
 * Typed holder for the views of R.layout.activity_news_polls_root.
 */
public final class ActivityNewsPollsRootBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityNewsPollsRootBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsPollsRootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree is created detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsPollsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. If attachToParent is true, the view is added by hand next, which
    // throws when parent is null.
    View root = inflater.inflate(R.layout.activity_news_polls_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsPollsRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // Returns null rather than throwing when container is absent, so the break below sends
      // control to the error path.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
      return new ActivityNewsPollsRootBinding((CoordinatorLayout) rootView, container);
    }
    // The message carries the resource name of container, in the form "...:id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
