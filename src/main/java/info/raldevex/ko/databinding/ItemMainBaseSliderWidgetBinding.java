/*
 * Binds the item_main_base_slider_widget layout: a LinearLayout root containing the RecyclerView
 * rvList and the TextView tvTitle. The inflate overloads build the layout and delegate to bind.
 * bind finds both children by id below the root and returns the holder only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemMainBaseSliderWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ItemMainBaseSliderWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBaseSliderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBaseSliderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its root, then added to parent
    // by hand when requested; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_main_base_slider_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBaseSliderWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rvList first, then tvTitle. If rvList is absent, tvTitle is never searched and
    // the message ends in id/rvList.
    missingId: {
      id = R.id.rvList;
      // A view with this id but a type other than RecyclerView throws ClassCastException on
      // assignment rather than taking the missing-id path.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root happens only after both children are found; a non-LinearLayout root
      // throws ClassCastException.
      return new ItemMainBaseSliderWidgetBinding((LinearLayout) rootView, rvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
