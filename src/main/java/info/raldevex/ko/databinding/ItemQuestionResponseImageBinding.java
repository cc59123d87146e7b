/*
 * Wraps the item_question_response_image layout, whose root is a single ImageView; bind casts the
 * root directly, and no child lookups are needed.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class ItemQuestionResponseImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because bind passes the one cast view for both.
   */
  @NonNull
  public final ImageView ivRoot;

  private ItemQuestionResponseImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivRoot) {
    this.rootView = rootView;
    this.ivRoot = ivRoot;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionResponseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionResponseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_response_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionResponseImageBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard before the cast; a null root
    // raises NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException here.
    ImageView ivRoot = (ImageView) rootView;

    return new ItemQuestionResponseImageBinding((ImageView) rootView, ivRoot);
  }
}
