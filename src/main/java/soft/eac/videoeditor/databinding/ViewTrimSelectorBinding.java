/*
 * Binds the view_trim_selector layout: a FrameLayout root with two DragView children found by id.
 * inflate inflates the layout and defers to bind. bind checks the left child first, then the
 * right, and throws on the first one missing, naming it.
 */
package soft.eac.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soft.eac.videoeditor.R;
import soft.eac.videoeditor.views.DragView;

public final class ViewTrimSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Left and right drag views. Both are non-null in any binding that bind returns.
   */
  @NonNull
  public final DragView flLeftDrag;

  @NonNull
  public final DragView flRightDrag;

  private ViewTrimSelectorBinding(@NonNull FrameLayout rootView, @NonNull DragView flLeftDrag,
      @NonNull DragView flRightDrag) {
    this.rootView = rootView;
    this.flLeftDrag = flLeftDrag;
    this.flRightDrag = flRightDrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrimSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrimSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done separately through addView,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_trim_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrimSelectorBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.flLeftDrag;
      DragView flLeftDrag = ViewBindings.findChildViewById(rootView, id);
      if (flLeftDrag == null) {
        break missingId;
      }

      id = R.id.flRightDrag;
      DragView flRightDrag = ViewBindings.findChildViewById(rootView, id);
      if (flRightDrag == null) {
        break missingId;
      }

      // Both lookups succeeded, and the root must be a FrameLayout for this cast to pass.
      return new ViewTrimSelectorBinding((FrameLayout) rootView, flLeftDrag, flRightDrag);
    }
    // id still holds the failing lookup, left or right, so the message names the child that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
