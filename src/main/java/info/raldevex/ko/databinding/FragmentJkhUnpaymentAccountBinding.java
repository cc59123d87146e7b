/*
 * Binds the views of the fragment_jkh_unpayment_account layout to typed fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds twenty-eight required children by id and passes them, with the root, to the
 * private constructor. The first id with no matching descendant stops the lookups and the method
 * throws, so no instance exists unless every field holds a view. The binding keeps nothing but
 * these references, and getRoot returns the same root that was bound.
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
 * Instances come only from bind through the private constructor, so every public field is set once
 * and is non-null for the life of the binding.
 */
public final class FragmentJkhUnpaymentAccountBinding implements ViewBinding {
  /**
   * The layout root, kept private and handed out through getRoot; bind casts it to FrameLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final LinearLayout llPayContainer;

  @NonNull
  public final LinearLayout llTitleAndAddress;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Typed as EmptyRecyclerView, so the view with id rvList in the layout must be that class or a
   * subclass, or bind fails on the assignment.
   */
  @NonNull
  public final EmptyRecyclerView rvList;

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
   * Stores the root and each child as given; it does no checks of its own and relies on bind
   * having already rejected nulls.
   */
  private FragmentJkhUnpaymentAccountBinding(@NonNull FrameLayout rootView,
      @NonNull MainButton btnConfirm, @NonNull Button btnHideAddress,
      @NonNull MainButton btnPay, @NonNull MainButton btnShowAddress,
      @NonNull CheckBox checkAgreement, @NonNull CardView cvAddress, @NonNull EditText etAddress,
      @NonNull FrameLayout flAddress, @NonNull FrameLayout flAddressContainer,
      @NonNull ImageView ivBanner, @NonNull LinearLayout llAddressNotAvailable,
      @NonNull LinearLayout llAddressNotConfirmed, @NonNull LinearLayout llAddressNotFound,
      @NonNull LinearLayout llAgreePolicyOffer, @NonNull LinearLayout llAllOk,
      @NonNull LinearLayout llHideAddress, @NonNull LinearLayout llPayContainer,
      @NonNull LinearLayout llTitleAndAddress, @NonNull FrameLayout loaderView,
      @NonNull RelativeLayout rlContainer, @NonNull EmptyRecyclerView rvList,
      @NonNull TextInputLayout tilTown, @NonNull TextView tvAgreement,
      @NonNull TextView tvDescriptionWidget, @NonNull TextView tvFragmentTitle,
      @NonNull TextView tvHideAddress, @NonNull TextView tvPayDescription,
      @NonNull TextView tvTitleWidget) {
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
   * Returns the same FrameLayout that bind received, narrowed from the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container; use
   * the three-argument form when a parent is at hand.
   */
  @NonNull
  public static FragmentJkhUnpaymentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and then binds it; when attachToParent is true, parent must
   * be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentJkhUnpaymentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still supplies layout params, and
    // the attach step below is done by hand with addView.
    View root = inflater.inflate(R.layout.fragment_jkh_unpayment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and builds the binding once all
   * are found. Example: if btnConfirm and btnHideAddress are present but btnPay is absent, id
   * holds R.id.btnPay when the block is left, the exception names that id, and later views are not
   * searched. rootView must be a FrameLayout or the final cast fails with ClassCastException.
   */
  @NonNull
  public static FragmentJkhUnpaymentAccountBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no view carries the id; a found view of the wrong class
      // fails the implicit cast on assignment.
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

      id = R.id.tvTitleWidget;
      TextView tvTitleWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWidget == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the root cast is the one step here
      // that can still fail.
      return new FragmentJkhUnpaymentAccountBinding((FrameLayout) rootView, btnConfirm,
          btnHideAddress, btnPay, btnShowAddress, checkAgreement, cvAddress, etAddress, flAddress,
          flAddressContainer, ivBanner, llAddressNotAvailable, llAddressNotConfirmed,
          llAddressNotFound, llAgreePolicyOffer, llAllOk, llHideAddress, llPayContainer,
          llTitleAndAddress, loaderView, rlContainer, rvList, tilTown, tvAgreement,
          tvDescriptionWidget, tvFragmentTitle, tvHideAddress, tvPayDescription, tvTitleWidget);
    }
    // Resolves the numeric id left by the failed lookup into its resource name so the message is
    // readable; this needs rootView's resources to know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
