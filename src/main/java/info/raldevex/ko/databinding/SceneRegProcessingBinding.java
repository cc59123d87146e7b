/*
 * Binds the scene_reg_processing layout and exposes eleven required children of its
 * ConstraintLayout root: a FrameLayout, a LinearLayout, four TitledInputView fields, four TextView
 * fields and a ViewSwitcherView. Callers obtain an instance only through inflate or bind. Inflate
 * creates the tree and delegates, and bind resolves each child by id in declaration order before
 * handing all of them to the private constructor. A layout missing any of the eleven ids cannot be
 * bound at all, since bind throws rather than returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.views.TitledInputView;

import soft.eac.customviews.ViewSwitcherView;

public final class SceneRegProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTown;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final TitledInputView tivName;

  @NonNull
  public final TitledInputView tivPhone;

  @NonNull
  public final TitledInputView tivSurname;

  @NonNull
  public final TitledInputView tivTown;

  @NonNull
  public final TextView tvAcceptProfilePolicy;

  @NonNull
  public final TextView tvAcceptUser;

  @NonNull
  public final TextView tvCodeTimer;

  @NonNull
  public final TextView tvProfilePolicy;

  @NonNull
  public final ViewSwitcherView vsvAccept;

  /**
   * Reached only from bind after every lookup returned non-null, so callers can use each field
   * without null checks.
   */
  private SceneRegProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTown, @NonNull LinearLayout llCheckbox, @NonNull TitledInputView tivName,
      @NonNull TitledInputView tivPhone, @NonNull TitledInputView tivSurname,
      @NonNull TitledInputView tivTown, @NonNull TextView tvAcceptProfilePolicy,
      @NonNull TextView tvAcceptUser, @NonNull TextView tvCodeTimer,
      @NonNull TextView tvProfilePolicy, @NonNull ViewSwitcherView vsvAccept) {
    this.rootView = rootView;
    this.flTown = flTown;
    this.llCheckbox = llCheckbox;
    this.tivName = tivName;
    this.tivPhone = tivPhone;
    this.tivSurname = tivSurname;
    this.tivTown = tivTown;
    this.tvAcceptProfilePolicy = tvAcceptProfilePolicy;
    this.tvAcceptUser = tvAcceptUser;
    this.tvCodeTimer = tvCodeTimer;
    this.tvProfilePolicy = tvProfilePolicy;
    this.vsvAccept = vsvAccept;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneRegProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root's own layout attributes have no parent to be resolved
    // against. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneRegProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false in the inflater call and done separately below. So attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.scene_reg_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneRegProcessingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides which id the error reports: the first child that fails. With tivSurname and
      // vsvAccept both absent, the block breaks at the fifth lookup with id set to
      // R.id.tivSurname, and vsvAccept is never searched.
      id = R.id.flTown;
      FrameLayout flTown = ViewBindings.findChildViewById(rootView, id);
      if (flTown == null) {
        break missingId;
      }

      id = R.id.llCheckbox;
      LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.tivName;
      TitledInputView tivName = ViewBindings.findChildViewById(rootView, id);
      if (tivName == null) {
        break missingId;
      }

      id = R.id.tivPhone;
      TitledInputView tivPhone = ViewBindings.findChildViewById(rootView, id);
      if (tivPhone == null) {
        break missingId;
      }

      id = R.id.tivSurname;
      TitledInputView tivSurname = ViewBindings.findChildViewById(rootView, id);
      if (tivSurname == null) {
        break missingId;
      }

      id = R.id.tivTown;
      TitledInputView tivTown = ViewBindings.findChildViewById(rootView, id);
      if (tivTown == null) {
        break missingId;
      }

      id = R.id.tvAcceptProfilePolicy;
      TextView tvAcceptProfilePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptProfilePolicy == null) {
        break missingId;
      }

      id = R.id.tvAcceptUser;
      TextView tvAcceptUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptUser == null) {
        break missingId;
      }

      id = R.id.tvCodeTimer;
      TextView tvCodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTimer == null) {
        break missingId;
      }

      id = R.id.tvProfilePolicy;
      TextView tvProfilePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePolicy == null) {
        break missingId;
      }

      id = R.id.vsvAccept;
      ViewSwitcherView vsvAccept = ViewBindings.findChildViewById(rootView, id);
      if (vsvAccept == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new SceneRegProcessingBinding((ConstraintLayout) rootView, flTown, llCheckbox, tivName,
          tivPhone, tivSurname, tivTown, tvAcceptProfilePolicy, tvAcceptUser, tvCodeTimer,
          tvProfilePolicy, vsvAccept);
    }
    // The resource name is resolved only on this failure path. The message carries the
    // package:type/entry name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
