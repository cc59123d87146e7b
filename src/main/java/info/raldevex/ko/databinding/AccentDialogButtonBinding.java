/*
 * Binds the accent_dialog_button layout, whose root is itself a MaterialButton, so no child lookup
 * is needed. Callers either inflate the layout, optionally attaching it to a parent, or bind an
 * existing view. Both paths end in bind, which casts the root and stores that one object as both
 * root and btAction.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class AccentDialogButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btAction;

  private AccentDialogButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btAction) {
    this.rootView = rootView;
    this.btAction = btAction;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AccentDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccentDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the next step. A null parent therefore works when attachToParent is false, but throws at
    // addView when it is true.
    View root = inflater.inflate(R.layout.accent_dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccentDialogButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton fails here with ClassCastException.
    MaterialButton btAction = (MaterialButton) rootView;

    return new AccentDialogButtonBinding((MaterialButton) rootView, btAction);
  }
}
