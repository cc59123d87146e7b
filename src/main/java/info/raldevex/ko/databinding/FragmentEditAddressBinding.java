/*
 * Collects the views of the fragment_edit_address layout behind final fields: a CoordinatorLayout
 * root, a MainButton, two EditText fields, two FrameLayout containers and two TextInputLayout
 * wrappers. The inflate overloads produce the tree and always finish in bind, which resolves the
 * seven children in a fixed order. A holder is built only after every lookup succeeds; the first
 * null result turns into a NullPointerException carrying the missing id's resource name.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;

public final class FragmentEditAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MainButton btnSave;

  @NonNull
  public final EditText etHouse;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final FrameLayout flHouse;

  @NonNull
  public final FrameLayout flStreet;

  @NonNull
  public final TextInputLayout tilHouse;

  @NonNull
  public final TextInputLayout tilStreet;

  /**
   * Private so that holders come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentEditAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MainButton btnSave, @NonNull EditText etHouse, @NonNull EditText etStreet,
      @NonNull FrameLayout flHouse, @NonNull FrameLayout flStreet,
      @NonNull TextInputLayout tilHouse, @NonNull TextInputLayout tilStreet) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etHouse = etHouse;
    this.etStreet = etStreet;
    this.flHouse = flHouse;
    this.flStreet = flStreet;
    this.tilHouse = tilHouse;
    this.tilStreet = tilStreet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater derive layout params from it
    // without adding the view; the explicit addView that follows needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this block to the error code after it;
    // success returns from inside and never reaches that code.
    missingId: {
      info.raldevex.ko.presentation.common.MainButton btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
      if (btnSave == null) {
        id = R.id.btnSave;
        break missingId;
      }
      android.widget.EditText etHouse = ViewBindings.findChildViewById(rootView, R.id.etHouse);
      if (etHouse == null) {
        id = R.id.etHouse;
        break missingId;
      }
      android.widget.EditText etStreet = ViewBindings.findChildViewById(rootView, R.id.etStreet);
      if (etStreet == null) {
        id = R.id.etStreet;
        break missingId;
      }
      android.widget.FrameLayout flHouse = ViewBindings.findChildViewById(rootView, R.id.flHouse);
      if (flHouse == null) {
        id = R.id.flHouse;
        break missingId;
      }
      android.widget.FrameLayout flStreet = ViewBindings.findChildViewById(rootView, R.id.flStreet);
      if (flStreet == null) {
        id = R.id.flStreet;
        break missingId;
      }
      // Lookup is by id only, so the found view must really be a TextInputLayout; the typed
      // assignment casts it and a different class fails with a ClassCastException.
      com.google.android.material.textfield.TextInputLayout tilHouse = ViewBindings.findChildViewById(rootView, R.id.tilHouse);
      if (tilHouse == null) {
        id = R.id.tilHouse;
        break missingId;
      }
      com.google.android.material.textfield.TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, R.id.tilStreet);
      if (tilStreet == null) {
        id = R.id.tilStreet;
        break missingId;
      }
      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentEditAddressBinding((CoordinatorLayout) rootView, btnSave, etHouse, etStreet,
          flHouse, flStreet, tilHouse, tilStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
