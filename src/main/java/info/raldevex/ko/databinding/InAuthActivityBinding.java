/*
 * Holds typed references to the in_auth_activity layout: a LinearLayout root with a ProgressBar
 * and a WebView. The inflate overloads create the layout and hand its root to bind. bind looks up
 * both children by id and fails fast with a NullPointerException naming the first one that is
 * absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class InAuthActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbWaitProcessing;

  @NonNull
  public final WebView webView;

  private InAuthActivityBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbWaitProcessing,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pbWaitProcessing = pbWaitProcessing;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its root, then added by hand;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.in_auth_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAuthActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbWaitProcessing;
      ProgressBar pbWaitProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbWaitProcessing == null) {
        break missingId;
      }

      // The lookup uses the layout id web_view, while the field is named webView.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even after both children were found.
      return new InAuthActivityBinding((LinearLayout) rootView, pbWaitProcessing, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
