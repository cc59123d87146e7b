/*
 * Holds the message view that an empty list shows. inflate inflates simple_empty_view and passes
 * the root to bind. bind finds tvNodDataFoundMessage under the root, casts the root to
 * LinearLayout, and returns the pair. If the text view is absent, bind throws an exception naming
 * its ID instead of returning a binding with a null field.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * Holds the views of R.layout.simple_empty_view: the message shown by an empty list.
 */
public final class SimpleEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNodDataFoundMessage;

  /**
   * Only bind calls this, and only after the text view has been found.
   */
  private SimpleEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNodDataFoundMessage) {
    this.rootView = rootView;
    this.tvNodDataFoundMessage = tvNodDataFoundMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params; adding to the parent happens below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: break skips the return and falls through to the error path below.
    missingId: {
      id = R.id.tvNodDataFoundMessage;
      TextView tvNodDataFoundMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNodDataFoundMessage == null) {
        break missingId;
      }

      return new SimpleEmptyViewBinding((LinearLayout) rootView, tvNodDataFoundMessage);
    }
    // If the layout's root is not a LinearLayout, the cast above fails before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
