/*
 * Binds R.layout.phone_number_agreement_view, whose root is a ScrollView rather than a
 * FrameLayout, so getRoot returns ScrollView and bind casts to it. bind resolves a MaterialButton,
 * a CheckBox, an ImageView and two TextViews by ID in that order, and the first one that is absent
 * aborts construction with a NullPointerException naming it. inflate is the usual entry point;
 * bind serves callers that already hold the inflated view.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class PhoneNumberAgreementViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnOpenJkh;

  @NonNull
  public final CheckBox cbCheckAgreement;

  @NonNull
  public final ImageView ivCloseAgreement;

  @NonNull
  public final TextView tvJkhAgreement;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Called only from bind after all five views were found, so no field is null.
   */
  private PhoneNumberAgreementViewBinding(@NonNull ScrollView rootView,
                                          @NonNull MaterialButton btnOpenJkh,
                                          @NonNull CheckBox cbCheckAgreement,
                                          @NonNull ImageView ivCloseAgreement,
                                          @NonNull TextView tvJkhAgreement,
                                          @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnOpenJkh = btnOpenJkh;
    this.cbCheckAgreement = cbCheckAgreement;
    this.ivCloseAgreement = ivCloseAgreement;
    this.tvJkhAgreement = tvJkhAgreement;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberAgreementViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies LayoutParams but leaves attaching to the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.phone_number_agreement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberAgreementViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id tracks the current lookup so the code after the block can name it; btnOpenJkh is searched
    // first, tvPhoneNumber last.
    missingId: {
      id = R.id.btnOpenJkh;
      MaterialButton btnOpenJkh = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenJkh == null) {
        break missingId;
      }

      id = R.id.cbCheckAgreement;
      CheckBox cbCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAgreement == null) {
        break missingId;
      }

      id = R.id.ivCloseAgreement;
      ImageView ivCloseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAgreement == null) {
        break missingId;
      }

      id = R.id.tvJkhAgreement;
      TextView tvJkhAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvJkhAgreement == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // A root of any type other than ScrollView throws ClassCastException here, after every
      // lookup has passed.
      return new PhoneNumberAgreementViewBinding((ScrollView) rootView, btnOpenJkh, cbCheckAgreement,
          ivCloseAgreement, tvJkhAgreement, tvPhoneNumber);
    }
    // The ID is turned into its package:type/entry name before the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
