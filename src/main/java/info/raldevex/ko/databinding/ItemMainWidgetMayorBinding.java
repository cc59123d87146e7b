/*
 * Wraps the item_main_widget_mayor layout in one object with typed references to its views. Both
 * inflate overloads turn the layout into a view tree and pass its root to bind. bind looks up
 * eight required views by id and throws if any is absent; otherwise it builds the object with
 * those views and the root as a LinearLayout. bind can also be called directly on a tree that was
 * inflated elsewhere.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * Instances come only from bind because the constructor is private, so every public field holds a
 * view found in the same tree as the root.
 */
public final class ItemMainWidgetMayorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flActionContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private ItemMainWidgetMayorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageContainer, @NonNull FrameLayout flAction,
      @NonNull FrameLayout flActionContainer, @NonNull ImageView ivImage,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAction, @NonNull TextView tvBody,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clImageContainer = clImageContainer;
    this.flAction = flAction;
    this.flActionContainer = flActionContainer;
    this.ivImage = ivImage;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWidgetMayorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no ViewGroup to build layout params from, so the
    // root's layout attributes take effect only once a caller gives it a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetMayorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root
    // itself rather than parent, while parent still supplies layout params; the addView below then
    // does the attaching, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_widget_mayor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetMayorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.flActionContainer;
      FrameLayout flActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActionContainer == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups pass, so a missing view is reported by the
      // exception below before a root that is not a LinearLayout could fail the cast.
      return new ItemMainWidgetMayorBinding((LinearLayout) rootView, clImageContainer, flAction,
          flActionContainer, ivImage, llRoot, tvAction, tvBody, tvTitle);
    }
    // getResourceName gives the full name, so a missing tvTitle reads "Missing required view with
    // ID: info.raldevex.ko:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
