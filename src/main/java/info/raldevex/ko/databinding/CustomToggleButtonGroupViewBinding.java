/*
 * Binds a radio-button toggle group whose root is a RadioGroup with four AppCompatRadioButton
 * children. bind resolves rbCenter, rbExtraFirst, rbLeft and rbRight in that order and reuses the
 * root as rdContainer. It constructs the binding only after that. A missing button throws with its
 * id's name, so every public field is non-null on a returned binding.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class CustomToggleButtonGroupViewBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * Guaranteed present: bind throws before construction if any of the four buttons is absent.
   */
  @NonNull
  public final AppCompatRadioButton rbCenter;

  @NonNull
  public final AppCompatRadioButton rbExtraFirst;

  @NonNull
  public final AppCompatRadioButton rbLeft;

  @NonNull
  public final AppCompatRadioButton rbRight;

  /**
   * Same RadioGroup instance that getRoot() returns, so checked state and listeners set through
   * either reference belong to one view.
   */
  @NonNull
  public final RadioGroup rdContainer;

  private CustomToggleButtonGroupViewBinding(@NonNull RadioGroup rootView,
      @NonNull AppCompatRadioButton rbCenter, @NonNull AppCompatRadioButton rbExtraFirst,
      @NonNull AppCompatRadioButton rbLeft, @NonNull AppCompatRadioButton rbRight,
      @NonNull RadioGroup rdContainer) {
    this.rootView = rootView;
    this.rbCenter = rbCenter;
    this.rbExtraFirst = rbExtraFirst;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rdContainer = rdContainer;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToggleButtonGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToggleButtonGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RadioGroup root itself; attaching to a non-null parent
    // follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_toggle_button_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToggleButtonGroupViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order also decides reporting: with rbLeft and rbRight both missing, id holds
      // R.id.rbLeft at the break.
      id = R.id.rbCenter;
      AppCompatRadioButton rbCenter = ViewBindings.findChildViewById(rootView, id);
      if (rbCenter == null) {
        break missingId;
      }

      id = R.id.rbExtraFirst;
      AppCompatRadioButton rbExtraFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbExtraFirst == null) {
        break missingId;
      }

      id = R.id.rbLeft;
      AppCompatRadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rbRight;
      AppCompatRadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      // Taken from the root after all four buttons exist. The cast throws ClassCastException if
      // the layout root is another view type. id is not touched, so this step never changes the
      // error message.
      RadioGroup rdContainer = (RadioGroup) rootView;

      return new CustomToggleButtonGroupViewBinding((RadioGroup) rootView, rbCenter, rbExtraFirst,
          rbLeft, rbRight, rdContainer);
    }
    // Reached only by a break; id names the first missing button in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
