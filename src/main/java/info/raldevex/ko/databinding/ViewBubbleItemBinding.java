/*
 * Binds the view_bubble_item layout, whose FrameLayout root holds a card view, a trash icon, two
 * Lottie animation views, a content LinearLayout and title and subtitle TextViews. bind resolves
 * all seven children by id and only then calls the private constructor, so the binding's fields
 * are never null. Both inflate overloads inflate without attaching inside the inflater, optionally
 * add the root to a parent, and then hand it to bind. A missing child ends binding with a
 * NullPointerException naming its resource.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;

public final class ViewBubbleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final ImageView ivTrash;

  /**
   * Both Lottie fields have the same type and are told apart only by their ids, lavClose and
   * lavLoading.
   */
  @NonNull
  public final LottieAnimationView lavClose;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ViewBubbleItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvContent, @NonNull ImageView ivTrash,
      @NonNull LottieAnimationView lavClose, @NonNull LottieAnimationView lavLoading,
      @NonNull LinearLayout llContent, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivTrash = ivTrash;
    this.lavClose = lavClose;
    this.lavLoading = lavLoading;
    this.llContent = llContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubbleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root detached and gives it no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubbleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the root is always the inflated
    // FrameLayout and not the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bubble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubbleItemBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Seven lookups run in alphabetical order of id, and each reassigns id before searching. For
    // example, if lavLoading and tvTitle were both absent, cvContent, ivTrash and lavClose would
    // pass, then the block would exit at lavLoading, so the message names lavLoading and never
    // reaches tvTitle.
    missingId: {
      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.ivTrash;
      ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.lavClose;
      LottieAnimationView lavClose = ViewBindings.findChildViewById(rootView, id);
      if (lavClose == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewBubbleItemBinding((FrameLayout) rootView, cvContent, ivTrash, lavClose,
          lavLoading, llContent, tvSubtitle, tvTitle);
    }
    // id still holds the child that failed, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
