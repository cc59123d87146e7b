/*
 * Wraps the views of the favorites_view layout so callers reach its children through typed fields
 * instead of repeated lookups. The inflate overloads create the layout and hand the resulting view
 * to bind. bind looks up each required child by id in a fixed order, and either builds the binding
 * or throws naming the first id not found. The binding holds only references, and the views stay
 * owned by the hierarchy that contains them.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import soft.eac.customviews.ViewSwitcherView;

public final class FavoritesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavoritesActive;

  @NonNull
  public final ImageView ivFavoritesInactive;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ViewSwitcherView vsvFavorites;

  private FavoritesViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFavoritesActive, @NonNull ImageView ivFavoritesInactive,
      @NonNull LinearLayout llRoot, @NonNull ViewSwitcherView vsvFavorites) {
    this.rootView = rootView;
    this.ivFavoritesActive = ivFavoritesActive;
    this.ivFavoritesInactive = ivFavoritesInactive;
    this.llRoot = llRoot;
    this.vsvFavorites = vsvFavorites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params while the add
    // is done below; parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.favorites_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivFavoritesActive;
      ImageView ivFavoritesActive = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoritesActive == null) {
        break missingId;
      }

      id = R.id.ivFavoritesInactive;
      ImageView ivFavoritesInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoritesInactive == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with a
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.vsvFavorites;
      ViewSwitcherView vsvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (vsvFavorites == null) {
        break missingId;
      }

      return new FavoritesViewBinding((LinearLayout) rootView, ivFavoritesActive,
          ivFavoritesInactive, llRoot, vsvFavorites);
    }
    // id still holds the last assigned lookup; for example, if ivFavoritesInactive is missing, the
    // message names that id and not ivFavoritesActive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
