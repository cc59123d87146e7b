/*
 * Binds a day card: a MaterialCardView root with a FrameLayout divider, a LinearLayout content
 * area and two text views for number and title. bind first casts the root to MaterialCardView as
 * cvRoot. It then resolves the four children in order and constructs the binding only when all are
 * present. cvRoot and getRoot() return the same card.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;

public final class DayItemViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Identical to the root: bind casts rootView into this field rather than searching for it.
   */
  @NonNull
  public final MaterialCardView cvRoot;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final LinearLayout llDayContent;

  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final TextView tvDayTitle;

  private DayItemViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvRoot,
      @NonNull FrameLayout flDivider, @NonNull LinearLayout llDayContent,
      @NonNull TextView tvDayNumber, @NonNull TextView tvDayTitle) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.flDivider = flDivider;
    this.llDayContent = llDayContent;
    this.tvDayNumber = tvDayNumber;
    this.tvDayTitle = tvDayTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DayItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the card root; attachToParent true then adds it to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.day_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayItemViewBinding bind(@NonNull View rootView) {
    // This cast runs before the labelled block, so a root of another type fails with
    // ClassCastException before any lookup and never reaches the missing-id message.
    MaterialCardView cvRoot = (MaterialCardView) rootView;

    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flDivider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      // Reached only when flDivider exists; if both the divider and the content area are missing,
      // the message names flDivider.
      id = R.id.llDayContent;
      LinearLayout llDayContent = ViewBindings.findChildViewById(rootView, id);
      if (llDayContent == null) {
        break missingId;
      }

      id = R.id.tvDayNumber;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      id = R.id.tvDayTitle;
      // Last lookup: if only tvDayTitle is missing, id equals R.id.tvDayTitle at the break and the
      // three earlier children go unused.
      TextView tvDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTitle == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object as cvRoot, so the root field and cvRoot
      // are one view.
      return new DayItemViewBinding((MaterialCardView) rootView, cvRoot, flDivider, llDayContent,
          tvDayNumber, tvDayTitle);
    }
    // Only break reaches here, so id is always the id of a child lookup that returned null, never
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
