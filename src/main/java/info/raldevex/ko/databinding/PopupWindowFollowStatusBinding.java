/*
 * Binds the popup_window_follow_status layout to typed fields: a FrameLayout root that holds the
 * CardView cvRoot and the TextView tvMessage. Both inflate overloads inflate the layout without
 * attaching it, attach it by hand if asked, and then pass the root to bind. bind can also be
 * called directly on a view that was already inflated. It checks each child before the constructor
 * runs, so a returned binding never holds a null field.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class PopupWindowFollowStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final TextView tvMessage;

  private PopupWindowFollowStatusBinding(@NonNull FrameLayout rootView, @NonNull CardView cvRoot,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFollowStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFollowStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when a parent is present. With true, inflate would return
    // the parent rather than the layout root, and bind needs the layout root; the parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.popup_window_follow_status, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFollowStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new PopupWindowFollowStatusBinding((FrameLayout) rootView, cvRoot, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
