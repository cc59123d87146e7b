/*
 * Wraps the ad_social_auth layout, whose only bound view is its LinearLayout root; inflate builds
 * the view and hands it to bind, which casts and stores it with no child lookups.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import info.raldevex.ko.R;

public final class AdSocialAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdSocialAuthBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSocialAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSocialAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_social_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSocialAuthBinding bind(@NonNull View rootView) {
    // With no child IDs to report, a null root is rejected here with the parameter name as
    // message; a root of any type other than LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdSocialAuthBinding((LinearLayout) rootView);
  }
}
