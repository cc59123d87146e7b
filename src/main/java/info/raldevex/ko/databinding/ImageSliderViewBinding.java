/*
 * Gives typed access to the views of the image_slider_view layout: a LinearLayout root holding two
 * arrow ImageViews and a ViewPager. Both inflate overloads create the layout and pass its root to
 * bind. bind can also be called directly on a view inflated elsewhere; it finds each child by id
 * and builds an immutable holder. A missing child aborts binding with a NullPointerException that
 * names the absent id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import info.raldevex.ko.R;

public final class ImageSliderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * This is the same object as the root: bind casts the root itself rather than searching for it,
   * because the child lookup only walks below the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ViewPager vpViewPager;

  private ImageSliderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayout llRoot,
      @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.llRoot = llRoot;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, where
    // true would return parent instead. Passing parent still lets the inflater build matching
    // layout params, and attaching is then done by hand. If attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.image_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so breaking out reports the first view not found; a
    // layout lacking ivArrowRight yields a message ending in id/ivArrowRight.
    missingId: {
      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ImageSliderViewBinding((LinearLayout) rootView, ivArrowLeft, ivArrowRight, llRoot,
          vpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
