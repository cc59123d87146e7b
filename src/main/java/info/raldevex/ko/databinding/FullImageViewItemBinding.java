/*
 * Binds the full_image_view_item layout, exposing a ProgressBar and a PhotoView under a
 * FrameLayout root. The inflate overloads build the view tree and delegate to bind. bind finds
 * both children by id and fails on the first one missing. No other state is kept.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import soft.eac.appmvptemplate.views.PhotoView;

public final class FullImageViewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assumes the root is a FrameLayout and casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PhotoView pvImage;

  private FullImageViewItemBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull PhotoView pvImage) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullImageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullImageViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; a non-null parent only shapes the layout
    // params, and attachToParent true requires that parent to exist for the addView call.
    View root = inflater.inflate(R.layout.full_image_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullImageViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // pbLoading is checked first; if it is absent the message names it, even when pvImage is also
    // missing.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pvImage;
      PhotoView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      // Only reached with both views found, which keeps the @NonNull fields non-null.
      return new FullImageViewItemBinding((FrameLayout) rootView, pbLoading, pvImage);
    }
    // Resolves the saved id to a resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
