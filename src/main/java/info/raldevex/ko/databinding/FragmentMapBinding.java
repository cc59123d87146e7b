/*
 * Binds the fragment_map layout, a RelativeLayout root, to eleven typed public fields, including a
 * map view, an address field, buttons, image views, frame containers and a ViewSwitcherView. Both
 * inflate overloads inflate the layout and pass the result to bind. bind looks up each required
 * view by id in a fixed order and builds the binding only when all eleven are present. The first
 * absent view stops the lookup and is reported by its resource name in a NullPointerException. All
 * fields are final and are set once by the constructor.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

import info.raldevex.ko.R;
import soft.eac.customviews.ViewSwitcherView;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AutoCompleteTextView etAddress;

  @NonNull
  public final FloatingActionButton fabCurrentLocation;

  @NonNull
  public final FrameLayout flBgBtn;

  @NonNull
  public final FrameLayout flBtnConfirmContainer;

  @NonNull
  public final ImageView ivOnBackPressed;

  @NonNull
  public final ImageView ivOnClear;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlAddress;

  /**
   * Bound as a FrameLayout in this layout, while the menu binding maps the same R.id.toolbar to a
   * TextView. The type comes from each layout, not from the id.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ViewSwitcherView vsvNavigate;

  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull AutoCompleteTextView etAddress,
      @NonNull FloatingActionButton fabCurrentLocation, @NonNull FrameLayout flBgBtn,
      @NonNull FrameLayout flBtnConfirmContainer, @NonNull ImageView ivOnBackPressed,
      @NonNull ImageView ivOnClear, @NonNull MapView mapView,
      @NonNull RelativeLayout rlAddress, @NonNull FrameLayout toolbar,
      @NonNull ViewSwitcherView vsvNavigate) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAddress = etAddress;
    this.fabCurrentLocation = fabCurrentLocation;
    this.flBgBtn = flBgBtn;
    this.flBtnConfirmContainer = flBtnConfirmContainer;
    this.ivOnBackPressed = ivOnBackPressed;
    this.ivOnClear = ivOnClear;
    this.mapView = mapView;
    this.rlAddress = rlAddress;
    this.toolbar = toolbar;
    this.vsvNavigate = vsvNavigate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters from the XML are not applied, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // attaching. Attaching happens below only on request, so with attachToParent true a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is cast to the declared type on assignment, so a view of another class carrying
      // this id would throw ClassCastException.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAddress;
      AutoCompleteTextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.fabCurrentLocation;
      FloatingActionButton fabCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabCurrentLocation == null) {
        break missingId;
      }

      id = R.id.flBgBtn;
      FrameLayout flBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBgBtn == null) {
        break missingId;
      }

      id = R.id.flBtnConfirmContainer;
      FrameLayout flBtnConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnConfirmContainer == null) {
        break missingId;
      }

      id = R.id.ivOnBackPressed;
      ImageView ivOnBackPressed = ViewBindings.findChildViewById(rootView, id);
      if (ivOnBackPressed == null) {
        break missingId;
      }

      id = R.id.ivOnClear;
      ImageView ivOnClear = ViewBindings.findChildViewById(rootView, id);
      if (ivOnClear == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vsvNavigate;
      ViewSwitcherView vsvNavigate = ViewBindings.findChildViewById(rootView, id);
      if (vsvNavigate == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass. A layout whose root is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentMapBinding((RelativeLayout) rootView, btnConfirm, etAddress,
          fabCurrentLocation, flBgBtn, flBtnConfirmContainer, ivOnBackPressed, ivOnClear, mapView,
          rlAddress, toolbar, vsvNavigate);
    }
    // Reached only by a break, with id still holding the first missing id. For example, if
    // btnConfirm and etAddress are found but fabCurrentLocation is not, the message ends in
    // id/fabCurrentLocation, and the eight views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
