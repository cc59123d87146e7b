/*
 * Binds okolo_detail_view, a LinearLayout root holding ten required descendants: a CardView, three
 * FrameLayouts, a ScrollingPagerIndicator, four TextViews and a ViewPager. The inflate overloads
 * create the tree from that layout and hand it to bind. bind resolves each child by id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first absent id.
 * The llRoot field is the root view itself, so it and getRoot return the same LinearLayout.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import info.raldevex.ko.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class OkoloDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImagesContainer;

  @NonNull
  public final FrameLayout flReportAboutProblem;

  @NonNull
  public final FrameLayout flSlider;

  @NonNull
  public final FrameLayout flWatchCoordinates;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * Holds the same object as rootView; it is obtained by casting the root, never by id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGeoposition;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpViewPager;

  private OkoloDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvImagesContainer, @NonNull FrameLayout flReportAboutProblem,
      @NonNull FrameLayout flSlider, @NonNull FrameLayout flWatchCoordinates,
      @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAction, @NonNull TextView tvDescription, @NonNull TextView tvGeoposition,
      @NonNull TextView tvTitle, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.cvImagesContainer = cvImagesContainer;
    this.flReportAboutProblem = flReportAboutProblem;
    this.flSlider = flSlider;
    this.flWatchCoordinates = flWatchCoordinates;
    this.indicator = indicator;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvDescription = tvDescription;
    this.tvGeoposition = tvGeoposition;
    this.tvTitle = tvTitle;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkoloDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkoloDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the layout params and attaching
    // happens below, explicitly.
    View root = inflater.inflate(R.layout.okolo_detail_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkoloDetailViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Order decides which id is reported: if cvImagesContainer and flReportAboutProblem exist but
    // flSlider does not, the message names flSlider and the ids after it are never checked.
    missingId: {
      id = R.id.cvImagesContainer;
      CardView cvImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImagesContainer == null) {
        break missingId;
      }

      id = R.id.flReportAboutProblem;
      FrameLayout flReportAboutProblem = ViewBindings.findChildViewById(rootView, id);
      if (flReportAboutProblem == null) {
        break missingId;
      }

      id = R.id.flSlider;
      FrameLayout flSlider = ViewBindings.findChildViewById(rootView, id);
      if (flSlider == null) {
        break missingId;
      }

      id = R.id.flWatchCoordinates;
      FrameLayout flWatchCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (flWatchCoordinates == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // llRoot comes from casting the root rather than a lookup; a root of another type throws
      // ClassCastException here, after the first five lookups have already succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGeoposition;
      TextView tvGeoposition = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoposition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // rootView and llRoot are given the same LinearLayout, cast twice from the one root.
      return new OkoloDetailViewBinding((LinearLayout) rootView, cvImagesContainer,
          flReportAboutProblem, flSlider, flWatchCoordinates, indicator, llRoot, tvAction,
          tvDescription, tvGeoposition, tvTitle, vpViewPager);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
