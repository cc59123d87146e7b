/*
 * Binds the animated_button_view layout, a FrameLayout root with two FrameLayouts and a TextView
 * inside. inflate produces the view and calls bind, which finds the underline, frame and text
 * views by ID and builds the binding only when all are present.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class AnimatedButtonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flUnderline;

  @NonNull
  public final FrameLayout frame;

  /**
   * Holds the same object as rootView: bind fills it by casting the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvText;

  private AnimatedButtonViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUnderline, @NonNull FrameLayout frame, @NonNull FrameLayout root,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flUnderline = flUnderline;
    this.frame = frame;
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attach false keeps the returned view the layout root and still
    // applies the parent's layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.animated_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedButtonViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.flUnderline;
      FrameLayout flUnderline = ViewBindings.findChildViewById(rootView, id);
      if (flUnderline == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The view with this ID is the root itself, and findChildViewById searches only beneath the
      // root, so it is cast instead of looked up; no ID check can fail at this step, leaving id at
      // R.id.frame until tvText is searched.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AnimatedButtonViewBinding((FrameLayout) rootView, flUnderline, frame, root,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
