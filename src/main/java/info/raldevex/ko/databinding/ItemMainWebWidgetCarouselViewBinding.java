/*
 * Wraps an inflated item_main_web_widget_carousel_view layout whose root is a RelativeSideView,
 * exposing its ViewPager2 and ScrollingPagerIndicator. Both inflate overloads end in bind, which
 * looks up the two children by id. It either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import info.raldevex.ko.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import soft.eac.customviews.RelativeSideView;

public final class ItemMainWebWidgetCarouselViewBinding implements ViewBinding {
  @NonNull
  private final RelativeSideView rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ItemMainWebWidgetCarouselViewBinding(@NonNull RelativeSideView rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeSideView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWebWidgetCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without parent layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWebWidgetCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_web_widget_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWebWidgetCarouselViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      // Lookups run in this order, so if both views are missing the error names indicator, not
      // viewPager.
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeSideView; a root of another type passed to
      // bind would raise ClassCastException here.
      return new ItemMainWebWidgetCarouselViewBinding((RelativeSideView) rootView, indicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
