/*
 * Inflates the contest onboarding dialog layout and binds three child views, plus the
 * RelativeLayout root, into an object whose public fields are final and non-null. Both inflate
 * overloads lead to bind, which returns a complete instance or throws a NullPointerException
 * naming the first ID, in lookup order, that it could not find.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.OnboardingWebView;

@SuppressWarnings("unused")
public final class FragmentContestOnboardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLook;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final OnboardingWebView owvContent;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than searching the
   * children for it.
   */
  @NonNull
  public final RelativeLayout rlUpdateDialog;

  private FragmentContestOnboardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLook, @NonNull ImageButton ibClose, @NonNull OnboardingWebView owvContent,
      @NonNull RelativeLayout rlUpdateDialog) {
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
  public static FragmentContestOnboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestOnboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contest_onboard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestOnboardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLook;
      TextView btnLook = ViewBindings.findChildViewById(rootView, id);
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

      // No ID is set or looked up here because the root can't be missing; a root that is not a
      // RelativeLayout fails at this cast with ClassCastException instead of the
      // NullPointerException below.
      RelativeLayout rlUpdateDialog = (RelativeLayout) rootView;

      return new FragmentContestOnboardDialogBinding((RelativeLayout) rootView, btnLook, ibClose,
          owvContent, rlUpdateDialog);
    }
    // id still holds the last ID tried, which is the one that returned null; getResourceName turns
    // it into a readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
