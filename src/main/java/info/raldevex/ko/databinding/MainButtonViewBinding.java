/*
 * Wraps the main_button_view layout: a FrameLayout root with an action container, a ProgressBar
 * and a title TextView. inflate builds the tree and passes it to bind. bind looks the three
 * children up in order and throws a NullPointerException naming the first that is absent, so every
 * public field of a returned binding is set.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class MainButtonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ProgressBar pbProcessing;

  @NonNull
  public final TextView tvBtnTitle;

  private MainButtonViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAction,
      @NonNull ProgressBar pbProcessing, @NonNull TextView tvBtnTitle) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.pbProcessing = pbProcessing;
    this.tvBtnTitle = tvBtnTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the branch below. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.main_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is flAction, pbProcessing, tvBtnTitle. id tracks the current lookup, so the
    // error after the block names the first view not found.
    missingId: {
      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.pbProcessing;
      ProgressBar pbProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbProcessing == null) {
        break missingId;
      }

      id = R.id.tvBtnTitle;
      TextView tvBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle == null) {
        break missingId;
      }

      return new MainButtonViewBinding((FrameLayout) rootView, flAction, pbProcessing, tvBtnTitle);
    }
    // getResourceName converts the stored id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
