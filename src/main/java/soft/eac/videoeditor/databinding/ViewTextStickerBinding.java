/*
 * Binds the view_text_sticker layout, whose FrameLayout root holds an edit field and two
 * FrameLayouts that are looked up by id. inflate builds the layout and passes it to bind. bind
 * raises an exception naming the first child it cannot find, so every field of a returned binding
 * is set.
 */
package soft.eac.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soft.eac.videoeditor.R;

public final class ViewTextStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flMove;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  private ViewTextStickerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText etText,
      @NonNull FrameLayout flDelete, @NonNull FrameLayout flMove, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.etText = etText;
    this.flDelete = flDelete;
    this.flMove = flMove;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached through addView below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_text_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextStickerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.etText;
      AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.flDelete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.flMove;
      FrameLayout flMove = ViewBindings.findChildViewById(rootView, id);
      if (flMove == null) {
        break missingId;
      }

      // The root has no lookup that can fail, so flRoot is taken directly from the argument. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flRoot = (FrameLayout) rootView;

      return new ViewTextStickerBinding((FrameLayout) rootView, etText, flDelete, flMove, flRoot);
    }
    // Reached only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
