/*
 * Binds the jkh_debt_label layout, a LinearLayout with two TextViews, to typed fields. inflate
 * builds the tree, and bind looks up tvLabelJKHTitle and then tvMoney, throwing a
 * NullPointerException with the resource name of whichever is missing first.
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

public final class JkhDebtLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabelJKHTitle;

  @NonNull
  public final TextView tvMoney;

  private JkhDebtLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabelJKHTitle,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvLabelJKHTitle = tvLabelJKHTitle;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JkhDebtLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JkhDebtLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards so that bind receives the layout root
    // rather than the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.jkh_debt_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JkhDebtLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.tvLabelJKHTitle;
      TextView tvLabelJKHTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelJKHTitle == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found, so a root of another type
      // fails here with ClassCastException.
      return new JkhDebtLabelBinding((LinearLayout) rootView, tvLabelJKHTitle, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvMoney yields a message ending in :id/tvMoney.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
