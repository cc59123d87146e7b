/*
 * Binds the scene_reg_complete layout, whose ConstraintLayout root must hold a LinearLayout, a
 * TitledInputView and a TextView under fixed ids. Both inflate overloads end in bind, which looks
 * up the three children in order. Bind then either builds the binding through the private
 * constructor or throws a NullPointerException naming the missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.views.TitledInputView;

public final class SceneRegCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TitledInputView tivCode;

  @NonNull
  public final TextView tvCodeTimer;

  private SceneRegCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAction, @NonNull TitledInputView tivCode,
      @NonNull TextView tvCodeTimer) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.tivCode = tivCode;
    this.tvCodeTimer = tvCodeTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneRegCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneRegCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps the parent's layout params on the root. The
    // explicit addView below then attaches it. It fails with NullPointerException if the flag is
    // true but parent is null.
    View root = inflater.inflate(R.layout.scene_reg_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneRegCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      // If tivCode is absent, id still holds R.id.tivCode at the break. The message below then
      // names it, and the llAction already found is discarded.
      id = R.id.tivCode;
      TitledInputView tivCode = ViewBindings.findChildViewById(rootView, id);
      if (tivCode == null) {
        break missingId;
      }

      id = R.id.tvCodeTimer;
      TextView tvCodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTimer == null) {
        break missingId;
      }

      return new SceneRegCompleteBinding((ConstraintLayout) rootView, llAction, tivCode,
          tvCodeTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
