/*
 * Wraps the loader layout, a FrameLayout root containing a ProgressBar. inflate builds the tree
 * and passes it to bind, which requires the progress bar and otherwise throws a
 * NullPointerException with its resource name.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class LoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root view, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ProgressBar pbLoader;

  private LoaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loader,
      @NonNull ProgressBar pbLoader) {
    this.rootView = rootView;
    this.loader = loader;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. The view is added to it below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    // The root is cast before the progress bar is searched, so a wrong root type fails with
    // ClassCastException rather than with the missing-view message.
    FrameLayout loader = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      return new LoaderBinding((FrameLayout) rootView, loader, pbLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
