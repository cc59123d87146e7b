/*
 * Binds the check_list_item_view_red layout, whose root view is itself the checkbox, so no child
 * lookup is needed and checkBoxRed and the root are the same object. Apart from that, inflate and
 * bind follow the same path as the other bindings: inflate without attaching, optionally add to
 * the parent, then bind.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class CheckListItemViewRedBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxRed;

  private CheckListItemViewRedBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox checkBoxRed) {
    this.rootView = rootView;
    this.checkBoxRed = checkBoxRed;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckListItemViewRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckListItemViewRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_list_item_view_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckListItemViewRedBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts below, since casting null succeeds, and
    // yield an instance whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this one reference; a root of any other type fails here with
    // ClassCastException.
    AppCompatCheckBox checkBoxRed = (AppCompatCheckBox) rootView;

    return new CheckListItemViewRedBinding((AppCompatCheckBox) rootView, checkBoxRed);
  }
}
