/*
 * Binds the view_card_bind_item layout, a LinearLayout root holding card and dropdown images, a
 * MaterialRadioButton and a card-number TextView. Inflation and binding are split: either inflate
 * overload yields the root view, and bind resolves the four children before building the binding.
 * Because bind is the only caller of the private constructor, no binding exists with a null child,
 * and a missing id ends in a NullPointerException naming it.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import info.raldevex.ko.R;

public final class ViewCardBindItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDropdown;

  /**
   * The lookup is typed as MaterialRadioButton, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final MaterialRadioButton rbCheck;

  @NonNull
  public final TextView tvCardNum;

  private ViewCardBindItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCard,
      @NonNull ImageView ivDropdown, @NonNull MaterialRadioButton rbCheck,
      @NonNull TextView tvCardNum) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivDropdown = ivDropdown;
    this.rbCheck = rbCheck;
    this.tvCardNum = tvCardNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBindItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build layout params; a true attachToParent needs a non-null parent for
    // the add below.
    View root = inflater.inflate(R.layout.view_card_bind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBindItemBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Checks run ivCard, ivDropdown, rbCheck, tvCardNum. If only rbCheck were missing, the two
    // image lookups would pass and the message would name rbCheck.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.rbCheck;
      MaterialRadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tvCardNum;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewCardBindItemBinding((LinearLayout) rootView, ivCard, ivDropdown, rbCheck,
          tvCardNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
