/*
 * Binds the item_main_widget_guber layout's views to typed final fields, with a LinearLayout as
 * the root. Both inflate overloads build the tree and pass its root to bind, which finds each
 * required id in turn. bind returns a binding only when all nine child views are present, and
 * otherwise throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * Instances never change: each field is set once by the private constructor, which only bind calls
 * after all lookups succeed.
 */
public final class ItemMainWidgetGuberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flActionContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llLinkContainer;

  /**
   * Found among the root's children, so llRoot is a view inside the root, not the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvLinkToVideos;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position; the four TextViews and two FrameLayouts share types, so a
   * swapped pair would compile and bind the wrong views.
   */
  private ItemMainWidgetGuberBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAction,
      @NonNull FrameLayout flActionContainer, @NonNull ImageView ivImage,
      @NonNull LinearLayout llLinkContainer, @NonNull LinearLayout llRoot, @NonNull TextView tvAction,
      @NonNull TextView tvBody, @NonNull TextView tvLinkToVideos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAction = flAction;
    this.flActionContainer = flActionContainer;
    this.ivImage = ivImage;
    this.llLinkContainer = llLinkContainer;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvBody = tvBody;
    this.tvLinkToVideos = tvLinkToVideos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWidgetGuberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetGuberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value while parent still supplies layout
    // params; when attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_main_widget_guber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetGuberBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found; it is reported below.
    int id;
    // Checks run in the listed order and stop at the first missing view, so if both flAction and
    // tvTitle were absent, only flAction would be reported.
    missingId: {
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

      id = R.id.llLinkContainer;
      LinearLayout llLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLinkContainer == null) {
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

      id = R.id.tvLinkToVideos;
      TextView tvLinkToVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToVideos == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ItemMainWidgetGuberBinding((LinearLayout) rootView, flAction, flActionContainer,
          ivImage, llLinkContainer, llRoot, tvAction, tvBody, tvLinkToVideos, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the id of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
