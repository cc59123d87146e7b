/*
 * Binds the history_search_item layout: a LinearLayout root that contains a BgShapeView and a
 * TextView. The inflate overloads build the tree and delegate to bind. bind mixes child lookups
 * with a cast of the root, which is also exposed as llHistoryItem. The binding holds only these
 * references.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

import soft.eac.customviews.BgShapeView;

public final class HistorySearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgShapeView bsvHistory;

  /**
   * The same object as rootView, because the root view carries this id.
   */
  @NonNull
  public final LinearLayout llHistoryItem;

  @NonNull
  public final TextView tvHistoryText;

  private HistorySearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull BgShapeView bsvHistory, @NonNull LinearLayout llHistoryItem,
      @NonNull TextView tvHistoryText) {
    this.rootView = rootView;
    this.bsvHistory = bsvHistory;
    this.llHistoryItem = llHistoryItem;
    this.tvHistoryText = tvHistoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or an attach, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params; the explicit addView
    // attaches the root and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.history_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters: bsvHistory is searched first, then the root is cast, then tvHistoryText is
    // searched.
    missingId: {
      id = R.id.bsvHistory;
      BgShapeView bsvHistory = ViewBindings.findChildViewById(rootView, id);
      if (bsvHistory == null) {
        break missingId;
      }

      // The cast comes before the tvHistoryText lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when tvHistoryText is missing too; id still holds
      // R.id.bsvHistory here, but no lookup can fail between this point and the next assignment.
      LinearLayout llHistoryItem = (LinearLayout) rootView;

      id = R.id.tvHistoryText;
      TextView tvHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryText == null) {
        break missingId;
      }

      return new HistorySearchItemBinding((LinearLayout) rootView, bsvHistory, llHistoryItem,
          tvHistoryText);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
