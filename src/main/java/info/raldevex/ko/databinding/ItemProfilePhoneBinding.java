/*
 * Binds the item_profile_phone layout, a LinearLayout root holding a MaskedEditText and a TextView
 * for the phone number. inflate builds the tree and bind resolves metPhoneNumber then
 * tvPhoneNumber, so a returned binding has both views and a failed lookup throws naming the first
 * absent id.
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
import soft.eac.customviews.MaskedEditText;

/**
 * Binds the phone row; its MaskedEditText is the customviews one.
 */
public final class ItemProfilePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskedEditText metPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  private ItemProfilePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull MaskedEditText metPhoneNumber, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.metPhoneNumber = metPhoneNumber;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.metPhoneNumber;
      // findChildViewById takes its type from this assignment, so if the view with this id is not
      // a MaskedEditText the failure is a ClassCastException, not the missing-view message.
      MaskedEditText metPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (metPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ItemProfilePhoneBinding((LinearLayout) rootView, metPhoneNumber, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
