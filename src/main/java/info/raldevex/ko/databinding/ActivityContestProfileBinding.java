/*
 * Holds the views of R.layout.activity_contest_profile that callers use: the SwipeRefreshLayout,
 * the WebView and the ProgressBar. Both inflate methods inflate the layout and then pass its root
 * to bind. bind looks up each view by id under that root and builds the binding only when all
 * three are found. Otherwise it throws a NullPointerException that names the id it could not find.
 * getRoot returns the FrameLayout that the layout was inflated into.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import info.raldevex.ko.R;

/**
 * Typed holder for the views of R.layout.activity_contest_profile.
 */
public final class ActivityContestProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlRefreshContainer;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar pbLoader;

  private ActivityContestProfileBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout srlRefreshContainer, @NonNull WebView webView, @NonNull ProgressBar pbLoader) {
    this.rootView = rootView;
    this.srlRefreshContainer = srlRefreshContainer;
    this.webView = webView;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent, and does not attach it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the root is added to the parent
    // by hand afterwards. This way bind receives the layout's own root rather than the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_contest_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestProfileBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. After a break it names the view that was
    // missing, for the message below.
    int id;
    // Each failed lookup breaks out of this labelled block to the exception below. Reaching the
    // return means all three views exist.
    missingId: {
      id = R.id.srlRefreshContainer;
      SwipeRefreshLayout srlRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type fails here with a
      // ClassCastException.
      return new ActivityContestProfileBinding((FrameLayout) rootView, srlRefreshContainer, webView, pbLoader);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
