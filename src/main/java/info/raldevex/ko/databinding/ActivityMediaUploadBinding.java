/*
 * Builds a typed holder over activity_media_upload: a FrameLayout root and two required
 * descendants, the wait overlay and its progress bar. inflate produces the tree and passes it to
 * bind. bind checks the overlay before the progress bar and throws on the first one absent.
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

/**
 * Holds the views of activity_media_upload: the wait overlay and its upload progress bar.
 */
public final class ActivityMediaUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWait;

  @NonNull
  public final ProgressBar pbWaitProcessing;

  private ActivityMediaUploadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWait,
      @NonNull ProgressBar pbWaitProcessing) {
    this.rootView = rootView;
    this.flWait = flWait;
    this.pbWaitProcessing = pbWaitProcessing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false, so the parent only shapes the layout params and the caller's
    // flag decides attachment. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_media_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flWait;
      FrameLayout flWait = ViewBindings.findChildViewById(rootView, id);
      if (flWait == null) {
        break missingId;
      }

      // Reached only once flWait was found, so a missing progress bar is reported under its own
      // id.
      id = R.id.pbWaitProcessing;
      ProgressBar pbWaitProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbWaitProcessing == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new ActivityMediaUploadBinding((FrameLayout) rootView, flWait, pbWaitProcessing);
    }
    // id still holds the failed lookup, so a resource name such as "...:id/flWait" tells which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
