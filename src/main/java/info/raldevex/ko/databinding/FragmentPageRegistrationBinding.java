/*
 * Wraps the inflated fragment_page_registration layout, whose root is a ScrollView, in an object
 * exposing typed references to its text fields, text input layouts, check boxes, image views,
 * image buttons, containers and MainButton. Both inflate overloads funnel into bind, which
 * resolves the views one by one in a fixed order and returns a new instance only when every lookup
 * succeeds; otherwise it throws naming the first missing id. After construction the binding holds
 * no mutable state: all references are final and assigned once in the private constructor, and
 * getRoot and scrollAuth return the same ScrollView.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;

import soft.eac.customviews.MaskedEditText;

public final class FragmentPageRegistrationBinding implements ViewBinding {
  /**
   * The outermost view of the layout; getRoot returns it, and it is the same object later stored
   * in scrollAuth.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the app's own MainButton, so the view under this id in the layout must be that class
   * or a subclass, otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MainButton btnRegistry;

  @NonNull
  public final CheckBox cbAcquaintance;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOrganization;

  /**
   * Declared as MaskedEditText rather than EditText, so the layout must place that class under
   * etPhone for bind to succeed.
   */
  @NonNull
  public final MaskedEditText etPhone;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final EditText etSocialToken;

  @NonNull
  public final EditText etSocialType;

  @NonNull
  public final EditText etSurname;

  @NonNull
  public final EditText etTown;

  @NonNull
  public final FrameLayout flBtnLocker;

  @NonNull
  public final FrameLayout flTown;

  @NonNull
  public final ImageButton ibBritishBtn;

  @NonNull
  public final ImageButton ibChineseBtn;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSurname;

  @NonNull
  public final ImageView ivTown;

  @NonNull
  public final LinearLayout llBtnsContainer;

  @NonNull
  public final LinearLayout llMailAndCityContainer;

  @NonNull
  public final LinearLayout llTrialModeContainer;

  @NonNull
  public final FrameLayout rlPhoneContainer;

  /**
   * Not a child view: bind fills it by casting rootView, so it always equals the value getRoot
   * returns.
   */
  @NonNull
  public final ScrollView scrollAuth;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilOrganization;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPosition;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final TextInputLayout tilTown;

  @NonNull
  public final TextView tvAcceptPersonalData;

  @NonNull
  public final TextView tvPersonalDataProcessingPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private so instances can only come from bind, which has already checked every argument; the
   * parameter order must match the argument list in bind's return statement, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentPageRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull MainButton btnRegistry, @NonNull CheckBox cbAcquaintance,
      @NonNull CheckBox checkAgreement, @NonNull EditText etCity, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull EditText etOrganization, @NonNull MaskedEditText etPhone,
      @NonNull EditText etPosition, @NonNull EditText etSocialToken,
      @NonNull EditText etSocialType, @NonNull EditText etSurname, @NonNull EditText etTown,
      @NonNull FrameLayout flBtnLocker, @NonNull FrameLayout flTown,
      @NonNull ImageButton ibBritishBtn, @NonNull ImageButton ibChineseBtn,
      @NonNull ImageView ivEmail, @NonNull ImageView ivName, @NonNull ImageView ivPhone,
      @NonNull ImageView ivSurname, @NonNull ImageView ivTown, @NonNull LinearLayout llBtnsContainer,
      @NonNull LinearLayout llMailAndCityContainer, @NonNull LinearLayout llTrialModeContainer,
      @NonNull FrameLayout rlPhoneContainer, @NonNull ScrollView scrollAuth,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilOrganization,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilPosition,
      @NonNull TextInputLayout tilSurname, @NonNull TextInputLayout tilTown,
      @NonNull TextView tvAcceptPersonalData, @NonNull TextView tvPersonalDataProcessingPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnRegistry = btnRegistry;
    this.cbAcquaintance = cbAcquaintance;
    this.checkAgreement = checkAgreement;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etOrganization = etOrganization;
    this.etPhone = etPhone;
    this.etPosition = etPosition;
    this.etSocialToken = etSocialToken;
    this.etSocialType = etSocialType;
    this.etSurname = etSurname;
    this.etTown = etTown;
    this.flBtnLocker = flBtnLocker;
    this.flTown = flTown;
    this.ibBritishBtn = ibBritishBtn;
    this.ibChineseBtn = ibChineseBtn;
    this.ivEmail = ivEmail;
    this.ivName = ivName;
    this.ivPhone = ivPhone;
    this.ivSurname = ivSurname;
    this.ivTown = ivTown;
    this.llBtnsContainer = llBtnsContainer;
    this.llMailAndCityContainer = llMailAndCityContainer;
    this.llTrialModeContainer = llTrialModeContainer;
    this.rlPhoneContainer = rlPhoneContainer;
    this.scrollAuth = scrollAuth;
    this.tilCity = tilCity;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilOrganization = tilOrganization;
    this.tilPhone = tilPhone;
    this.tilPosition = tilPosition;
    this.tilSurname = tilSurname;
    this.tilTown = tilTown;
    this.tvAcceptPersonalData = tvAcceptPersonalData;
    this.tvPersonalDataProcessingPolicy = tvPersonalDataProcessingPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Returns the ScrollView captured by bind, narrowed from View so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and is left
   * detached.
   */
  @NonNull
  public static FragmentPageRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent only as the source of layout parameters; the root
    // is attached by the explicit addView below instead, and that call requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_page_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the detached and the attached path go through bind, so a layout missing any required
    // view fails here with the same exception.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a ScrollView with all required children below it; a tree from
   * another layout either throws NullPointerException for the first absent id or
   * ClassCastException when the root or a found view has the wrong class.
   */
  @NonNull
  public static FragmentPageRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with a single
    // break, skipping construction; on success the block never falls through because its last
    // statement returns.
    missingId: {
      // id is updated before every lookup so that, on a break, it still names the view that was
      // not found; lookups run in the fixed order below, so if both etEmail and tilCity were
      // absent, only etEmail would be reported.
      id = R.id.btnRegistry;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when the id is absent everywhere below it.
      MainButton btnRegistry = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistry == null) {
        break missingId;
      }

      id = R.id.cbAcquaintance;
      CheckBox cbAcquaintance = ViewBindings.findChildViewById(rootView, id);
      if (cbAcquaintance == null) {
        break missingId;
      }

      id = R.id.checkAgreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOrganization;
      EditText etOrganization = ViewBindings.findChildViewById(rootView, id);
      if (etOrganization == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // The result is assigned to MaskedEditText, so a plain EditText under etPhone would throw a
      // ClassCastException here rather than break with the missing-id message.
      MaskedEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPosition;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.etSocialToken;
      EditText etSocialToken = ViewBindings.findChildViewById(rootView, id);
      if (etSocialToken == null) {
        break missingId;
      }

      id = R.id.etSocialType;
      EditText etSocialType = ViewBindings.findChildViewById(rootView, id);
      if (etSocialType == null) {
        break missingId;
      }

      id = R.id.etSurname;
      EditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.etTown;
      EditText etTown = ViewBindings.findChildViewById(rootView, id);
      if (etTown == null) {
        break missingId;
      }

      id = R.id.flBtnLocker;
      FrameLayout flBtnLocker = ViewBindings.findChildViewById(rootView, id);
      if (flBtnLocker == null) {
        break missingId;
      }

      id = R.id.flTown;
      FrameLayout flTown = ViewBindings.findChildViewById(rootView, id);
      if (flTown == null) {
        break missingId;
      }

      id = R.id.ibBritishBtn;
      ImageButton ibBritishBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibBritishBtn == null) {
        break missingId;
      }

      id = R.id.ibChineseBtn;
      ImageButton ibChineseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibChineseBtn == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivSurname;
      ImageView ivSurname = ViewBindings.findChildViewById(rootView, id);
      if (ivSurname == null) {
        break missingId;
      }

      id = R.id.ivTown;
      ImageView ivTown = ViewBindings.findChildViewById(rootView, id);
      if (ivTown == null) {
        break missingId;
      }

      id = R.id.llBtnsContainer;
      LinearLayout llBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnsContainer == null) {
        break missingId;
      }

      id = R.id.llMailAndCityContainer;
      LinearLayout llMailAndCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMailAndCityContainer == null) {
        break missingId;
      }

      id = R.id.llTrialModeContainer;
      LinearLayout llTrialModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrialModeContainer == null) {
        break missingId;
      }

      id = R.id.rlPhoneContainer;
      FrameLayout rlPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneContainer == null) {
        break missingId;
      }

      // The root itself becomes scrollAuth without a lookup, since findChildViewById never matches
      // rootView; the cast throws ClassCastException if the root is not a ScrollView.
      ScrollView scrollAuth = (ScrollView) rootView;

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilOrganization;
      TextInputLayout tilOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tilOrganization == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilPosition;
      TextInputLayout tilPosition = ViewBindings.findChildViewById(rootView, id);
      if (tilPosition == null) {
        break missingId;
      }

      id = R.id.tilSurname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      id = R.id.tilTown;
      TextInputLayout tilTown = ViewBindings.findChildViewById(rootView, id);
      if (tilTown == null) {
        break missingId;
      }

      id = R.id.tvAcceptPersonalData;
      TextView tvAcceptPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptPersonalData == null) {
        break missingId;
      }

      id = R.id.tvPersonalDataProcessingPolicy;
      TextView tvPersonalDataProcessingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDataProcessingPolicy == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 37 looked-up views were found.
      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Arguments are passed positionally in the constructor's order; rootView appears both as the
      // root and, through scrollAuth, as a field.
      return new FragmentPageRegistrationBinding((ScrollView) rootView, btnRegistry, cbAcquaintance,
          checkAgreement, etCity, etEmail, etName, etOrganization, etPhone, etPosition,
          etSocialToken, etSocialType, etSurname, etTown, flBtnLocker, flTown, ibBritishBtn,
          ibChineseBtn, ivEmail, ivName, ivPhone, ivSurname, ivTown, llBtnsContainer,
          llMailAndCityContainer, llTrialModeContainer, rlPhoneContainer, scrollAuth, tilCity,
          tilEmail, tilName, tilOrganization, tilPhone, tilPosition, tilSurname, tilTown,
          tvAcceptPersonalData, tvPersonalDataProcessingPolicy, tvUserAgreement);
    }
    // Reached only by a break, when id holds the first absent view; getResourceName turns it into
    // the package:id/name form, so a missing tvUserAgreement gives a message ending in
    // id/tvUserAgreement, and the exception is unchecked, so callers of bind and inflate are not
    // forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
