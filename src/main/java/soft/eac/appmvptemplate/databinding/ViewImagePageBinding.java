/*
 * Binds the view_image_page layout, a FrameLayout root, to its ProgressBar and PhotoView. inflate
 * creates the tree and delegates to bind. bind finds both ids under the root and returns a
 * binding, or throws a NullPointerException naming the first id that is absent.
 */
package soft.eac.appmvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soft.eac.appmvptemplate.R;
import soft.eac.appmvptemplate.views.PhotoView;

public final class ViewImagePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbWait;

  /**
   * A PhotoView declared in this app's views package, found by id like the platform views.
   */
  @NonNull
  public final PhotoView pvImage;

  /**
   * Private; bind is the only caller, and it runs only after both lookups succeed.
   */
  private ViewImagePageBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbWait,
      @NonNull PhotoView pvImage) {
    this.rootView = rootView;
    this.pbWait = pbWait;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_image_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImagePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The progress bar is searched first, so if both views are missing the message names pbWait.
    missingId: {
      id = R.id.pbWait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.pvImage;
      PhotoView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; any other type throws a
      // ClassCastException.
      return new ViewImagePageBinding((FrameLayout) rootView, pbWait, pvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing child view as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
