/*
 * Binds the view_address layout, whose root is a LinearLayout, to four typed children: a button,
 * an icon, a title TextView and a nested LinearLayout. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing root to bind. bind resolves every child before
 * the private constructor runs, so all fields are final and non-null once a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class ViewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnWrite;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This is a nested LinearLayout found by id among the root's descendants, separate from
   * rootView.
   */
  @NonNull
  public final LinearLayout llWrite;

  @NonNull
  public final TextView tvTitle;

  private ViewAddressBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnWrite,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llWrite, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWrite = btnWrite;
    this.ivIcon = ivIcon;
    this.llWrite = llWrite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so nothing is attached and no parent-based
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot stays false,
    // so adding happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Checks run btnWrite, ivIcon, llWrite, tvTitle. If both ivIcon and tvTitle are absent, the
    // exception names ivIcon, because the block exits on the first null.
    missingId: {
      id = R.id.btnWrite;
      MaterialButton btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llWrite;
      LinearLayout llWrite = ViewBindings.findChildViewById(rootView, id);
      if (llWrite == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewAddressBinding((LinearLayout) rootView, btnWrite, ivIcon, llWrite, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
