/*
 * Binds the fragment_welcome_onboard_dialog layout: a RelativeLayout root that holds a CardView
 * and an OnboardingWebView. Either inflate overload builds the view tree and passes it to bind.
 * bind verifies the two children by id and reuses the root as the third field. No state exists
 * beyond these references.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.OnboardingWebView;

public final class FragmentWelcomeOnboardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final OnboardingWebView owvContent;

  /**
   * The same instance as rootView, because the root is bound under this name.
   */
  @NonNull
  public final RelativeLayout rlUpdateDialog;

  private FragmentWelcomeOnboardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull OnboardingWebView owvContent,
      @NonNull RelativeLayout rlUpdateDialog) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.owvContent = owvContent;
    this.rlUpdateDialog = rlUpdateDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeOnboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeOnboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent size the root without adding it; addView
    // below runs only on request, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_welcome_onboard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeOnboardDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is cardView, then owvContent; the first one missing decides the id named in the
    // exception.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.owvContent;
      OnboardingWebView owvContent = ViewBindings.findChildViewById(rootView, id);
      if (owvContent == null) {
        break missingId;
      }

      // Taken by casting the root, because the id belongs to the root view itself rather than to
      // one of its children; a root of another type throws ClassCastException at this point.
      RelativeLayout rlUpdateDialog = (RelativeLayout) rootView;

      return new FragmentWelcomeOnboardDialogBinding((RelativeLayout) rootView, cardView, owvContent,
          rlUpdateDialog);
    }
    // Resolves the remembered int id to its package:type/entry name so the failure names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
