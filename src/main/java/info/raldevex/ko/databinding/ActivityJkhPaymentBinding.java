/*
 * Holds typed references to the views of activity_jkh_payment: container, the ErrorWithRetryView
 * errorWithRetry, the WebView paymentWebView and toolbar. Creating it goes through inflate and
 * then bind. bind performs four ID lookups under the root in that order and builds the binding
 * only if none comes back null. Any gap ends in a NullPointerException whose message carries the
 * resource name of the first missing ID.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import info.raldevex.ko.R;
import info.raldevex.ko.presentation.jkh.payment.ErrorWithRetryView;

/**
 * Binds activity_jkh_payment: a LinearLayout root with 4 required child views, each found by ID.
 */
public final class ActivityJkhPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ErrorWithRetryView errorWithRetry;

  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityJkhPaymentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ErrorWithRetryView errorWithRetry, @NonNull WebView paymentWebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.errorWithRetry = errorWithRetry;
    this.paymentWebView = paymentWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJkhPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJkhPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; when
    // attaching is requested, addView does it.
    View root = inflater.inflate(R.layout.activity_jkh_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJkhPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorWithRetry;
      // findChildViewById returns its generic type, so an element with this ID that is not an
      // ErrorWithRetryView fails with ClassCastException on this assignment rather than with the
      // missing-view error.
      ErrorWithRetryView errorWithRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorWithRetry == null) {
        break missingId;
      }

      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, after all child lookups, so a root of the wrong type is reported
      // only once every child was found.
      return new ActivityJkhPaymentBinding((LinearLayout) rootView, container, errorWithRetry, paymentWebView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
