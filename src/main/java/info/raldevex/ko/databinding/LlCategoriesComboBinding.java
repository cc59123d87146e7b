/*
 * Wraps the ll_categories_combo layout, a LinearLayout root with a category Spinner and a category
 * TextView. inflate builds the tree, attaches it if asked, and hands it to bind. bind requires
 * both children and reports the first one it cannot find, by resource name, in a
 * NullPointerException.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class LlCategoriesComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final TextView tvCategory;

  private LlCategoriesComboBinding(@NonNull LinearLayout rootView, @NonNull Spinner spCategory,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.spCategory = spCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlCategoriesComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlCategoriesComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.ll_categories_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlCategoriesComboBinding bind(@NonNull View rootView) {
    int id;
    // The spinner is looked up first, so when both views are absent the error names spCategory.
    // The root is cast to LinearLayout only after both lookups succeed.
    missingId: {
      id = R.id.spCategory;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new LlCategoriesComboBinding((LinearLayout) rootView, spCategory, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
