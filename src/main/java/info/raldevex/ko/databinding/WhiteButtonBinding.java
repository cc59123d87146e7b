/*
 * Wraps the white_button layout, whose top view is a MaterialButton with no children to look up.
 * bind casts the root and exposes it both through getRoot and as btAction, so the two always refer
 * to the same button.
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

public final class WhiteButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btAction;

  private WhiteButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton btAction) {
    this.rootView = rootView;
    this.btAction = btAction;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the button itself. addView attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.white_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the root is not a MaterialButton.
    MaterialButton btAction = (MaterialButton) rootView;

    return new WhiteButtonBinding((MaterialButton) rootView, btAction);
  }
}
