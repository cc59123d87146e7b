/*
 * Wraps the view_video_item layout in typed fields: a MaterialCardView root that contains a nested
 * MaterialCardView, an image and two text views. Inflating and binding an existing view both end
 * in bind, which resolves the four children in order. It throws a NullPointerException naming the
 * first one not found.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;

public final class ViewVideoItemBinding implements ViewBinding {
  /**
   * The outer card, distinct from cvLabel, which is a child card found under it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvLabel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvViews;

  /**
   * Private; only bind calls it, and only with four non-null children.
   */
  private ViewVideoItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvLabel, @NonNull ImageView ivImage, @NonNull TextView tvLabel,
      @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.cvLabel = cvLabel;
    this.ivImage = ivImage;
    this.tvLabel = tvLabel;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the card itself rather than the parent.
    // Attaching follows only if requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.view_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // Because lookups stop at the first null, a layout missing both cvLabel and tvViews reports
      // cvLabel.
      id = R.id.cvLabel;
      MaterialCardView cvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvLabel == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a MaterialCardView.
      return new ViewVideoItemBinding((MaterialCardView) rootView, cvLabel, ivImage, tvLabel,
          tvViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
