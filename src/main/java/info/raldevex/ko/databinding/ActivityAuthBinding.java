/*
 * Binds the activity_auth layout: a LinearLayout root with a FrameLayout container and an included
 * loader. inflate builds the tree and hands it to bind. bind finds the container, then the loader
 * view, and wraps the loader in its own LoaderBinding before building this binding. A missing
 * child ends in a NullPointerException naming its resource.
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

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding rather than a view, so the loader's own children are reached through it.
   */
  @NonNull
  public final LoaderBinding incLoader;

  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LoaderBinding incLoader) {
    this.rootView = rootView;
    this.container = container;
    this.incLoader = incLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only on request and throws if parent is null
    // then.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Holds the last id looked up so the error message can name the one that failed.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.incLoader;
      // Found as a plain View because it is an included layout, and only its presence is checked
      // here.
      View incLoader = ViewBindings.findChildViewById(rootView, id);
      if (incLoader == null) {
        break missingId;
      }
      // Any failure inside LoaderBinding.bind propagates from this call, after container was
      // already found.
      LoaderBinding binding_incLoader = LoaderBinding.bind(incLoader);

      return new ActivityAuthBinding((LinearLayout) rootView, container, binding_incLoader);
    }
    // Reached only by a break: for a missing container, id is R.id.container and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
