/*
 * Binds the green_button_view layout, exposing only its FrameLayout root. The inflate overloads
 * create the view tree and pass it to bind, which wraps the root without any child lookups.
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

public final class GreenButtonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GreenButtonViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView runs only on
    // request and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.green_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenButtonViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime; this check throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing else is searched, so the only other failure is a ClassCastException from a root that
    // is not a FrameLayout.
    return new GreenButtonViewBinding((FrameLayout) rootView);
  }
}
