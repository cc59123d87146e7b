/*
 * Binds the fragment_onboarding_sharing_all layout: a RelativeLayout root with a share button, a
 * close image button and a web view for content. inflate builds the tree and passes its root to
 * bind. bind finds all three views in that order and stores them in final fields. It throws when
 * any of them is absent, so a returned binding has no null field.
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

public final class FragmentOnboardingSharingAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MainButton btnShareIt;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final OnboardingWebView owvContent;

  private FragmentOnboardingSharingAllBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentOnboardingSharingAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSharingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. When
    // attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_sharing_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSharingAllBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. A break therefore leaves it on the first missing view, and
    // the later lookups are skipped. For example, a layout lacking ibClose reports ibClose even if
    // owvContent is also missing.
    missingId: {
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

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentOnboardingSharingAllBinding((RelativeLayout) rootView, btnShareIt, ibClose,
          owvContent);
    }
    // Resolves the stored ID to its resource name for the message, such as one ending in
    // id/ibClose in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
