/*
 * Binds the item_profile_house layout, a LinearLayout root with an action container, a separator
 * and the house TextView. inflate builds the tree and defers to bind, which looks the three
 * children up in a fixed order and builds the binding only when all are present.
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

public final class ItemProfileHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final LinearLayout llSeparator;

  @NonNull
  public final TextView tvHouse;

  private ItemProfileHouseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActionContainer, @NonNull LinearLayout llSeparator,
      @NonNull TextView tvHouse) {
    this.rootView = rootView;
    this.llActionContainer = llActionContainer;
    this.llSeparator = llSeparator;
    this.tvHouse = tvHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below does the attaching, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.item_profile_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHouseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order llActionContainer, llSeparator, tvHouse, and id is set before each
    // one, so the first absent view is reported; if both llSeparator and tvHouse are missing, only
    // llSeparator is named.
    missingId: {
      id = R.id.llActionContainer;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.llSeparator;
      LinearLayout llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      id = R.id.tvHouse;
      TextView tvHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvHouse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException even after all children were found.
      return new ItemProfileHouseBinding((LinearLayout) rootView, llActionContainer, llSeparator,
          tvHouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
