/*
 * Wraps the card view inflated from dialog_success_report and exposes only that root, since no
 * children are looked up. inflate builds the tree and passes it to bind, which casts the root and
 * creates the binding.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class DialogSuccessReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DialogSuccessReportBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_success_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to resolve, the only checks are null and the CardView cast.
   */
  @NonNull
  public static DialogSuccessReportBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException that names the parameter, before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new DialogSuccessReportBinding((CardView) rootView);
  }
}
