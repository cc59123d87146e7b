/*
 * Gives typed access to the views of the fixed_unpayment_accounts_fragment layout, whose root must
 * be a FrameLayout. Callers either use one of the inflate methods, which inflate the layout and
 * pass the new root to bind, or call bind directly on a root they already hold. bind looks up 29
 * child views by id in a fixed order, and the first one it cannot find stops it with a
 * NullPointerException naming that id, so a binding exists only when every view was found. The
 * instance keeps these references in final fields and never changes the views itself.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainButton;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class FixedUnpaymentAccountsFragmentBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot; bind casts it to FrameLayout, so a
   * layout with a root of another type fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is set once in the constructor and is non-null for the life of the
   * binding, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final MainButton btnConfirm;

  @NonNull
  public final Button btnHideAddress;

  @NonNull
  public final MainButton btnPay;

  @NonNull
  public final MainButton btnShowAddress;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final FrameLayout flAddressContainer;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llAddressNotAvailable;

  @NonNull
  public final LinearLayout llAddressNotConfirmed;

  @NonNull
  public final LinearLayout llAddressNotFound;

  @NonNull
  public final LinearLayout llAgreePolicyOffer;

  @NonNull
  public final LinearLayout llAllOk;

  @NonNull
  public final LinearLayout llHideAddress;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final LinearLayout llPayContainer;

  @NonNull
  public final LinearLayout llTitleAndAddress;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Declared with the project type EmptyRecyclerView, so the view with id rvList in the layout
   * must be of that class or a subclass of it.
   */
  @NonNull
  public final EmptyRecyclerView rvList;

  /**
   * Typed as the Material TextInputLayout, so the layout has to use that class for tilTown, not a
   * plain container.
   */
  @NonNull
  public final TextInputLayout tilTown;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDescriptionWidget;

  @NonNull
  public final TextView tvFragmentTitle;

  @NonNull
  public final TextView tvHideAddress;

  @NonNull
  public final TextView tvPayDescription;

  @NonNull
  public final TextView tvTitleWidget;

  /**
   * Called only from bind, after every lookup has succeeded. Its parameters follow the field
   * order, so adding or removing a view means changing this parameter list, the assignments below
   * and the call in bind together.
   */
  private FixedUnpaymentAccountsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MainButton btnConfirm, @NonNull Button btnHideAddress, @NonNull MainButton btnPay,
      @NonNull MainButton btnShowAddress, @NonNull CheckBox checkAgreement,
      @NonNull CardView cvAddress, @NonNull EditText etAddress, @NonNull FrameLayout flAddress,
      @NonNull FrameLayout flAddressContainer, @NonNull ImageView ivBanner,
      @NonNull LinearLayout llAddressNotAvailable, @NonNull LinearLayout llAddressNotConfirmed,
      @NonNull LinearLayout llAddressNotFound, @NonNull LinearLayout llAgreePolicyOffer,
      @NonNull LinearLayout llAllOk, @NonNull LinearLayout llHideAddress,
      @NonNull LinearLayout llListContainer, @NonNull LinearLayout llPayContainer,
      @NonNull LinearLayout llTitleAndAddress, @NonNull FrameLayout loaderView,
      @NonNull RelativeLayout rlContainer, @NonNull EmptyRecyclerView rvList,
      @NonNull TextInputLayout tilTown, @NonNull TextView tvAgreement,
      @NonNull TextView tvDescriptionWidget, @NonNull TextView tvFragmentTitle,
      @NonNull TextView tvHideAddress, @NonNull TextView tvPayDescription,
      @NonNull TextView tvTitleWidget) {
    // Plain assignments only; no view is configured, measured or given listeners here.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnHideAddress = btnHideAddress;
    this.btnPay = btnPay;
    this.btnShowAddress = btnShowAddress;
    this.checkAgreement = checkAgreement;
    this.cvAddress = cvAddress;
    this.etAddress = etAddress;
    this.flAddress = flAddress;
    this.flAddressContainer = flAddressContainer;
    this.ivBanner = ivBanner;
    this.llAddressNotAvailable = llAddressNotAvailable;
    this.llAddressNotConfirmed = llAddressNotConfirmed;
    this.llAddressNotFound = llAddressNotFound;
    this.llAgreePolicyOffer = llAgreePolicyOffer;
    this.llAllOk = llAllOk;
    this.llHideAddress = llHideAddress;
    this.llListContainer = llListContainer;
    this.llPayContainer = llPayContainer;
    this.llTitleAndAddress = llTitleAndAddress;
    this.loaderView = loaderView;
    this.rlContainer = rlContainer;
    this.rvList = rvList;
    this.tilTown = tilTown;
    this.tvAgreement = tvAgreement;
    this.tvDescriptionWidget = tvDescriptionWidget;
    this.tvFragmentTitle = tvFragmentTitle;
    this.tvHideAddress = tvHideAddress;
    this.tvPayDescription = tvPayDescription;
    this.tvTitleWidget = tvTitleWidget;
  }

  /**
   * Returns the root that was passed to bind, declared as FrameLayout through a covariant return,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the root in XML are not applied; the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FixedUnpaymentAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FixedUnpaymentAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params for the
    // root. This keeps the returned View as the layout root, not the parent that LayoutInflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.fixed_unpayment_accounts_fragment, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs, so the binding is built the
      // same way whether or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere. For example, if the layout lacked btnPay,
   * the lookups for btnConfirm and btnHideAddress succeed, the third sets id to R.id.btnPay, gets
   * null and breaks out, and the exception names btnPay's resource.
   */
  @NonNull
  public static FixedUnpaymentAccountsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      id = R.id.btnConfirm;
      // The lookup is generic, and the cast to MainButton happens at this assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      MainButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnHideAddress;
      Button btnHideAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnHideAddress == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MainButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnShowAddress;
      MainButton btnShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAddress == null) {
        break missingId;
      }

      id = R.id.checkAgreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.cvAddress;
      CardView cvAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.flAddress;
      FrameLayout flAddress = ViewBindings.findChildViewById(rootView, id);
      if (flAddress == null) {
        break missingId;
      }

      id = R.id.flAddressContainer;
      FrameLayout flAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAddressContainer == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The lookups for the three address status layouts run in sequence like the rest. Lookup
      // order decides which id is reported when several are missing.
      id = R.id.llAddressNotAvailable;
      LinearLayout llAddressNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llAddressNotAvailable == null) {
        break missingId;
      }

      id = R.id.llAddressNotConfirmed;
      LinearLayout llAddressNotConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (llAddressNotConfirmed == null) {
        break missingId;
      }

      id = R.id.llAddressNotFound;
      LinearLayout llAddressNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llAddressNotFound == null) {
        break missingId;
      }

      id = R.id.llAgreePolicyOffer;
      LinearLayout llAgreePolicyOffer = ViewBindings.findChildViewById(rootView, id);
      if (llAgreePolicyOffer == null) {
        break missingId;
      }

      id = R.id.llAllOk;
      LinearLayout llAllOk = ViewBindings.findChildViewById(rootView, id);
      if (llAllOk == null) {
        break missingId;
      }

      id = R.id.llHideAddress;
      LinearLayout llHideAddress = ViewBindings.findChildViewById(rootView, id);
      if (llHideAddress == null) {
        break missingId;
      }

      id = R.id.llListContainer;
      LinearLayout llListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llListContainer == null) {
        break missingId;
      }

      id = R.id.llPayContainer;
      LinearLayout llPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayContainer == null) {
        break missingId;
      }

      id = R.id.llTitleAndAddress;
      LinearLayout llTitleAndAddress = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAndAddress == null) {
        break missingId;
      }

      id = R.id.loaderView;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rvList;
      // The implicit cast here checks that rvList really is an EmptyRecyclerView.
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tilTown;
      TextInputLayout tilTown = ViewBindings.findChildViewById(rootView, id);
      if (tilTown == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvDescriptionWidget;
      TextView tvDescriptionWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionWidget == null) {
        break missingId;
      }

      id = R.id.tvFragmentTitle;
      TextView tvFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTitle == null) {
        break missingId;
      }

      id = R.id.tvHideAddress;
      TextView tvHideAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHideAddress == null) {
        break missingId;
      }

      id = R.id.tvPayDescription;
      TextView tvPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDescription == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 29 references are non-null.
      id = R.id.tvTitleWidget;
      TextView tvTitleWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWidget == null) {
        break missingId;
      }

      // Reached only when no break happened. The cast of rootView is the only check on the root's
      // type.
      return new FixedUnpaymentAccountsFragmentBinding((FrameLayout) rootView, btnConfirm,
          btnHideAddress, btnPay, btnShowAddress, checkAgreement, cvAddress, etAddress, flAddress,
          flAddressContainer, ivBanner, llAddressNotAvailable, llAddressNotConfirmed,
          llAddressNotFound, llAgreePolicyOffer, llAllOk, llHideAddress, llListContainer,
          llPayContainer, llTitleAndAddress, loaderView, rlContainer, rvList, tilTown, tvAgreement,
          tvDescriptionWidget, tvFragmentTitle, tvHideAddress, tvPayDescription, tvTitleWidget);
    }
    // Runs only after a break, so id always holds the failed id here. getResourceName turns it
    // into the package:type/entry form, and it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // When the layout is inflated through inflate, a missing view shows up at inflate time, not at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
