/*
 * Wraps the inflated activity_launch_screen tree so callers reach its FrameLayout root through
 * getRoot. Both inflate overloads end in bind, which only casts the root, because this layout has
 * no child views to look up.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

/**
 * Binds activity_launch_screen: a FrameLayout root that holds the launch scenes.
 */
public final class ActivityLaunchScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLaunchScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the caller's flag alone decides attachment at the next
    // step. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_launch_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchScreenBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root, so this check fails before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityLaunchScreenBinding((FrameLayout) rootView);
  }
}
