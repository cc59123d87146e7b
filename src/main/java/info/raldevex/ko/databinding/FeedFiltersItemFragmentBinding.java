/*
 * Binds the feed_filters_item_fragment layout, whose root is a LinearLayout holding one required
 * child container. inflate creates the view tree and passes it to bind. bind checks for
 * llContainer and throws with its resource name if it is absent; otherwise the binding keeps the
 * root and the container.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class FeedFiltersItemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Refers to the same LinearLayout as rootView, since the root itself is the view with this id.
   */
  @NonNull
  public final LinearLayout llRootView;

  private FeedFiltersItemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFiltersItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFiltersItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a non-null parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.feed_filters_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFiltersItemFragmentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Cast, not searched: the root is treated as llRootView, and a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llRootView = (LinearLayout) rootView;

      return new FeedFiltersItemFragmentBinding((LinearLayout) rootView, llContainer, llRootView);
    }
    // Only reached through the break, with id set to llContainer, the single lookup in this
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
