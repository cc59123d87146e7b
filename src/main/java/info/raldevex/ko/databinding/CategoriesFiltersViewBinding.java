/*
 * Turns the categories_filters_view layout into a holder for its LinearLayout root and one
 * FlexboxLayout child. inflate builds and optionally attaches the tree, then bind looks up the
 * child by id and throws if it is missing.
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

import com.google.android.flexbox.FlexboxLayout;

import info.raldevex.ko.R;

public final class CategoriesFiltersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flbxContainer;

  private CategoriesFiltersViewBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flbxContainer) {
    this.rootView = rootView;
    this.flbxContainer = flbxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.categories_filters_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesFiltersViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error below can name it.
    int id;
    // With a single lookup, the only failure this block can report is a missing flbxContainer.
    missingId: {
      id = R.id.flbxContainer;
      FlexboxLayout flbxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flbxContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new CategoriesFiltersViewBinding((LinearLayout) rootView, flbxContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
