/*
 * Binds the overlay_link_settings layout, rooted in a ConstraintLayout, to five typed child view
 * fields. inflate builds the tree from that layout and passes the root to bind. bind looks up
 * btnSelect, i99mageView4, ivCloseLinkSettings, llTutorial and tbDescription in that order,
 * stopping at the first one it cannot find. The private constructor runs only when all five are
 * found; otherwise bind throws a NullPointerException naming the missing view's resource.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;

public final class OverlayLinkSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton btnSelect;

  @NonNull
  public final ImageView i99mageView4;

  @NonNull
  public final ImageView ivCloseLinkSettings;

  /**
   * Declared as a FrameLayout; if a view of another type sits under this id, the typed lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llTutorial;

  @NonNull
  public final TextView tbDescription;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private OverlayLinkSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton btnSelect, @NonNull ImageView i99mageView4,
      @NonNull ImageView ivCloseLinkSettings, @NonNull FrameLayout llTutorial,
      @NonNull TextView tbDescription) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.i99mageView4 = i99mageView4;
    this.ivCloseLinkSettings = ivCloseLinkSettings;
    this.llTutorial = llTutorial;
    this.tbDescription = tbDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLinkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLinkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives the root's layout parameters without attaching it;
    // addView does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.overlay_link_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLinkSettingsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The order matters for the report: with both btnSelect and tbDescription missing, the first
    // break fires at btnSelect, and the message names btnSelect.
    missingId: {
      id = R.id.btnSelect;
      MainButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.i99mageView4;
      ImageView i99mageView4 = ViewBindings.findChildViewById(rootView, id);
      if (i99mageView4 == null) {
        break missingId;
      }

      id = R.id.ivCloseLinkSettings;
      ImageView ivCloseLinkSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLinkSettings == null) {
        break missingId;
      }

      id = R.id.llTutorial;
      FrameLayout llTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.tbDescription;
      TextView tbDescription = ViewBindings.findChildViewById(rootView, id);
      if (tbDescription == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new OverlayLinkSettingsBinding((ConstraintLayout) rootView, btnSelect, i99mageView4,
          ivCloseLinkSettings, llTutorial, tbDescription);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
