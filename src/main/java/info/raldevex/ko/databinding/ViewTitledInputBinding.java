/*
 * Binds the view_titled_input layout, a LinearLayout root with a caption, a BgShapeView background
 * and a MaskedEditText field. inflate creates the tree and passes its root to bind, which finds
 * bgInput, metInput and tvCaption by id in that order. A missing view makes bind throw naming that
 * view; otherwise a new instance holds all three with the root.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

import soft.eac.customviews.BgShapeView;
import soft.eac.customviews.MaskedEditText;

public final class ViewTitledInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgShapeView bgInput;

  @NonNull
  public final MaskedEditText metInput;

  @NonNull
  public final TextView tvCaption;

  private ViewTitledInputBinding(@NonNull LinearLayout rootView, @NonNull BgShapeView bgInput,
      @NonNull MaskedEditText metInput, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.bgInput = bgInput;
    this.metInput = metInput;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitledInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitledInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root at this point; adding it is
    // left to the check below.
    View root = inflater.inflate(R.layout.view_titled_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitledInputBinding bind(@NonNull View rootView) {
    int id;
    // If both bgInput and tvCaption are missing, the throw names bgInput, since it is looked up
    // first.
    missingId: {
      id = R.id.bgInput;
      BgShapeView bgInput = ViewBindings.findChildViewById(rootView, id);
      if (bgInput == null) {
        break missingId;
      }

      id = R.id.metInput;
      MaskedEditText metInput = ViewBindings.findChildViewById(rootView, id);
      if (metInput == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ViewTitledInputBinding((LinearLayout) rootView, bgInput, metInput, tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example
    // package:id/metInput when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
