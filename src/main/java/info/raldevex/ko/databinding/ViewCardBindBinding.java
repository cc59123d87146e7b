/*
 * Binds the view_card_bind layout, whose root is a CardView holding three FrameLayouts, two
 * ImageViews, a RadioButton and two TextViews. bind is the single path to the private constructor
 * and resolves all eight children first, so each public field is final and non-null. The inflate
 * overloads inflate the layout, optionally add it to a parent, and delegate to bind. If any id is
 * missing, binding fails with a NullPointerException naming the first missing resource.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ViewCardBindBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flRadioButton;

  @NonNull
  public final FrameLayout flTopBound;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivRemove;

  /**
   * This field is a plain RadioButton found by id; the flRadioButton FrameLayout is a separate
   * child with its own id.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvTitle;

  private ViewCardBindBinding(@NonNull CardView rootView, @NonNull FrameLayout flAction,
      @NonNull FrameLayout flRadioButton, @NonNull FrameLayout flTopBound,
      @NonNull ImageView ivCard, @NonNull ImageView ivRemove, @NonNull RadioButton radioButton,
      @NonNull TextView tvCardNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.flRadioButton = flRadioButton;
    this.flTopBound = flTopBound;
    this.ivCard = ivCard;
    this.ivRemove = ivRemove;
    this.radioButton = radioButton;
    this.tvCardNum = tvCardNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the CardView detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the root is added afterwards, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBindBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Eight lookups run in alphabetical order of id. For example, with ivRemove and tvCardNum both
    // missing, the first four pass, the block exits at ivRemove, and the message names only
    // ivRemove.
    missingId: {
      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.flRadioButton;
      FrameLayout flRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (flRadioButton == null) {
        break missingId;
      }

      id = R.id.flTopBound;
      FrameLayout flTopBound = ViewBindings.findChildViewById(rootView, id);
      if (flTopBound == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvCardNum;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ViewCardBindBinding((CardView) rootView, flAction, flRadioButton, flTopBound,
          ivCard, ivRemove, radioButton, tvCardNum, tvTitle);
    }
    // Only the first missing id is reported; any later ones are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
