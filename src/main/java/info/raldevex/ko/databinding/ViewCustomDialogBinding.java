/*
 * Binds the view_custom_dialog layout, a LinearLayout root holding two MaterialButtons, a button
 * container, a RelativeSideView, an AppCompatImageView named tvImage and two text views. Each
 * inflate overload inflates the layout and passes the root to bind. bind looks up all seven
 * children by id in a fixed order and only then calls the private constructor, so a binding is
 * never made with a null field. The first absent id ends the lookups with a NullPointerException
 * naming it.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

import soft.eac.customviews.RelativeSideView;

public final class ViewCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final RelativeSideView rsvImage;

  @NonNull
  public final AppCompatImageView tvImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ViewCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull LinearLayout llBtnContainer, @NonNull RelativeSideView rsvImage,
      @NonNull AppCompatImageView tvImage, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.llBtnContainer = llBtnContainer;
    this.rsvImage = rsvImage;
    this.tvImage = tvImage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below when attachToParent is
    // true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each null result breaks out with id still set to that lookup, so the
    // code after the block reports it; for instance, a missing rsvImage stops the search before
    // tvImage, tvMessage and tvTitle.
    missingId: {
      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.llBtnContainer;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.rsvImage;
      RelativeSideView rsvImage = ViewBindings.findChildViewById(rootView, id);
      if (rsvImage == null) {
        break missingId;
      }

      id = R.id.tvImage;
      // The generic lookup's result is cast to AppCompatImageView on assignment, so a view of
      // another type under this id throws ClassCastException.
      AppCompatImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ViewCustomDialogBinding((LinearLayout) rootView, btnNegative, btnPositive,
          llBtnContainer, rsvImage, tvImage, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
