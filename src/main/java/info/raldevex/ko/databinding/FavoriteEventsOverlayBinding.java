/*
 * Binds the favorite_events_overlay layout. inflate builds it, and bind looks up two required
 * children under the ConstraintLayout root: flFavoriteEventsOverlay first, then tvCloseOverlay. If
 * both are found, bind returns a binding holding the root and the two children. Otherwise it
 * throws an exception naming the first id that was absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class FavoriteEventsOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFavoriteEventsOverlay;

  @NonNull
  public final TextView tvCloseOverlay;

  /**
   * Private, so both child fields are guaranteed non-null: bind only calls this once both lookups
   * have succeeded.
   */
  private FavoriteEventsOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFavoriteEventsOverlay, @NonNull TextView tvCloseOverlay) {
    this.rootView = rootView;
    this.flFavoriteEventsOverlay = flFavoriteEventsOverlay;
    this.tvCloseOverlay = tvCloseOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteEventsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteEventsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself for bind. Attaching happens only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.favorite_events_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteEventsOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error message: if both views are missing, the exception names
    // flFavoriteEventsOverlay, because it is checked first.
    missingId: {
      id = R.id.flFavoriteEventsOverlay;
      FrameLayout flFavoriteEventsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flFavoriteEventsOverlay == null) {
        break missingId;
      }

      id = R.id.tvCloseOverlay;
      TextView tvCloseOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseOverlay == null) {
        break missingId;
      }

      // Both children were found. The cast still requires the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FavoriteEventsOverlayBinding((ConstraintLayout) rootView, flFavoriteEventsOverlay,
          tvCloseOverlay);
    }
    // id holds the failing lookup's id, so a missing close view gives a name ending in
    // id/tvCloseOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
