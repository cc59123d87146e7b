/*
 * Gives typed access to the views of the activity_jkh_connect_address layout, whose root must be a
 * CoordinatorLayout. The inflate overloads build the tree and pass its root to bind. bind checks
 * twenty-one required children by id in a fixed, alphabetical order. It either returns a binding
 * holding all of them, or stops at the first absent id and throws NullPointerException naming it.
 * Unlike a plain findViewById, a binding carries every view already cast to its declared class,
 * and all fields stay fixed once the instance is built.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;
import info.raldevex.ko.presentation.jkh.payment.ErrorWithRetryView;

public final class ActivityJkhConnectAddressBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; no other field refers to the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MainButton btnConnectAddress;

  @NonNull
  public final CheckBox checkOffer;

  @NonNull
  public final CardView cvDialogNotAvailableAddress;

  @NonNull
  public final ErrorWithRetryView errorWithRetry;

  @NonNull
  public final EditText etFlat;

  @NonNull
  public final EditText etHouse;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final EditText etTown;

  @NonNull
  public final FrameLayout flDialogNotAvailableAddress;

  @NonNull
  public final FrameLayout flDialogNotAvailableAddressBg;

  @NonNull
  public final FrameLayout flHouse;

  @NonNull
  public final FrameLayout flStreet;

  @NonNull
  public final FrameLayout flTown;

  @NonNull
  public final ImageView ivCloseDialogNotAvailableAddress;

  @NonNull
  public final TextInputLayout tilFlat;

  @NonNull
  public final TextInputLayout tilHouse;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextInputLayout tilTown;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOffer;

  /**
   * Private, so bind is the only source of instances and every one of the twenty-one child fields
   * is a non-null view of the declared class.
   */
  private ActivityJkhConnectAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MainButton btnConnectAddress,
      @NonNull CheckBox checkOffer, @NonNull CardView cvDialogNotAvailableAddress,
      @NonNull ErrorWithRetryView errorWithRetry, @NonNull EditText etFlat,
      @NonNull EditText etHouse, @NonNull EditText etStreet, @NonNull EditText etTown,
      @NonNull FrameLayout flDialogNotAvailableAddress,
      @NonNull FrameLayout flDialogNotAvailableAddressBg, @NonNull FrameLayout flHouse,
      @NonNull FrameLayout flStreet, @NonNull FrameLayout flTown,
      @NonNull ImageView ivCloseDialogNotAvailableAddress, @NonNull TextInputLayout tilFlat,
      @NonNull TextInputLayout tilHouse, @NonNull TextInputLayout tilStreet,
      @NonNull TextInputLayout tilTown, @NonNull Toolbar toolbar, @NonNull TextView tvOffer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnConnectAddress = btnConnectAddress;
    this.checkOffer = checkOffer;
    this.cvDialogNotAvailableAddress = cvDialogNotAvailableAddress;
    this.errorWithRetry = errorWithRetry;
    this.etFlat = etFlat;
    this.etHouse = etHouse;
    this.etStreet = etStreet;
    this.etTown = etTown;
    this.flDialogNotAvailableAddress = flDialogNotAvailableAddress;
    this.flDialogNotAvailableAddressBg = flDialogNotAvailableAddressBg;
    this.flHouse = flHouse;
    this.flStreet = flStreet;
    this.flTown = flTown;
    this.ivCloseDialogNotAvailableAddress = ivCloseDialogNotAvailableAddress;
    this.tilFlat = tilFlat;
    this.tilHouse = tilHouse;
    this.tilStreet = tilStreet;
    this.tilTown = tilTown;
    this.toolbar = toolbar;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root object that bind received, typed as CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityJkhConnectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJkhConnectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only to shape the root's layout params. The attach
    // below is done with addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jkh_connect_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityJkhConnectAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks to the throw after this block. The constructor is reached only when
    // all twenty-one lookups succeed, so a partly filled binding can never be built.
    missingId: {
      // appBarLayout and toolbar are also looked up in the confirm-address layout, but each bind
      // searches only below its own root, so the shared names cannot cross over.
      id = R.id.appBarLayout;
      // The found view is cast to the declared type on assignment, so an id on a view of another
      // class raises ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Order decides the report: if btnConnectAddress and tvOffer are both absent, the break
      // happens here, and only btnConnectAddress is named.
      id = R.id.btnConnectAddress;
      MainButton btnConnectAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectAddress == null) {
        break missingId;
      }

      id = R.id.checkOffer;
      CheckBox checkOffer = ViewBindings.findChildViewById(rootView, id);
      if (checkOffer == null) {
        break missingId;
      }

      id = R.id.cvDialogNotAvailableAddress;
      CardView cvDialogNotAvailableAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvDialogNotAvailableAddress == null) {
        break missingId;
      }

      id = R.id.errorWithRetry;
      ErrorWithRetryView errorWithRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorWithRetry == null) {
        break missingId;
      }

      id = R.id.etFlat;
      EditText etFlat = ViewBindings.findChildViewById(rootView, id);
      if (etFlat == null) {
        break missingId;
      }

      id = R.id.etHouse;
      EditText etHouse = ViewBindings.findChildViewById(rootView, id);
      if (etHouse == null) {
        break missingId;
      }

      id = R.id.etStreet;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.etTown;
      EditText etTown = ViewBindings.findChildViewById(rootView, id);
      if (etTown == null) {
        break missingId;
      }

      id = R.id.flDialogNotAvailableAddress;
      FrameLayout flDialogNotAvailableAddress = ViewBindings.findChildViewById(rootView, id);
      if (flDialogNotAvailableAddress == null) {
        break missingId;
      }

      id = R.id.flDialogNotAvailableAddressBg;
      FrameLayout flDialogNotAvailableAddressBg = ViewBindings.findChildViewById(rootView, id);
      if (flDialogNotAvailableAddressBg == null) {
        break missingId;
      }

      id = R.id.flHouse;
      FrameLayout flHouse = ViewBindings.findChildViewById(rootView, id);
      if (flHouse == null) {
        break missingId;
      }

      id = R.id.flStreet;
      FrameLayout flStreet = ViewBindings.findChildViewById(rootView, id);
      if (flStreet == null) {
        break missingId;
      }

      id = R.id.flTown;
      FrameLayout flTown = ViewBindings.findChildViewById(rootView, id);
      if (flTown == null) {
        break missingId;
      }

      id = R.id.ivCloseDialogNotAvailableAddress;
      ImageView ivCloseDialogNotAvailableAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialogNotAvailableAddress == null) {
        break missingId;
      }

      id = R.id.tilFlat;
      TextInputLayout tilFlat = ViewBindings.findChildViewById(rootView, id);
      if (tilFlat == null) {
        break missingId;
      }

      id = R.id.tilHouse;
      TextInputLayout tilHouse = ViewBindings.findChildViewById(rootView, id);
      if (tilHouse == null) {
        break missingId;
      }

      id = R.id.tilStreet;
      TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet == null) {
        break missingId;
      }

      id = R.id.tilTown;
      TextInputLayout tilTown = ViewBindings.findChildViewById(rootView, id);
      if (tilTown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, even
      // when every child was found.
      return new ActivityJkhConnectAddressBinding((CoordinatorLayout) rootView, appBarLayout,
          btnConnectAddress, checkOffer, cvDialogNotAvailableAddress, errorWithRetry, etFlat,
          etHouse, etStreet, etTown, flDialogNotAvailableAddress, flDialogNotAvailableAddressBg,
          flHouse, flStreet, flTown, ivCloseDialogNotAvailableAddress, tilFlat, tilHouse, tilStreet,
          tilTown, toolbar, tvOffer);
    }
    // id still holds the value set just before the failed lookup; getResourceName expands it to
    // package:type/entry. For example, a missing tilStreet gives a message ending in
    // :id/tilStreet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
