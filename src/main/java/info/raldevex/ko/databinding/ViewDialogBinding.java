/*
 * Binds the view_dialog layout, whose root is a BgShapeView and whose four required children are
 * all TextViews: accept and reject labels, a message and a title. Both inflate overloads inflate
 * the layout and hand the root to bind. bind finds the four views in order and builds the binding,
 * or throws a NullPointerException naming the first id it could not find.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

import soft.eac.customviews.BgShapeView;

public final class ViewDialogBinding implements ViewBinding {
  @NonNull
  private final BgShapeView rootView;

  @NonNull
  public final TextView tvBtnAccept;

  @NonNull
  public final TextView tvBtnReject;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ViewDialogBinding(@NonNull BgShapeView rootView, @NonNull TextView tvBtnAccept,
      @NonNull TextView tvBtnReject, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBtnAccept = tvBtnAccept;
    this.tvBtnReject = tvBtnReject;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BgShapeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed; e.g. a missing tvMessage is reported and tvTitle is not searched.
    missingId: {
      id = R.id.tvBtnAccept;
      TextView tvBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAccept == null) {
        break missingId;
      }

      id = R.id.tvBtnReject;
      TextView tvBtnReject = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReject == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BgShapeView.
      return new ViewDialogBinding((BgShapeView) rootView, tvBtnAccept, tvBtnReject, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
