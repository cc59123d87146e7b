/*
 * Binds the view_stories_item layout, whose root is a SkeletonLayout, to typed fields for a card,
 * two image views and a title. inflate creates the view tree from the layout and passes its root
 * to bind, which looks up cvImage, ivStory, ivStoryBg and tvTitle in that order. The first lookup
 * that returns null stops the rest and makes bind throw, so every field of a returned instance is
 * set.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;

import info.raldevex.ko.R;

public final class ViewStoriesItemBinding implements ViewBinding {
  /**
   * Typed as SkeletonLayout, so getRoot gives callers that type without a cast of their own.
   */
  @NonNull
  private final SkeletonLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final ImageView ivStoryBg;

  @NonNull
  public final TextView tvTitle;

  private ViewStoriesItemBinding(@NonNull SkeletonLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView ivStory, @NonNull ImageView ivStoryBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivStory = ivStory;
    this.ivStoryBg = ivStoryBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-built layout params and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stories_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoriesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so the throw below reports cvImage if this one is absent.
      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivStory;
      ImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.ivStoryBg;
      ImageView ivStoryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a SkeletonLayout, even when all four
      // children exist.
      return new ViewStoriesItemBinding((SkeletonLayout) rootView, cvImage, ivStory, ivStoryBg,
          tvTitle);
    }
    // For example, a missing ivStoryBg gives "Missing required view with ID:
    // info.raldevex.ko:id/ivStoryBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
