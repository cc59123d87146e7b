/*
 * Binds the launch screen layout: a LinearLayout root holding an ImageView, a ProgressBar and
 * three TextView fields. Callers either inflate through an inflate overload or pass an existing
 * tree to bind. Both paths end in bind, which finds all five children under the root and returns a
 * holder with final references, or throws naming the first absent ID. The constructor is private,
 * so only bind creates instances.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class LaunchScreenActivityFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLaunchPeoples;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final TextView tvCountProposals;

  @NonNull
  public final TextView tvCountUsers;

  @NonNull
  public final TextView tvProposalsCountEveryDay;

  private LaunchScreenActivityFixedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLaunchPeoples, @NonNull ProgressBar pbWait,
      @NonNull TextView tvCountProposals, @NonNull TextView tvCountUsers,
      @NonNull TextView tvProposalsCountEveryDay) {
    this.rootView = rootView;
    this.ivLaunchPeoples = ivLaunchPeoples;
    this.pbWait = pbWait;
    this.tvCountProposals = tvCountProposals;
    this.tvCountUsers = tvCountUsers;
    this.tvProposalsCountEveryDay = tvProposalsCountEveryDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchScreenActivityFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached with no parent layout params, so the caller
    // must place getRoot(), for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchScreenActivityFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching stays under this method's control. parent still sizes
    // the root's layout params, and addView runs only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.launch_screen_activity_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchScreenActivityFixedBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // id is overwritten before each search, so after a break it names the lookup that failed. For
    // example, with pbWait missing, id equals R.id.pbWait and the three TextView lookups never
    // run.
    missingId: {
      id = R.id.ivLaunchPeoples;
      ImageView ivLaunchPeoples = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunchPeoples == null) {
        break missingId;
      }

      id = R.id.pbWait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.tvCountProposals;
      TextView tvCountProposals = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProposals == null) {
        break missingId;
      }

      id = R.id.tvCountUsers;
      TextView tvCountUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUsers == null) {
        break missingId;
      }

      id = R.id.tvProposalsCountEveryDay;
      TextView tvProposalsCountEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvProposalsCountEveryDay == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if the tree's top view is of
      // another type.
      return new LaunchScreenActivityFixedBinding((LinearLayout) rootView, ivLaunchPeoples, pbWait,
          tvCountProposals, tvCountUsers, tvProposalsCountEveryDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
