/*
 * Binds the confirm_field_view layout: the inflate overloads inflate it and pass the root to bind,
 * which finds acEtValue and then tilHint by id and builds the binding, or throws naming the first
 * missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.raldevex.ko.R;

public final class ConfirmFieldViewBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText acEtValue;

  @NonNull
  public final TextInputLayout tilHint;

  private ConfirmFieldViewBinding(@NonNull LinearLayout rootView, @NonNull EditText acEtValue,
      @NonNull TextInputLayout tilHint) {
    this.rootView = rootView;
    this.acEtValue = acEtValue;
    this.tilHint = tilHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.confirm_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmFieldViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds whichever lookup ran last; with acEtValue present and tilHint absent, the message
    // names R.id.tilHint.
    missingId: {
      id = R.id.acEtValue;
      EditText acEtValue = ViewBindings.findChildViewById(rootView, id);
      if (acEtValue == null) {
        break missingId;
      }

      id = R.id.tilHint;
      TextInputLayout tilHint = ViewBindings.findChildViewById(rootView, id);
      if (tilHint == null) {
        break missingId;
      }

      // Both children were found non-null here; a root that is not a LinearLayout fails at the
      // cast with ClassCastException.
      return new ConfirmFieldViewBinding((LinearLayout) rootView, acEtValue, tilHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
