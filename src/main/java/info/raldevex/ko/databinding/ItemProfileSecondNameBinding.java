/*
 * Binds the item_profile_second_name layout, a LinearLayout root with one required TextView,
 * tvLastName. inflate creates the tree and bind resolves that child, so every returned binding has
 * it set and a missing child ends in an exception instead.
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

public final class ItemProfileSecondNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLastName;

  private ItemProfileSecondNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLastName) {
    this.rootView = rootView;
    this.tvLastName = tvLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSecondNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSecondNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params; attaching is left to addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_second_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSecondNameBinding bind(@NonNull View rootView) {
    int id;
    // When tvLastName is not found, the break jumps to the throw, where R.id.tvLastName becomes
    // its resource name in the message.
    missingId: {
      id = R.id.tvLastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemProfileSecondNameBinding((LinearLayout) rootView, tvLastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
