/*
 * Holds typed references to every child of the item_workmap_archive_view_details layout. The
 * layout is a CardView whose children carry IDs for a card header, dates, a message, organization
 * and work type, and rows for cold water, hot water, gas, heat and power. Both inflate overloads
 * build the view tree and hand its root to bind, which resolves each required child by ID once and
 * passes them all to the private constructor. bind can also be called on a view tree inflated
 * elsewhere. If any child is absent, bind throws a NullPointerException naming that resource, so a
 * constructed instance has no null field.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemWorkmapArchiveViewDetailsBinding implements ViewBinding {
  /**
   * The CardView given to bind and returned by getRoot; it is the same object as cvRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by ID: bind fills it by casting the root view, so it and rootView always refer to
   * the same CardView.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivCardIcon;

  /**
   * Only gas, heat and power have an icon field here; the cold and hot water rows are bound as a
   * layout and a text only.
   */
  @NonNull
  public final ImageView ivGasDisconnection;

  @NonNull
  public final ImageView ivHeatDisconnection;

  @NonNull
  public final ImageView ivPowerDisconnection;

  @NonNull
  public final LinearLayout llCardHeader;

  @NonNull
  public final LinearLayout llColdWaterDisconnection;

  @NonNull
  public final LinearLayout llGasDisconnection;

  @NonNull
  public final LinearLayout llHeatDisconnection;

  @NonNull
  public final LinearLayout llHotWaterDisconnection;

  @NonNull
  public final LinearLayout llPowerDisconnection;

  /**
   * A child LinearLayout found by its own ID, separate from the CardView root despite the name.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llServicesContainer;

  @NonNull
  public final TextView tvColdWaterDisconnection;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvGasDisconnection;

  @NonNull
  public final TextView tvHeatDisconnection;

  @NonNull
  public final TextView tvHotWaterDisconnection;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvPowerDisconnection;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Private, so instances come only through bind, which has already null-checked every argument;
   * the constructor only stores them.
   */
  private ItemWorkmapArchiveViewDetailsBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivCardIcon, @NonNull ImageView ivGasDisconnection,
      @NonNull ImageView ivHeatDisconnection, @NonNull ImageView ivPowerDisconnection,
      @NonNull LinearLayout llCardHeader, @NonNull LinearLayout llColdWaterDisconnection,
      @NonNull LinearLayout llGasDisconnection, @NonNull LinearLayout llHeatDisconnection,
      @NonNull LinearLayout llHotWaterDisconnection, @NonNull LinearLayout llPowerDisconnection,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llServicesContainer,
      @NonNull TextView tvColdWaterDisconnection, @NonNull TextView tvDate,
      @NonNull TextView tvDateEnd, @NonNull TextView tvGasDisconnection,
      @NonNull TextView tvHeatDisconnection, @NonNull TextView tvHotWaterDisconnection,
      @NonNull TextView tvMessage, @NonNull TextView tvOrganizationName,
      @NonNull TextView tvPowerDisconnection, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivCardIcon = ivCardIcon;
    this.ivGasDisconnection = ivGasDisconnection;
    this.ivHeatDisconnection = ivHeatDisconnection;
    this.ivPowerDisconnection = ivPowerDisconnection;
    this.llCardHeader = llCardHeader;
    this.llColdWaterDisconnection = llColdWaterDisconnection;
    this.llGasDisconnection = llGasDisconnection;
    this.llHeatDisconnection = llHeatDisconnection;
    this.llHotWaterDisconnection = llHotWaterDisconnection;
    this.llPowerDisconnection = llPowerDisconnection;
    this.llRoot = llRoot;
    this.llServicesContainer = llServicesContainer;
    this.tvColdWaterDisconnection = tvColdWaterDisconnection;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvGasDisconnection = tvGasDisconnection;
    this.tvHeatDisconnection = tvHeatDisconnection;
    this.tvHotWaterDisconnection = tvHotWaterDisconnection;
    this.tvMessage = tvMessage;
    this.tvOrganizationName = tvOrganizationName;
    this.tvPowerDisconnection = tvPowerDisconnection;
    this.tvWorkType = tvWorkType;
  }

  /**
   * Narrows the ViewBinding return type to CardView so callers can use card methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; with no parent, the layout_ attributes
   * on the root element are not turned into layout params.
   */
  @NonNull
  public static ItemWorkmapArchiveViewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it directly
   * and would throw NullPointerException.
   */
  @NonNull
  public static ItemWorkmapArchiveViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. With attachToRoot true, LayoutInflater
    // returns the parent, but bind needs the layout's own root. Passing parent still lets the
    // inflater create matching layout params.
    View root = inflater.inflate(R.layout.item_workmap_archive_view_details, parent, false);
    if (attachToParent) {
      // addView with no index places the new root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, since it is cast before any lookup and anything else throws
   * ClassCastException. Lookups then run in field order, so if several children are missing only
   * the first in that order is reported.
   */
  @NonNull
  public static ItemWorkmapArchiveViewDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      CardView cvRoot = (CardView) rootView;

      // Setting id before each lookup means that after any break it still holds the ID that was
      // not found.
      id = R.id.ivCardIcon;
      // findChildViewById searches below rootView and returns null when no view has this ID, which
      // leads to the break below.
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.ivGasDisconnection;
      ImageView ivGasDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (ivGasDisconnection == null) {
        break missingId;
      }

      id = R.id.ivHeatDisconnection;
      ImageView ivHeatDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (ivHeatDisconnection == null) {
        break missingId;
      }

      id = R.id.ivPowerDisconnection;
      ImageView ivPowerDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerDisconnection == null) {
        break missingId;
      }

      id = R.id.llCardHeader;
      LinearLayout llCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCardHeader == null) {
        break missingId;
      }

      id = R.id.llColdWaterDisconnection;
      LinearLayout llColdWaterDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (llColdWaterDisconnection == null) {
        break missingId;
      }

      id = R.id.llGasDisconnection;
      LinearLayout llGasDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (llGasDisconnection == null) {
        break missingId;
      }

      id = R.id.llHeatDisconnection;
      LinearLayout llHeatDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (llHeatDisconnection == null) {
        break missingId;
      }

      id = R.id.llHotWaterDisconnection;
      LinearLayout llHotWaterDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (llHotWaterDisconnection == null) {
        break missingId;
      }

      id = R.id.llPowerDisconnection;
      LinearLayout llPowerDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (llPowerDisconnection == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llServicesContainer;
      LinearLayout llServicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llServicesContainer == null) {
        break missingId;
      }

      id = R.id.tvColdWaterDisconnection;
      TextView tvColdWaterDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (tvColdWaterDisconnection == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvGasDisconnection;
      TextView tvGasDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (tvGasDisconnection == null) {
        break missingId;
      }

      id = R.id.tvHeatDisconnection;
      TextView tvHeatDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatDisconnection == null) {
        break missingId;
      }

      id = R.id.tvHotWaterDisconnection;
      TextView tvHotWaterDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (tvHotWaterDisconnection == null) {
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

      id = R.id.tvPowerDisconnection;
      TextView tvPowerDisconnection = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDisconnection == null) {
        break missingId;
      }

      id = R.id.tvWorkType;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the second cast of rootView yields the same
      // object already stored as cvRoot.
      return new ItemWorkmapArchiveViewDetailsBinding((CardView) rootView, cvRoot, ivCardIcon,
          ivGasDisconnection, ivHeatDisconnection, ivPowerDisconnection, llCardHeader,
          llColdWaterDisconnection, llGasDisconnection, llHeatDisconnection,
          llHotWaterDisconnection, llPowerDisconnection, llRoot, llServicesContainer,
          tvColdWaterDisconnection, tvDate, tvDateEnd, tvGasDisconnection, tvHeatDisconnection,
          tvHotWaterDisconnection, tvMessage, tvOrganizationName, tvPowerDisconnection,
          tvWorkType);
    }
    // getResourceName gives the full package:type/entry name, so a layout lacking tvDate produces
    // a message ending in :id/tvDate, which points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
