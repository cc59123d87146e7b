/*
 * Binds the onboarding dialog layout: a MaterialButton, an ImageButton and an OnboardingWebView
 * found by id, plus the RelativeLayout root. bind looks up the three children in order and throws
 * NullPointerException naming the first missing id. inflate builds the tree and delegates to bind.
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

public final class FragmentEventsFirstOnboardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnLook;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final OnboardingWebView owvContent;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlUpdateDialog;

  private FragmentEventsFirstOnboardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnLook, @NonNull ImageButton ibClose,
      @NonNull OnboardingWebView owvContent, @NonNull RelativeLayout rlUpdateDialog) {
    this.rootView = rootView;
    this.btnLook = btnLook;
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
  public static FragmentEventsFirstOnboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsFirstOnboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params. Adding it to parent is done
    // explicitly below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_events_first_onboard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsFirstOnboardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLook;
      MaterialButton btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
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

      // Taken from the root instead of a child lookup. It is cast only after the three lookups
      // pass, so a wrong root type surfaces as ClassCastException after the id checks.
      RelativeLayout rlUpdateDialog = (RelativeLayout) rootView;

      return new FragmentEventsFirstOnboardDialogBinding((RelativeLayout) rootView, btnLook, ibClose,
          owvContent, rlUpdateDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
