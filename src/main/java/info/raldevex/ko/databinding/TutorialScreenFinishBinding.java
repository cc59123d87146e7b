/*
 * Binds the tutorial_screen_finish layout: a ConstraintLayout root with two ImageViews, a
 * LinearLayout and two TextViews. Callers inflate through either inflate method or pass an
 * existing view to bind. bind resolves the five children in declaration order, stops at the first
 * one that is absent and reports it by resource name. A successful bind yields an object whose
 * fields and root never change.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class TutorialScreenFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView i99mageView4;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvGoBack;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private TutorialScreenFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView i99mageView4, @NonNull ImageView ivFinish,
      @NonNull LinearLayout linearLayout4, @NonNull TextView textView2,
      @NonNull TextView tvGoBack) {
    this.rootView = rootView;
    this.i99mageView4 = i99mageView4;
    this.ivFinish = ivFinish;
    this.linearLayout4 = linearLayout4;
    this.textView2 = textView2;
    this.tvGoBack = tvGoBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialScreenFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialScreenFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; passing false keeps the
    // returned view as the layout root, which bind expects. Attaching happens afterwards by
    // addView.
    View root = inflater.inflate(R.layout.tutorial_screen_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialScreenFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A null result jumps past the constructor call with
    // that id still held, so the error names exactly the view that was absent.
    missingId: {
      id = R.id.i99mageView4;
      ImageView i99mageView4 = ViewBindings.findChildViewById(rootView, id);
      if (i99mageView4 == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      // The root is cast here only after all five children exist; a root of another type throws
      // ClassCastException at this point.
      return new TutorialScreenFinishBinding((ConstraintLayout) rootView, i99mageView4, ivFinish,
          linearLayout4, textView2, tvGoBack);
    }
    // For example, if textView2 cannot be found, id still equals R.id.textView2, and the exception
    // text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
