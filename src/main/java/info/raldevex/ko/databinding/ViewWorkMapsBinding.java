/*
 * Binds the view_work_maps layout, whose only bound view is its LinearLayout root. Unlike the
 * bindings that search for children, bind here just casts the given view, so getRoot and
 * llRootView return the same object.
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

public final class ViewWorkMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootView;

  private ViewWorkMapsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_work_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkMapsBinding bind(@NonNull View rootView) {
    // Explicit null check, because nothing else here would reject null: casting null succeeds. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as llRootView; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout llRootView = (LinearLayout) rootView;

    return new ViewWorkMapsBinding((LinearLayout) rootView, llRootView);
  }
}
