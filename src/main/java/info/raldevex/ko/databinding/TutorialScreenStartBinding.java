/*
 * Binds the tutorial_screen_start layout, a ConstraintLayout root with two ImageViews and a
 * LinearLayout. The inflate overloads create the view tree and pass it to bind. bind requires all
 * three children and throws a NullPointerException naming the first one that is absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class TutorialScreenStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child whose id is R.id.i99mageView4; the field name matches that id.
   */
  @NonNull
  public final ImageView i99mageView4;

  @NonNull
  public final ImageView ivBegin;

  @NonNull
  public final LinearLayout linearLayout4;

  private TutorialScreenStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView i99mageView4, @NonNull ImageView ivBegin,
      @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.i99mageView4 = i99mageView4;
    this.ivBegin = ivBegin;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialScreenStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialScreenStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value even when a parent is supplied;
    // attaching is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_screen_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialScreenStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: i99mageView4, then ivBegin, then linearLayout4. Leaving the
    // block early skips the constructor, so no half-built binding is returned.
    missingId: {
      id = R.id.i99mageView4;
      ImageView i99mageView4 = ViewBindings.findChildViewById(rootView, id);
      if (i99mageView4 == null) {
        break missingId;
      }

      id = R.id.ivBegin;
      ImageView ivBegin = ViewBindings.findChildViewById(rootView, id);
      if (ivBegin == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Only the root's type is checked here, by the cast; it must be a ConstraintLayout.
      return new TutorialScreenStartBinding((ConstraintLayout) rootView, i99mageView4, ivBegin,
          linearLayout4);
    }
    // Converts the int id still held from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
