/*
 * Holds typed references to a progress layout: a RelativeLayout root with a ProgressBar and a
 * LinearLayout container. The one-argument inflate delegates with no parent. inflate then hands
 * the inflated root to bind. bind looks up both children before constructing the binding and
 * throws if either is absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class CustomProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProcessing;

  /**
   * Bound as a plain LinearLayout; this binding exposes no fields for anything inside it.
   */
  @NonNull
  public final LinearLayout textViewsContainer;

  private CustomProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbProcessing, @NonNull LinearLayout textViewsContainer) {
    this.rootView = rootView;
    this.pbProcessing = pbProcessing;
    this.textViewsContainer = textViewsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params, and false
    // ensures parent is never used for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.pbProcessing;
      ProgressBar pbProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbProcessing == null) {
        break missingId;
      }

      // Checked only after pbProcessing was found, so a layout missing both children reports
      // pbProcessing.
      id = R.id.textViewsContainer;
      LinearLayout textViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewsContainer == null) {
        break missingId;
      }

      return new CustomProgressBarBinding((RelativeLayout) rootView, pbProcessing,
          textViewsContainer);
    }
    // id holds whichever lookup failed last before the break, which is the first missing child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
