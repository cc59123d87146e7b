/*
 * Binds the item_eds layout: a LinearLayout root containing the RecyclerView rvPhonesList and the
 * TextViews tvServiceName and tvWorkTime. inflate builds the view tree and passes its root to
 * bind. bind resolves the three children in a fixed order and constructs the holder only when all
 * of them exist; otherwise it throws a NullPointerException naming the missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemEdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhonesList;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvWorkTime;

  private ItemEdsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPhonesList,
      @NonNull TextView tvServiceName, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.rvPhonesList = rvPhonesList;
    this.tvServiceName = tvServiceName;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eds, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; inflation itself is
    // always detached so that root is the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdsBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order rvPhonesList, tvServiceName, tvWorkTime, and the first
    // null breaks out with id still set to it. For example, if only tvWorkTime is absent, the
    // first two resolve and the message ends in id/tvWorkTime.
    missingId: {
      id = R.id.rvPhonesList;
      // findChildViewById searches only below the root and returns null when nothing matches. A
      // match of a different view type throws ClassCastException at this assignment instead of
      // reaching the missing-id path.
      RecyclerView rvPhonesList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhonesList == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvWorkTime;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all three children were found.
      return new ItemEdsBinding((LinearLayout) rootView, rvPhonesList, tvServiceName, tvWorkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
