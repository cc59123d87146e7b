/*
 * Ties the works_detail_item_view layout to typed, final fields so callers can reach its views
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up 26 required child ids in a fixed order and hands them, together with the root
 * itself, to the private constructor. The first id that is not found stops the search and raises a
 * NullPointerException naming that id, so any binding that is returned has every field set.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * holding one means all 27 public view fields refer to real views.
 */
public final class WorksDetailItemViewBinding implements ViewBinding {
  /**
   * Backs getRoot; it refers to the same object as the public rootview field, since bind passes
   * one root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnShowArchive;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final FrameLayout flServicesDividerTop;

  @NonNull
  public final FlexboxLayout flbxContainer;

  @NonNull
  public final ImageView ivAddressListArrow;

  @NonNull
  public final ImageView ivEmergencyService;

  @NonNull
  public final LinearLayout llAddressList;

  @NonNull
  public final LinearLayout llEmergencyTitleContainer;

  @NonNull
  public final LinearLayout llServiceGas;

  @NonNull
  public final LinearLayout llServiceHeat;

  @NonNull
  public final LinearLayout llServicePower;

  @NonNull
  public final LinearLayout llServiceWaterCold;

  @NonNull
  public final LinearLayout llServiceWaterHot;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The layout root itself rather than a child found by id, exposed as a FrameLayout so callers
   * can use it without calling getRoot.
   */
  @NonNull
  public final FrameLayout rootview;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvEmergencyService;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvServiceDate;

  @NonNull
  public final TextView tvServiceGas;

  @NonNull
  public final TextView tvServiceHeat;

  @NonNull
  public final TextView tvServicePower;

  @NonNull
  public final TextView tvServiceWaterCold;

  @NonNull
  public final TextView tvServiceWaterHot;

