/*
 * Wraps the views of the rating_place_view layout: a FrameLayout root holding flTopPlaceFrame,
 * ivCup, ivFlag, the app's NumberedTextView and tvTopPlaceNumber. Either inflate overload produces
 * the tree and hands it to bind. bind checks the five children in declaration order and breaks out
 * of its labelled block at the first absent id, turning that id into a resource name for the
 * thrown NullPointerException. When all five exist, the private constructor stores them in final
 * fields, so an instance never holds a null view.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.main.feed.widgets.contest.progress.finished.NumberedTextView;

public final class RatingPlaceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTopPlaceFrame;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final NumberedTextView ntvPlaceInRating;

  @NonNull
  public final TextView tvTopPlaceNumber;

  private RatingPlaceViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTopPlaceFrame, @NonNull ImageView ivCup, @NonNull ImageView ivFlag,
      @NonNull NumberedTextView ntvPlaceInRating, @NonNull TextView tvTopPlaceNumber) {
    this.rootView = rootView;
    this.flTopPlaceFrame = flTopPlaceFrame;
    this.ivCup = ivCup;
    this.ivFlag = ivFlag;
    this.ntvPlaceInRating = ntvPlaceInRating;
    this.tvTopPlaceNumber = tvTopPlaceNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPlaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingPlaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's FrameLayout. When
    // attachToParent is true, addView attaches it afterwards, and a null parent would throw there.
    View root = inflater.inflate(R.layout.rating_place_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingPlaceViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id tracks the current lookup so that, after a break, it names the failing child. For
      // example, with ivFlag absent the message carries ivFlag's resource name, and
      // ntvPlaceInRating and tvTopPlaceNumber are never searched.
      id = R.id.flTopPlaceFrame;
      FrameLayout flTopPlaceFrame = ViewBindings.findChildViewById(rootView, id);
      if (flTopPlaceFrame == null) {
        break missingId;
      }

      id = R.id.ivCup;
      ImageView ivCup = ViewBindings.findChildViewById(rootView, id);
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ntvPlaceInRating;
      // The result is assigned to NumberedTextView, so a view with this id but of another class
      // throws ClassCastException instead of the missing-view error.
      NumberedTextView ntvPlaceInRating = ViewBindings.findChildViewById(rootView, id);
      if (ntvPlaceInRating == null) {
        break missingId;
      }

      id = R.id.tvTopPlaceNumber;
      TextView tvTopPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPlaceNumber == null) {
        break missingId;
      }

      // Only the root's cast to FrameLayout can still fail at this point, since all five children
      // were found.
      return new RatingPlaceViewBinding((FrameLayout) rootView, flTopPlaceFrame, ivCup, ivFlag,
          ntvPlaceInRating, tvTopPlaceNumber);
    }
    // getResourceName yields the full package, type and entry name of the failing id, which is
    // appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
