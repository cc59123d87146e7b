/*
 * Binds the item_profile_first_name layout, a LinearLayout root with one required TextView,
 * tvFirstName. inflate creates the tree and passes it to bind, which resolves the child and either
 * returns a complete binding or throws, so no field is ever null.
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

public final class ItemProfileFirstNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFirstName;

  private ItemProfileFirstNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFirstName) {
    this.rootView = rootView;
    this.tvFirstName = tvFirstName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root carries default layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ItemProfileFirstNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFirstNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_first_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFirstNameBinding bind(@NonNull View rootView) {
    int id;
    // If tvFirstName is not under rootView, the break skips the return and the throw reports the
    // id's full resource name in package:type/name form.
    missingId: {
      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      return new ItemProfileFirstNameBinding((LinearLayout) rootView, tvFirstName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
