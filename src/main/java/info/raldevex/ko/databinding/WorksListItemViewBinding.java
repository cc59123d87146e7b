/*
 * Holds typed references to the views of the works_list_item_view layout so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout resource, optionally adds
 * it to a parent, and hands the root to bind. bind resolves each required child by ID and passes
 * them all to the private constructor. The fields never change after construction, and the
 * layout's top element must be a LinearLayout. If any required child is absent, bind throws
 * instead of returning a partly filled binding.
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
import info.raldevex.ko.presentation.main.comments.UserCommentView;

public final class WorksListItemViewBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object as the public rootview field, since bind
   * passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnShowArchive;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final FrameLayout flCommentDividerTop;

  @NonNull
  public final FrameLayout flServicesDividerTop;

  @NonNull
  public final FlexboxLayout flbxContainer;

  @NonNull
  public final ImageView ivAddressListArrow;

  @NonNull
  public final ImageView ivEmergencyService;

  /**
   * Typed as UserCommentView, so the layout element with this ID must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final UserCommentView ivUserComment;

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
   * Public handle on the root LinearLayout itself, not on a child; bind fills it by casting the
   * root view rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final RecyclerView rvAddressList;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the argument list of the call in bind.
   */
  private WorksListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnShowArchive, @NonNull CardView cvRoot,
      @NonNull FrameLayout flCommentDividerTop, @NonNull FrameLayout flServicesDividerTop,
      @NonNull FlexboxLayout flbxContainer, @NonNull ImageView ivAddressListArrow,
      @NonNull ImageView ivEmergencyService, @NonNull UserCommentView ivUserComment,
      @NonNull LinearLayout llAddressList, @NonNull LinearLayout llEmergencyTitleContainer,
      @NonNull LinearLayout llServiceGas, @NonNull LinearLayout llServiceHeat,
      @NonNull LinearLayout llServicePower, @NonNull LinearLayout llServiceWaterCold,
      @NonNull LinearLayout llServiceWaterHot, @NonNull LinearLayout llShare,
      @NonNull LinearLayout rootview, @NonNull RecyclerView rvAddressList,
      @NonNull TextView tvCommentsTitle, @NonNull TextView tvEmergencyService,
      @NonNull TextView tvMessage, @NonNull TextView tvOrganizationName,
      @NonNull TextView tvServiceDate, @NonNull TextView tvServiceGas,
      @NonNull TextView tvServiceHeat, @NonNull TextView tvServicePower,
      @NonNull TextView tvServiceWaterCold, @NonNull TextView tvServiceWaterHot) {
    this.rootView = rootView;
    this.btnShowArchive = btnShowArchive;
    this.cvRoot = cvRoot;
    this.flCommentDividerTop = flCommentDividerTop;
    this.flServicesDividerTop = flServicesDividerTop;
    this.flbxContainer = flbxContainer;
    this.ivAddressListArrow = ivAddressListArrow;
    this.ivEmergencyService = ivEmergencyService;
    this.ivUserComment = ivUserComment;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflater applies no parent layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than parent, which bind needs; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.works_list_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksListItemViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    // Any lookup that returns null jumps past the end of this block; the return inside it runs
    // only when every lookup succeeds. Lookups run in this fixed order, so the first absent view
    // in this order is the one reported.
    missingId: {
      id = R.id.btnShowArchive;
      // Searches below rootView for this ID; the result is cast to the declared type on
      // assignment, so a view of another class with this ID throws ClassCastException instead of
      // yielding null.
      MaterialButton btnShowArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnShowArchive == null) {
        break missingId;
      }

      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.flCommentDividerTop;
      FrameLayout flCommentDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (flCommentDividerTop == null) {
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

      id = R.id.ivUserComment;
      UserCommentView ivUserComment = ViewBindings.findChildViewById(rootView, id);
      if (ivUserComment == null) {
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

      // The root is taken directly instead of by ID; this cast throws ClassCastException if the
      // inflated root is not a LinearLayout, and id is left unchanged because this step never
      // breaks out.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.rvAddressList;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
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

      // The same root object is passed twice, once as the private rootView and once as the public
      // rootview field.
      return new WorksListItemViewBinding((LinearLayout) rootView, btnShowArchive, cvRoot,
          flCommentDividerTop, flServicesDividerTop, flbxContainer, ivAddressListArrow,
          ivEmergencyService, ivUserComment, llAddressList, llEmergencyTitleContainer,
          llServiceGas, llServiceHeat, llServicePower, llServiceWaterCold, llServiceWaterHot,
          llShare, rootview, rvAddressList, tvCommentsTitle, tvEmergencyService, tvMessage,
          tvOrganizationName, tvServiceDate, tvServiceGas, tvServiceHeat, tvServicePower,
          tvServiceWaterCold, tvServiceWaterHot);
    }
    // Turns the numeric ID left in id into its resource name, for example a string ending in
    // id/tvMessage when tvMessage was the first lookup to fail, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that handles a failed bind must catch that type;
    // no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
