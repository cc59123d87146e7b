/*
 * Binds the news_polls_filters_view layout, whose root is a HorizontalScrollView with one required
 * child exposed as llFiltersContainer. The inflate overloads build the tree and pass its root to
 * bind. bind finds that child, or throws an exception naming its id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class NewsPollsFiltersViewBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Holds the view found under R.id.llFiltersContainer and is never null on a built instance.
   */
  @NonNull
  public final LinearLayout llFiltersContainer;

  private NewsPollsFiltersViewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout llFiltersContainer) {
    this.rootView = rootView;
    this.llFiltersContainer = llFiltersContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPollsFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPollsFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_polls_filters_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPollsFiltersViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      // With only one lookup, the id of this view is the only one that can reach the error path
      // below.
      id = R.id.llFiltersContainer;
      LinearLayout llFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFiltersContainer == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView, or this cast throws ClassCastException even
      // though the child was found.
      return new NewsPollsFiltersViewBinding((HorizontalScrollView) rootView, llFiltersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
