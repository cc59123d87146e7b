/*
 * Ties the works_list_archive_item_view layout, whose root is a LinearLayout, to typed final
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * 23 required children in a fixed order, including one UserCommentView from the app's comments
 * package, and passes them with the root to the private constructor. A child that cannot be found
 * ends the search with a NullPointerException that names its id, so no partly filled binding is
 * ever returned.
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

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.main.comments.UserCommentView;

/**
 * Only obtainable through bind or inflate, since the constructor is private; every one of its 24
 * public view fields is therefore non-null.
 */
public final class WorksListArchiveItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootview field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final FrameLayout flServicesDividerTop;

  @NonNull
  public final ImageView ivEmergencyService;

  /**
   * Typed as the app's UserCommentView, so the layout must declare that exact class (or a
   * subclass) under this id, or bind fails with ClassCastException.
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
   * The root LinearLayout itself, stored a second time under a public name; it is never looked up
   * by id.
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
   * Stores every argument unchanged; bind has already proven each one non-null before calling
   * this.
   */
  private WorksListArchiveItemViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRoot,
      @NonNull FrameLayout flServicesDividerTop, @NonNull ImageView ivEmergencyService,
      @NonNull UserCommentView ivUserComment, @NonNull LinearLayout llAddressList,
      @NonNull LinearLayout llEmergencyTitleContainer, @NonNull LinearLayout llServiceGas,
      @NonNull LinearLayout llServiceHeat, @NonNull LinearLayout llServicePower,
      @NonNull LinearLayout llServiceWaterCold, @NonNull LinearLayout llServiceWaterHot,
      @NonNull LinearLayout llShare, @NonNull LinearLayout rootview,
      @NonNull RecyclerView rvAddressList, @NonNull TextView tvCommentsTitle,
      @NonNull TextView tvEmergencyService, @NonNull TextView tvMessage,
      @NonNull TextView tvOrganizationName, @NonNull TextView tvServiceDate,
      @NonNull TextView tvServiceGas, @NonNull TextView tvServiceHeat,
      @NonNull TextView tvServicePower, @NonNull TextView tvServiceWaterCold,
      @NonNull TextView tvServiceWaterHot) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.flServicesDividerTop = flServicesDividerTop;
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

  /**
   * Returns the LinearLayout root required by ViewBinding, the view to place in a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_width and layout_height attributes are not
   * applied until something adds it to a container.
   */
  @NonNull
  public static WorksListArchiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws; when it is false,
   * parent only supplies LayoutParams.
   */
  @NonNull
  public static WorksListArchiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return parent instead of the new layout root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.works_list_archive_item_view, parent, false);
    // Adding the view manually keeps the same attached result while root still refers to the
    // inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an inflated works_list_archive_item_view with a LinearLayout root. For
   * example, a root missing only ivUserComment passes three lookups, stops at the fourth, and the
   * throw reports R.id.ivUserComment.
   */
  @NonNull
  public static WorksListArchiveItemViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies exactly which view was
    // missing.
    int id;
    // Any break leaves this block and skips the return, so control goes straight to the error
    // path.
    missingId: {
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

      id = R.id.ivEmergencyService;
      ImageView ivEmergencyService = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencyService == null) {
        break missingId;
      }

      id = R.id.ivUserComment;
      // The generic lookup casts to UserCommentView on assignment; a null still means no view with
      // this id exists under rootView.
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

      // Taken from the argument instead of a lookup, so there is no null check; a root of another
      // class throws ClassCastException here.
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

      // Reached only when all 23 lookups returned views; the root is cast again so both rootView
      // and rootview receive the same LinearLayout.
      return new WorksListArchiveItemViewBinding((LinearLayout) rootView, cvRoot,
          flServicesDividerTop, ivEmergencyService, ivUserComment, llAddressList,
          llEmergencyTitleContainer, llServiceGas, llServiceHeat, llServicePower,
          llServiceWaterCold, llServiceWaterHot, llShare, rootview, rvAddressList, tvCommentsTitle,
          tvEmergencyService, tvMessage, tvOrganizationName, tvServiceDate, tvServiceGas,
          tvServiceHeat, tvServicePower, tvServiceWaterCold, tvServiceWaterHot);
    }
    // Produces a name such as "info.raldevex.ko:id/ivUserComment" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly with the resource name means callers never see a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
