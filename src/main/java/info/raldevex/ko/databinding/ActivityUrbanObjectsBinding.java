/*
 * Wraps activity_urban_objects so callers reach its container, toolbar and toolbar title without
 * their own lookups. inflate builds the tree and hands it to bind. bind requires every view and
 * throws, naming the first it cannot find, so the public fields are never null.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import info.raldevex.ko.R;

/**
 * Binds activity_urban_objects: a LinearLayout root with 3 required child views, each found by ID.
 */
public final class ActivityUrbanObjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarMultilineTitle;

  /**
   * Called only from bind after each of the three lookups succeeded.
   */
  private ActivityUrbanObjectsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull Toolbar toolbar, @NonNull TextView toolbarMultilineTitle) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.toolbarMultilineTitle = toolbarMultilineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrbanObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrbanObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The caller's flag decides attachment below, and
    // a null parent with that flag set throws.
    View root = inflater.inflate(R.layout.activity_urban_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrbanObjectsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is searched first, so if it and toolbarMultilineTitle were both missing, the
      // error would name container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarMultilineTitle;
      // Returns null for a missing title, and the break sends control to the named error below.
      TextView toolbarMultilineTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMultilineTitle == null) {
        break missingId;
      }

      // All three views exist here. The root is cast to LinearLayout, and any other type throws
      // ClassCastException.
      return new ActivityUrbanObjectsBinding((LinearLayout) rootView, container, toolbar, toolbarMultilineTitle);
    }
    // Reads the name of the id that failed so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
