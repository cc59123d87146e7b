/*
 * Holds typed references to the views of the stub_layout resource: an empty-state view, a loader
 * frame, a network-error view and a swipe-refresh container under a LinearLayout root. Callers can
 * inflate the layout with either inflate overload or wrap an existing view tree with bind, and
 * both routes end in bind. bind looks up each child by id and builds the holder only when all four
 * exist.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.moxymvp.SimpleNetworkErrorActionView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

public final class StubLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final SimpleNetworkErrorActionView networkErrorView;

  @NonNull
  public final SwipeRefreshLayout srView;

  private StubLayoutBinding(@NonNull LinearLayout rootView, @NonNull SimpleEmptyView emptyView,
      @NonNull FrameLayout loaderView, @NonNull SimpleNetworkErrorActionView networkErrorView,
      @NonNull SwipeRefreshLayout srView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loaderView = loaderView;
    this.networkErrorView = networkErrorView;
    this.srView = srView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; attaching, if asked for, is done on the next step.
    View root = inflater.inflate(R.layout.stub_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block is left as soon as a lookup returns null, and id still holds that lookup's id; for
    // example, if emptyView is found but loaderView is not, id equals R.id.loaderView at the
    // throw.
    missingId: {
      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loaderView;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.networkErrorView;
      SimpleNetworkErrorActionView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.srView;
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root fails here with ClassCastException even
      // when all four children exist.
      return new StubLayoutBinding((LinearLayout) rootView, emptyView, loaderView, networkErrorView,
          srView);
    }
    // Reached only through a break, so the message names just the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
