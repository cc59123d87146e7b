/*
 * Wraps the inflated fragment_prize_onboard_dialog layout, rooted at a RelativeLayout, in an
 * object exposing a close button, an OnboardingWebView and the root itself as rlUpdateDialog. Only
 * the close button and the web view are looked up; bind throws naming whichever of them is absent
 * first.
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

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.OnboardingWebView;

public final class FragmentPrizeOnboardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final OnboardingWebView owvContent;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlUpdateDialog;

  private FragmentPrizeOnboardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibClose, @NonNull OnboardingWebView owvContent,
      @NonNull RelativeLayout rlUpdateDialog) {
    this.rootView = rootView;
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
  public static FragmentPrizeOnboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrizeOnboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout parameters during inflation; attachment happens through
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prize_onboard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrizeOnboardDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // findChildViewById never matches the root itself, so rlUpdateDialog is taken by casting
      // rootView; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlUpdateDialog = (RelativeLayout) rootView;

      return new FragmentPrizeOnboardDialogBinding((RelativeLayout) rootView, ibClose, owvContent,
          rlUpdateDialog);
    }
    // id still holds the last attempted lookup, either ibClose or owvContent, and getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
