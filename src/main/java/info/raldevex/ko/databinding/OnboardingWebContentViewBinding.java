/*
 * Binds onboarding_web_content_view, a FrameLayout root containing a ProgressBar pbLoader and a
 * WebView webView, both required. The inflate overloads create the tree and pass it to bind. bind
 * looks up pbLoader first and webView second, and builds the binding only if both exist.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class OnboardingWebContentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final WebView webView;

  private OnboardingWebContentViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbLoader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pbLoader = pbLoader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingWebContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingWebContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_web_content_view, parent, false);
    if (attachToParent) {
      // Inflation never attaches, so this is the only place the root joins parent; true with a
      // null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingWebContentViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pbLoader;
      // If pbLoader is absent, the break leaves id set to R.id.pbLoader and webView is never
      // searched.
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new OnboardingWebContentViewBinding((FrameLayout) rootView, pbLoader, webView);
    }
    // The id held when the block was left is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