  private WorksDetailItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnShowArchive, @NonNull CardView cvRoot,
      @NonNull FrameLayout flServicesDividerTop, @NonNull FlexboxLayout flbxContainer,
      @NonNull ImageView ivAddressListArrow, @NonNull ImageView ivEmergencyService,
      @NonNull LinearLayout llAddressList, @NonNull LinearLayout llEmergencyTitleContainer,
      @NonNull LinearLayout llServiceGas, @NonNull LinearLayout llServiceHeat,
      @NonNull LinearLayout llServicePower, @NonNull LinearLayout llServiceWaterCold,
      @NonNull LinearLayout llServiceWaterHot, @NonNull LinearLayout llShare,
      @NonNull FrameLayout rootview, @NonNull RecyclerView rvAddressList, @NonNull TextView tvAddress,
      @NonNull TextView tvCommentsTitle, @NonNull TextView tvEmergencyService,
      @NonNull TextView tvMessage, @NonNull TextView tvOrganizationName,
      @NonNull TextView tvServiceDate, @NonNull TextView tvServiceGas,
      @NonNull TextView tvServiceHeat, @NonNull TextView tvServicePower,
      @NonNull TextView tvServiceWaterCold, @NonNull TextView tvServiceWaterHot) {
    this.rootView = rootView;
    this.btnShowArchive = btnShowArchive;
    this.cvRoot = cvRoot;
    this.flServicesDividerTop = flServicesDividerTop;
    this.flbxContainer = flbxContainer;
    this.ivAddressListArrow = ivAddressListArrow;
    this.ivEmergencyService = ivEmergencyService;
    this.llAddressList = llAddressList;
    this.llEmergencyTitleContainer = llEmergencyTitleContainer;
    this.llServiceGas = llServiceGas;
    this.llServiceHeat = llServiceHeat;
    this.llServicePower = llServicePower;
    this.llServiceWaterCold = llServiceWaterCold;
    this.llServiceWaterHot = llServiceWaterHot;
    this.llShare = llShare;
    this.rootview = rootview;
    this.rvAddressList = rvAddressList;
    this.tvAddress = tvAddress;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvEmergencyService = tvEmergencyService;
    this.tvMessage = tvMessage;
    this.tvOrganizationName = tvOrganizationName;
    this.tvServiceDate = tvServiceDate;
    this.tvServiceGas = tvServiceGas;
    this.tvServiceHeat = tvServiceHeat;
    this.tvServicePower = tvServicePower;
    this.tvServiceWaterCold = tvServiceWaterCold;
    this.tvServiceWaterHot = tvServiceWaterHot;
  }

  /**
   * Satisfies ViewBinding by returning the layout root, the view a caller adds to a container or
   * hands to the framework.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the root's own
   * layout_width and layout_height are not applied until some container adds it.
   */
  @NonNull
  public static WorksDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only read by the inflater to build LayoutParams for the root; when attachToParent is
   * true it must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static WorksDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because, when it is true, LayoutInflater returns parent rather than
    // the inflated layout, and bind must receive the layout root to find its children and cast it.
    View root = inflater.inflate(R.layout.works_detail_item_view, parent, false);
    // Adding the view afterwards gives the same attached result as attachToRoot true, while root
    // still refers to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of works_detail_item_view and a FrameLayout; otherwise either a
   * lookup fails or the cast further down throws ClassCastException. For example, if only
   * tvAddress is absent, the first 14 lookups succeed, the search stops at R.id.tvAddress, and the
   * throw below reports that id.
   */
  @NonNull
  public static WorksDetailItemViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that was not found,
    // which is the one the error message needs.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw, with no
    // flags or nested ifs.
    missingId: {
      id = R.id.btnShowArchive;
      // findChildViewById searches beneath rootView and returns null when nothing has the id; a
      // view of another class would instead throw ClassCastException at this assignment.
      MaterialButton btnShowArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnShowArchive == null) {
        break missingId;
      }

      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.flServicesDividerTop;
      FrameLayout flServicesDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (flServicesDividerTop == null) {
        break missingId;
      }

      id = R.id.flbxContainer;
      FlexboxLayout flbxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flbxContainer == null) {
        break missingId;
      }

      id = R.id.ivAddressListArrow;
      ImageView ivAddressListArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressListArrow == null) {
        break missingId;
      }

      id = R.id.ivEmergencyService;
      ImageView ivEmergencyService = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencyService == null) {
        break missingId;
      }

      id = R.id.llAddressList;
      LinearLayout llAddressList = ViewBindings.findChildViewById(rootView, id);
      if (llAddressList == null) {
        break missingId;
      }

      id = R.id.llEmergencyTitleContainer;
      LinearLayout llEmergencyTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencyTitleContainer == null) {
        break missingId;
      }

      id = R.id.llServiceGas;
      LinearLayout llServiceGas = ViewBindings.findChildViewById(rootView, id);
      if (llServiceGas == null) {
        break missingId;
      }

      id = R.id.llServiceHeat;
      LinearLayout llServiceHeat = ViewBindings.findChildViewById(rootView, id);
      if (llServiceHeat == null) {
        break missingId;
      }

      id = R.id.llServicePower;
      LinearLayout llServicePower = ViewBindings.findChildViewById(rootView, id);
      if (llServicePower == null) {
        break missingId;
      }

      id = R.id.llServiceWaterCold;
      LinearLayout llServiceWaterCold = ViewBindings.findChildViewById(rootView, id);
      if (llServiceWaterCold == null) {
        break missingId;
      }

      id = R.id.llServiceWaterHot;
      LinearLayout llServiceWaterHot = ViewBindings.findChildViewById(rootView, id);
      if (llServiceWaterHot == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Not looked up and not null-checked, because it is the root passed in; the cast is where a
      // non-FrameLayout root fails.
      FrameLayout rootview = (FrameLayout) rootView;

      id = R.id.rvAddressList;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvEmergencyService;
      TextView tvEmergencyService = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyService == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOrganizationName;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tvServiceDate;
      TextView tvServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDate == null) {
        break missingId;
      }

      id = R.id.tvServiceGas;
      TextView tvServiceGas = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceGas == null) {
        break missingId;
      }

      id = R.id.tvServiceHeat;
      TextView tvServiceHeat = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHeat == null) {
        break missingId;
      }

      id = R.id.tvServicePower;
      TextView tvServicePower = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePower == null) {
        break missingId;
      }

      id = R.id.tvServiceWaterCold;
      TextView tvServiceWaterCold = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceWaterCold == null) {
        break missingId;
      }

      id = R.id.tvServiceWaterHot;
      TextView tvServiceWaterHot = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceWaterHot == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. rootView is cast again here, so the private
      // field and the public rootview get the same object.
      return new WorksDetailItemViewBinding((FrameLayout) rootView, btnShowArchive, cvRoot,
          flServicesDividerTop, flbxContainer, ivAddressListArrow, ivEmergencyService, llAddressList,
          llEmergencyTitleContainer, llServiceGas, llServiceHeat, llServicePower,
          llServiceWaterCold, llServiceWaterHot, llShare, rootview, rvAddressList, tvAddress,
          tvCommentsTitle, tvEmergencyService, tvMessage, tvOrganizationName, tvServiceDate,
          tvServiceGas, tvServiceHeat, tvServicePower, tvServiceWaterCold, tvServiceWaterHot);
    }
    // getResourceName returns the package-qualified form, e.g. "info.raldevex.ko:id/tvMessage" when
    // tvMessage is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, keeps the @NonNull contract: callers either get a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
