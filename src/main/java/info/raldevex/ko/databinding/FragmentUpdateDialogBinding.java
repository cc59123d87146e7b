/*
 * Binds the fragment_update_dialog layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up the update button, the close button and the content web view by
 * id in that order, and throws on the first one that is missing. The root RelativeLayout is
 * exposed twice, through getRoot and through rlUpdateDialog.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.OnboardingWebView;

public final class FragmentUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final OnboardingWebView owvContent;

  /**
   * Refers to the same object as rootView; bind fills both from a cast of the root.
   */
  @NonNull
  public final RelativeLayout rlUpdateDialog;

  private FragmentUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull ImageButton ibClose,
      @NonNull OnboardingWebView owvContent, @NonNull RelativeLayout rlUpdateDialog) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ibClose = ibClose;
    this.owvContent = owvContent;
    this.rlUpdateDialog = rlUpdateDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, which bind needs; attaching,
    // when asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.owvContent;
      OnboardingWebView owvContent = ViewBindings.findChildViewById(rootView, id);
      if (owvContent == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so no missing-id check applies to it; a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlUpdateDialog = (RelativeLayout) rootView;

      return new FragmentUpdateDialogBinding((RelativeLayout) rootView, btnUpdate, ibClose,
          owvContent, rlUpdateDialog);
    }
    // After a break, id still holds the failed lookup's id; if owvContent is absent, the message
    // names the id/owvContent resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
