/*
 * Binds R.layout.photo_sources_view, whose root is a LinearLayout and which has no child views
 * looked up by ID. bind only checks for null and casts, so itemsContainer and getRoot() refer to
 * the same LinearLayout.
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

public final class PhotoSourcesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemsContainer;

  private PhotoSourcesViewBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout itemsContainer) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSourcesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSourcesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.photo_sources_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSourcesViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and no lookup touches rootView, so without this check a null
    // root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout itemsContainer = (LinearLayout) rootView;

    return new PhotoSourcesViewBinding((LinearLayout) rootView, itemsContainer);
  }
}
