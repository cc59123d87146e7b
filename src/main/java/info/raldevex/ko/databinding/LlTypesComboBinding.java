/*
 * Wraps the ll_types_combo layout, a LinearLayout root with a type Spinner and a type TextView.
 * inflate builds the tree and passes it to bind, which requires both children and throws a
 * NullPointerException naming the first missing one.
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

public final class LlTypesComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spType;

  @NonNull
  public final TextView tvType;

  private LlTypesComboBinding(@NonNull LinearLayout rootView, @NonNull Spinner spType,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.spType = spType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlTypesComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlTypesComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately means the view is added to
    // parent at most once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ll_types_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlTypesComboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spType;
      Spinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LlTypesComboBinding((LinearLayout) rootView, spType, tvType);
    }
    // id is the last value assigned before the break, so a missing spType is reported even if
    // tvType is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
