/*
 * Binds the item_profile_patronymic layout, a LinearLayout root with a separator and the
 * patronymic TextView. inflate creates the tree and bind looks up both children in order,
 * returning a binding only when both exist and otherwise throwing with the missing id's name.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemProfilePatronymicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeparator;

  @NonNull
  public final TextView tvPatronymic;

  private ItemProfilePatronymicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeparator, @NonNull TextView tvPatronymic) {
    this.rootView = rootView;
    this.llSeparator = llSeparator;
    this.tvPatronymic = tvPatronymic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePatronymicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePatronymicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the row layout params from the parent; addView below
    // attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_profile_patronymic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePatronymicBinding bind(@NonNull View rootView) {
    int id;
    // Since id is reassigned before each lookup and the search stops at the first break, a missing
    // llSeparator is reported even if tvPatronymic is also missing.
    missingId: {
      id = R.id.llSeparator;
      LinearLayout llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      id = R.id.tvPatronymic;
      TextView tvPatronymic = ViewBindings.findChildViewById(rootView, id);
      if (tvPatronymic == null) {
        break missingId;
      }

      return new ItemProfilePatronymicBinding((LinearLayout) rootView, llSeparator, tvPatronymic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
