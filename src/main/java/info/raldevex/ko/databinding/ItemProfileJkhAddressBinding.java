/*
 * Binds the item_profile_jkh_address layout, a ConstraintLayout holding a delete icon and two
 * TextViews for the address and the town. inflate builds the tree and passes it to bind, which
 * exposes the root twice, as the private rootView and the public cvRoot, and requires all three
 * children.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemProfileJkhAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through cvRoot act on the whole row.
   */
  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final ImageView ivDeleteAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTown;

  private ItemProfileJkhAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvRoot, @NonNull ImageView ivDeleteAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvTown) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivDeleteAddress = ivDeleteAddress;
    this.tvAddress = tvAddress;
    this.tvTown = tvTown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileJkhAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileJkhAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in addView below, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_profile_jkh_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileJkhAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing child among
    // ivDeleteAddress, tvAddress and tvTown, and the throw below names it.
    missingId: {
      // The root layout itself is exposed as cvRoot.
      ConstraintLayout cvRoot = (ConstraintLayout) rootView;

      // The cast to ConstraintLayout runs before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      id = R.id.ivDeleteAddress;
      ImageView ivDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTown;
      TextView tvTown = ViewBindings.findChildViewById(rootView, id);
      if (tvTown == null) {
        break missingId;
      }

      return new ItemProfileJkhAddressBinding((ConstraintLayout) rootView, cvRoot, ivDeleteAddress,
          tvAddress, tvTown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
