/*
 * Binds the check_list_item_view layout, whose LinearLayout root holds one required checkbox
 * exposed as checkBoxRed. inflate creates the layout and passes it to bind, and bind looks the
 * checkbox up beneath the root, failing with its resource name when it is absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class CheckListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxRed;

  private CheckListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBoxRed) {
    this.rootView = rootView;
    this.checkBoxRed = checkBoxRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root gets parent-derived LayoutParams while
    // bind still receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.check_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckListItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBoxRed;
      AppCompatCheckBox checkBoxRed = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRed == null) {
        break missingId;
      }

      // Only the checkbox is checked for presence; a root that is not a LinearLayout fails the
      // cast with ClassCastException instead.
      return new CheckListItemViewBinding((LinearLayout) rootView, checkBoxRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
