/*
 * Wraps the view_add_address layout, whose root is a ConstraintLayout, and exposes its button,
 * image and inner LinearLayout as typed final fields. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor, so each instance holds three non-null child
 * references. A child missing from the layout stops binding with a NullPointerException that names
 * that child's resource.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class ViewAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddAddress;

  @NonNull
  public final ImageView ivAddAddress;

  @NonNull
  public final LinearLayout llWrite;

  private ViewAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddAddress, @NonNull ImageView ivAddAddress,
      @NonNull LinearLayout llWrite) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.ivAddAddress = ivAddAddress;
    this.llWrite = llWrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is
    // done by the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddAddressBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of id, and the first null leaves the block with id still
    // set to that child. For example, a layout lacking only ivAddAddress passes btnAddAddress and
    // exits with id equal to R.id.ivAddAddress.
    missingId: {
      id = R.id.btnAddAddress;
      MaterialButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.ivAddAddress;
      ImageView ivAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAddress == null) {
        break missingId;
      }

      id = R.id.llWrite;
      LinearLayout llWrite = ViewBindings.findChildViewById(rootView, id);
      if (llWrite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewAddAddressBinding((ConstraintLayout) rootView, btnAddAddress, ivAddAddress,
          llWrite);
    }
    // getResourceName returns the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
