/*
 * Binds the fragment_web_view_onboarding layout, whose RelativeLayout root holds a CardView and an
 * OnboardingWebView. The inflate overloads create the tree and hand it to bind. bind checks the
 * two children by id and then reuses the root as a third field. The binding stores only these
 * references.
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

public final class FragmentWebViewOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final OnboardingWebView owvContent;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlUpdateDialog;

  private FragmentWebViewOnboardingBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentWebViewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view while still letting a non-null parent
    // supply layout params; attaching happens only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // cardView is checked before owvContent, so if both are missing the message names cardView and
    // owvContent is never searched.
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

      // The root itself carries this id, so it is taken by a cast rather than by a child lookup; a
      // root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view exception.
      RelativeLayout rlUpdateDialog = (RelativeLayout) rootView;

      return new FragmentWebViewOnboardingBinding((RelativeLayout) rootView, cardView, owvContent,
          rlUpdateDialog);
    }
    // Converts the id saved at the exit point into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
