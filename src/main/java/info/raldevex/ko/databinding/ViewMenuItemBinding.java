/*
 * Holds direct references to the views of one menu-item layout whose root is a RelativeSideView: a
 * main icon, a sub-icon and a title. Both inflate overloads create the view tree and then hand it
 * to bind. bind is also the entry point for a tree inflated elsewhere, and it builds the holder
 * only when it finds all three children by id. Every reference is final and set once in the
 * private constructor, so one binding describes one view tree.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

import soft.eac.customviews.RelativeSideView;

public final class ViewMenuItemBinding implements ViewBinding {
  /**
   * Private and typed as the concrete root class; callers reach it through getRoot.
   */
  @NonNull
  private final RelativeSideView rootView;

  @NonNull
  public final ImageView ivMainIcon;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final TextView tvTitle;

  private ViewMenuItemBinding(@NonNull RelativeSideView rootView, @NonNull ImageView ivMainIcon,
      @NonNull ImageView ivSubIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMainIcon = ivMainIcon;
    this.ivSubIcon = ivSubIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeSideView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent still supplies the layout params, and
    // attaching is done explicitly below. Passing attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it could
    // not find. Lookups run in a fixed order, so if both icons are missing only ivMainIcon is
    // reported.
    missingId: {
      id = R.id.ivMainIcon;
      ImageView ivMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainIcon == null) {
        break missingId;
      }

      id = R.id.ivSubIcon;
      ImageView ivSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeSideView.
      return new ViewMenuItemBinding((RelativeSideView) rootView, ivMainIcon, ivSubIcon, tvTitle);
    }
    // getResourceName gives the full resource name, so a missing sub-icon yields a message ending
    // in ":id/ivSubIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
