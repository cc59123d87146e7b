/*
 * Binds the fragment_web layout to typed fields: a BgShapeView, two FrameLayouts and a WebView
 * under a FrameLayout root. inflate creates the view tree and passes its root to bind, which looks
 * these views up by id in that order. bind throws a NullPointerException naming the first one that
 * is absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

import soft.eac.customviews.BgShapeView;

/**
 * Created only through bind, so every field holds a view that was found and is non-null.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BgShapeView bgvClose;

  @NonNull
  public final FrameLayout flCircleLoader;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final WebView webView;

  private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull BgShapeView bgvClose,
      @NonNull FrameLayout flCircleLoader, @NonNull FrameLayout flLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bgvClose = bgvClose;
    this.flCircleLoader = flCircleLoader;
    this.flLoading = flLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root; attaching to the parent happens
    // afterwards and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If bgvClose and flCircleLoader are found but flLoading is not, id ends as R.id.flLoading and
    // webView is never looked up.
    missingId: {
      id = R.id.bgvClose;
      BgShapeView bgvClose = ViewBindings.findChildViewById(rootView, id);
      if (bgvClose == null) {
        break missingId;
      }

      id = R.id.flCircleLoader;
      FrameLayout flCircleLoader = ViewBindings.findChildViewById(rootView, id);
      if (flCircleLoader == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a FrameLayout.
      return new FragmentWebBinding((FrameLayout) rootView, bgvClose, flCircleLoader, flLoading,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
