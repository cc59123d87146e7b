/*
 * Binds the view_cards_pager_widget layout, a FrameLayout root holding a skeleton ImageView, a
 * LinearLayout for pager indicators and a ViewPager2. bind resolves the three children in a fixed
 * order and passes them to the private constructor, so every field is non-null from creation. The
 * inflate overloads inflate without attaching inside the inflater and may then add the root to a
 * parent before binding. A missing child ends binding with a NullPointerException that names its
 * resource.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import info.raldevex.ko.R;

public final class ViewCardsPagerWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSkeleton;

  @NonNull
  public final LinearLayout llPagerIndicator;

  @NonNull
  public final ViewPager2 vpItems;

  private ViewCardsPagerWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSkeleton, @NonNull LinearLayout llPagerIndicator,
      @NonNull ViewPager2 vpItems) {
    this.rootView = rootView;
    this.ivSkeleton = ivSkeleton;
    this.llPagerIndicator = llPagerIndicator;
    this.vpItems = vpItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardsPagerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the FrameLayout is left detached and receives no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardsPagerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params during inflation; the add below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_cards_pager_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardsPagerWidgetBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow alphabetical id order: ivSkeleton, llPagerIndicator, vpItems. For example, if
    // llPagerIndicator and vpItems were both missing, the block would exit at llPagerIndicator and
    // the message would name only that id.
    missingId: {
      id = R.id.ivSkeleton;
      ImageView ivSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (ivSkeleton == null) {
        break missingId;
      }

      id = R.id.llPagerIndicator;
      LinearLayout llPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llPagerIndicator == null) {
        break missingId;
      }

      id = R.id.vpItems;
      ViewPager2 vpItems = ViewBindings.findChildViewById(rootView, id);
      if (vpItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewCardsPagerWidgetBinding((FrameLayout) rootView, ivSkeleton, llPagerIndicator,
          vpItems);
    }
    // getResourceName gives the package:type/entry form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
