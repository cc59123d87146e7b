/*
 * Binds the fragment_onboarding_sharing_news layout, which has the same three required views as
 * the sharing-all binding: share button, close button and content web view under a RelativeLayout
 * root. Both inflate overloads end in bind. bind looks the views up in order and either returns a
 * binding with all of them or throws for the first one not found.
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
import info.raldevex.ko.presentation.common.MainButton;
import info.raldevex.ko.presentation.common.OnboardingWebView;

public final class FragmentOnboardingSharingNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MainButton btnShareIt;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final OnboardingWebView owvContent;

  private FragmentOnboardingSharingNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull MainButton btnShareIt, @NonNull ImageButton ibClose,
      @NonNull OnboardingWebView owvContent) {
    this.rootView = rootView;
    this.btnShareIt = btnShareIt;
    this.ibClose = ibClose;
    this.owvContent = owvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSharingNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSharingNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root that bind needs. A true
    // attachToParent then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_sharing_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSharingNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is btnShareIt, ibClose, owvContent. If btnShareIt is missing, id stays
      // R.id.btnShareIt and the other two are never searched.
      id = R.id.btnShareIt;
      MainButton btnShareIt = ViewBindings.findChildViewById(rootView, id);
      if (btnShareIt == null) {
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

      // Reached only when all three views were found. The root must be a RelativeLayout for the
      // cast to succeed.
      return new FragmentOnboardingSharingNewsBinding((RelativeLayout) rootView, btnShareIt,
          ibClose, owvContent);
    }
    // Builds the message from the resource name of the ID left in id when the labeled block was
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
