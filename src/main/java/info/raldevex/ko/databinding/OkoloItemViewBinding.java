/*
 * Binds okolo_item_view, whose LinearLayout root holds a CardView cvRoot, a FrameLayout flAction,
 * an ImageView ivImageAttachment and three TextViews. Each inflate overload builds the tree from
 * the layout and routes it to bind, which code already holding an inflated view may call directly.
 * bind checks the six children by id and returns a binding whose public fields are all non-null.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class OkoloItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the name, this is a CardView found by id among the root's descendants, not the
   * LinearLayout root itself.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ImageView ivImageAttachment;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvGeoposition;

  @NonNull
  public final TextView tvName;

  private OkoloItemViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRoot,
      @NonNull FrameLayout flAction, @NonNull ImageView ivImageAttachment,
      @NonNull TextView tvAction, @NonNull TextView tvGeoposition, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.flAction = flAction;
    this.ivImageAttachment = ivImageAttachment;
    this.tvAction = tvAction;
    this.tvGeoposition = tvGeoposition;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkoloItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkoloItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.okolo_item_view, parent, false);
    if (attachToParent) {
      // Inflation always uses attachToRoot false, so this is the only attachment; true with a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkoloItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Children are checked in field order and the first miss wins: if tvAction is absent, the
    // message names tvAction and tvGeoposition and tvName are never searched.
    missingId: {
      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.ivImageAttachment;
      ImageView ivImageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAttachment == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvGeoposition;
      TextView tvGeoposition = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoposition == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new OkoloItemViewBinding((LinearLayout) rootView, cvRoot, flAction, ivImageAttachment,
          tvAction, tvGeoposition, tvName);
    }
    // The id still set from the failed lookup becomes a resource name, so the exception names the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
