/*
 * Holds typed references to the views of the scene_auth_processing layout: a ConstraintLayout root
 * plus a LinearLayout, two TitledInputView fields and two TextView fields. Both inflate overloads
 * build the tree and pass it to bind. Bind looks up every required child by id and hands them to
 * the private constructor, so an instance exists only once all five were found.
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

public final class SceneAuthProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TitledInputView tivCode;

  @NonNull
  public final TitledInputView tivPhone;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCodeTimer;

  /**
   * Private, so bind is the only way to get an instance, and every field is already non-null when
   * it is stored.
   */
  private SceneAuthProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAction, @NonNull TitledInputView tivCode,
      @NonNull TitledInputView tivPhone, @NonNull TextView tvCaption,
      @NonNull TextView tvCodeTimer) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.tivCode = tivCode;
    this.tivPhone = tivPhone;
    this.tvCaption = tvCaption;
    this.tvCodeTimer = tvCodeTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneAuthProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneAuthProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it, while attaching
    // waits for the check below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.scene_auth_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneAuthProcessingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it naming the view just searched. If tivPhone is
      // absent, id holds R.id.tivPhone at the break and the thrown message ends with that id's
      // resource name. The views found before it are dropped.
      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tivCode;
      TitledInputView tivCode = ViewBindings.findChildViewById(rootView, id);
      if (tivCode == null) {
        break missingId;
      }

      id = R.id.tivPhone;
      TitledInputView tivPhone = ViewBindings.findChildViewById(rootView, id);
      if (tivPhone == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCodeTimer;
      TextView tvCodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTimer == null) {
        break missingId;
      }

      return new SceneAuthProcessingBinding((ConstraintLayout) rootView, llAction, tivCode,
          tivPhone, tvCaption, tvCodeTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
