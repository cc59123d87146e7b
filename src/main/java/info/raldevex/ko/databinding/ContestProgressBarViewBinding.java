/*
 * Binds contest_progress_bar_view, giving typed access to a ProgressBar and three TextViews under
 * a LinearLayout root. Callers inflate through either overload or bind an existing root. bind
 * looks up pbProgress, tvCallToAction, tvInvited and tvNumberOfInvited in that order and returns a
 * binding only when all four are found. A missing view raises a NullPointerException carrying that
 * view's resource name.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ContestProgressBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference; progress values are set by callers, not by this binding.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCallToAction;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvNumberOfInvited;

  private ContestProgressBarViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvCallToAction,
      @NonNull TextView tvInvited, @NonNull TextView tvNumberOfInvited) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.tvCallToAction = tvCallToAction;
    this.tvInvited = tvInvited;
    this.tvNumberOfInvited = tvNumberOfInvited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestProgressBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; parent, when given, still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.contest_progress_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestProgressBarViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If tvInvited alone is absent, pbProgress and tvCallToAction pass, id then holds
    // R.id.tvInvited, and the break skips tvNumberOfInvited.
    missingId: {
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvCallToAction;
      TextView tvCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCallToAction == null) {
        break missingId;
      }

      id = R.id.tvInvited;
      TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited == null) {
        break missingId;
      }

      id = R.id.tvNumberOfInvited;
      TextView tvNumberOfInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfInvited == null) {
        break missingId;
      }

      // tvCallToAction, tvInvited and tvNumberOfInvited are all TextViews, so their order here
      // must match the constructor's parameters or they would be swapped without a compile error.
      return new ContestProgressBarViewBinding((LinearLayout) rootView, pbProgress, tvCallToAction,
          tvInvited, tvNumberOfInvited);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
