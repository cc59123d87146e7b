/*
 * Binds the edit_help_popup layout to typed fields. inflate builds the view tree from
 * R.layout.edit_help_popup and hands its root to bind. bind looks up each required child by ID and
 * passes them all to the private constructor. A binding therefore exists only when every child was
 * found, and its ConstraintLayout root also serves as rlUpdateDialog. A missing child makes bind
 * throw a NullPointerException naming the first ID that was not found.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class EditHelpPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llBodyContainer;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rlUpdateDialog;

  private EditHelpPopupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull FrameLayout flClose, @NonNull ImageButton ibClose, @NonNull ImageView imageView2,
      @NonNull LinearLayout llBodyContainer, @NonNull ConstraintLayout rlUpdateDialog) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.flClose = flClose;
    this.ibClose = ibClose;
    this.imageView2 = imageView2;
    this.llBodyContainer = llBodyContainer;
    this.rlUpdateDialog = rlUpdateDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHelpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHelpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the new root gets layout params suited to that
    // parent; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.edit_help_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHelpPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this block leaves id
    // holding the first ID not found. For example, if btnOk is found but flClose is not, the
    // exception names flClose and the later lookups never run.
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.llBodyContainer;
      LinearLayout llBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBodyContainer == null) {
        break missingId;
      }

      // The root itself is used as rlUpdateDialog rather than being looked up; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rlUpdateDialog = (ConstraintLayout) rootView;

      return new EditHelpPopupBinding((ConstraintLayout) rootView, btnOk, flClose, ibClose,
          imageView2, llBodyContainer, rlUpdateDialog);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/flClose for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
