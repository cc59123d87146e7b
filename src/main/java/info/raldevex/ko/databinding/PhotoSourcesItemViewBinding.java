/*
 * Binds R.layout.photo_sources_item_view, a LinearLayout root with a FrameLayout and two TextViews
 * that are found by ID. Unlike those, llContainer is not searched for: bind takes the root itself,
 * so llContainer and getRoot() return the same object. Missing flLinkLine, tvContent or tvPhoto
 * raises a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class PhotoSourcesItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLinkLine;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPhoto;

  /**
   * Receives the root twice, once as rootView and once as llContainer, both pointing to the same
   * LinearLayout.
   */
  private PhotoSourcesItemViewBinding(@NonNull LinearLayout rootView,
                                      @NonNull FrameLayout flLinkLine,
                                      @NonNull LinearLayout llContainer,
                                      @NonNull TextView tvContent, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.flLinkLine = flLinkLine;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSourcesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSourcesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for LayoutParams but not attached; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.photo_sources_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSourcesItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Only three IDs are looked up, in the order flLinkLine, tvContent, tvPhoto.
    missingId: {
      id = R.id.flLinkLine;
      FrameLayout flLinkLine = ViewBindings.findChildViewById(rootView, id);
      if (flLinkLine == null) {
        break missingId;
      }

      // The root itself becomes llContainer by cast, with no lookup or null check; a root that is
      // not a LinearLayout throws ClassCastException here, before tvContent and tvPhoto are
      // searched.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      return new PhotoSourcesItemViewBinding((LinearLayout) rootView, flLinkLine, llContainer,
          tvContent, tvPhoto);
    }
    // Reports whichever of the three looked-up IDs was missing first, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
