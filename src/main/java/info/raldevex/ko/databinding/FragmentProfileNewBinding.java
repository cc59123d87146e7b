/*
 * Gives typed access to the views of the fragment_profile_new layout: profile field views,
 * buttons, a checkbox, three row containers and eight text rows. Both inflate overloads build the
 * layout and hand its root to bind. bind looks up each child by id in constructor-parameter order,
 * stops at the first one missing, and builds the binding only when all are present. The root
 * SwipeRefreshLayout is taken as the view tree itself, so it fills both the private root field and
 * the public profileSwipeToRefresh field.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;
import info.raldevex.ko.presentation.main.profile.fields.Avatar;
import info.raldevex.ko.presentation.main.profile.fields.Email;
import info.raldevex.ko.presentation.main.profile.fields.FirstName;
import info.raldevex.ko.presentation.main.profile.fields.HouseView;
import info.raldevex.ko.presentation.main.profile.fields.LastName;
import info.raldevex.ko.presentation.main.profile.fields.Patronymic;
import info.raldevex.ko.presentation.main.profile.fields.Phone;
import info.raldevex.ko.presentation.main.profile.fields.StreetView;
import info.raldevex.ko.presentation.main.profile.fields.TownView;

public final class FragmentProfileNewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MainButton btnExit;

  @NonNull
  public final MainButton btnSelectBackend;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final LinearLayout llCopyright;

  @NonNull
  public final LinearLayout llEnterAddress;

  @NonNull
  public final LinearLayout llPrivateSector;

  @NonNull
  public final Email profileEmail;

  @NonNull
  public final FirstName profileFirstName;

  @NonNull
  public final HouseView profileHouse;

  @NonNull
  public final LastName profileLastName;

  @NonNull
  public final Patronymic profilePatronymic;

  @NonNull
  public final Phone profilePhone;

  @NonNull
  public final Avatar profilePhoto;

  @NonNull
  public final StreetView profileStreet;

  /**
   * Not found by id: it is the root itself, reachable both here and through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout profileSwipeToRefresh;

  @NonNull
  public final TownView profileTown;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvConsentTreatment;

  @NonNull
  public final TextView tvNotifySettings;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPrivateSector;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so bind is the only way to get an instance. Every field is assigned exactly once
   * here.
   */
  private FragmentProfileNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MainButton btnExit, @NonNull MainButton btnSelectBackend,
      @NonNull CheckBox cbCheckBox, @NonNull LinearLayout llCopyright,
      @NonNull LinearLayout llEnterAddress, @NonNull LinearLayout llPrivateSector,
      @NonNull Email profileEmail, @NonNull FirstName profileFirstName,
      @NonNull HouseView profileHouse, @NonNull LastName profileLastName,
      @NonNull Patronymic profilePatronymic, @NonNull Phone profilePhone,
      @NonNull Avatar profilePhoto, @NonNull StreetView profileStreet,
      @NonNull SwipeRefreshLayout profileSwipeToRefresh, @NonNull TownView profileTown,
      @NonNull TextView tvAbout, @NonNull TextView tvAgreement, @NonNull TextView tvAppVersion,
      @NonNull TextView tvConsentTreatment, @NonNull TextView tvNotifySettings,
      @NonNull TextView tvPolicy, @NonNull TextView tvPrivateSector, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnSelectBackend = btnSelectBackend;
    this.cbCheckBox = cbCheckBox;
    this.llCopyright = llCopyright;
    this.llEnterAddress = llEnterAddress;
    this.llPrivateSector = llPrivateSector;
    this.profileEmail = profileEmail;
    this.profileFirstName = profileFirstName;
    this.profileHouse = profileHouse;
    this.profileLastName = profileLastName;
    this.profilePatronymic = profilePatronymic;
    this.profilePhone = profilePhone;
    this.profilePhoto = profilePhoto;
    this.profileStreet = profileStreet;
    this.profileSwipeToRefresh = profileSwipeToRefresh;
    this.profileTown = profileTown;
    this.tvAbout = tvAbout;
    this.tvAgreement = tvAgreement;
    this.tvAppVersion = tvAppVersion;
    this.tvConsentTreatment = tvConsentTreatment;
    this.tvNotifySettings = tvNotifySettings;
    this.tvPolicy = tvPolicy;
    this.tvPrivateSector = tvPrivateSector;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no parent layout params are applied and the root
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done separately below. So
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If several views are missing, only the first in this order is reported. Fixing one may
      // then surface the next one on the following run.
      id = R.id.btnExit;
      // The lookup is generic, so a view with this id but of another class throws
      // ClassCastException on this assignment instead of reaching the break.
      MainButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnSelectBackend;
      MainButton btnSelectBackend = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBackend == null) {
        break missingId;
      }

      id = R.id.cbCheckBox;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.llCopyright;
      LinearLayout llCopyright = ViewBindings.findChildViewById(rootView, id);
      if (llCopyright == null) {
        break missingId;
      }

      id = R.id.llEnterAddress;
      LinearLayout llEnterAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEnterAddress == null) {
        break missingId;
      }

      id = R.id.llPrivateSector;
      LinearLayout llPrivateSector = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateSector == null) {
        break missingId;
      }

      id = R.id.profileEmail;
      Email profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profileFirstName;
      FirstName profileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileFirstName == null) {
        break missingId;
      }

      id = R.id.profileHouse;
      HouseView profileHouse = ViewBindings.findChildViewById(rootView, id);
      if (profileHouse == null) {
        break missingId;
      }

      id = R.id.profileLastName;
      LastName profileLastName = ViewBindings.findChildViewById(rootView, id);
      if (profileLastName == null) {
        break missingId;
      }

      id = R.id.profilePatronymic;
      Patronymic profilePatronymic = ViewBindings.findChildViewById(rootView, id);
      if (profilePatronymic == null) {
        break missingId;
      }

      id = R.id.profilePhone;
      Phone profilePhone = ViewBindings.findChildViewById(rootView, id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      Avatar profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profileStreet;
      StreetView profileStreet = ViewBindings.findChildViewById(rootView, id);
      if (profileStreet == null) {
        break missingId;
      }

      // No lookup and no id update happen here, because the swipe container is the root. If
      // rootView is not a SwipeRefreshLayout, this cast throws ClassCastException before
      // profileTown and the text views are checked, and no missing-view message is built.
      SwipeRefreshLayout profileSwipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.profileTown;
      TownView profileTown = ViewBindings.findChildViewById(rootView, id);
      if (profileTown == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvConsentTreatment;
      TextView tvConsentTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentTreatment == null) {
        break missingId;
      }

      id = R.id.tvNotifySettings;
      TextView tvNotifySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySettings == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPrivateSector;
      TextView tvPrivateSector = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateSector == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Arguments are positional, and thirteen of them share three types: two MainButtons, three
      // LinearLayouts and eight TextViews. A swapped pair of the same type would still compile, so
      // this order must follow the constructor's parameter list exactly.
      return new FragmentProfileNewBinding((SwipeRefreshLayout) rootView, btnExit,
          btnSelectBackend, cbCheckBox, llCopyright, llEnterAddress, llPrivateSector, profileEmail,
          profileFirstName, profileHouse, profileLastName, profilePatronymic, profilePhone,
          profilePhoto, profileStreet, profileSwipeToRefresh, profileTown, tvAbout, tvAgreement,
          tvAppVersion, tvConsentTreatment, tvNotifySettings, tvPolicy, tvPrivateSector, tvRule);
    }
    // id holds the last id tried. For example, if every view through profileStreet is found but
    // profileTown is missing, the message ends in <package>:id/profileTown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
