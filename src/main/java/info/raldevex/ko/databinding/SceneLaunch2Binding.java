/*
 * Binds the scene_launch_2 layout and exposes eight required children of its ConstraintLayout
 * root: an ImageView, two LinearLayout containers, a LottieAnimationView and four TextView fields.
 * Inflate creates the tree from the layout resource and delegates to bind. Bind searches for each
 * child in a fixed order. It either builds the binding through the private constructor or throws,
 * naming the first id it could not find. The fields are final, so the references stay tied to the
 * tree they were bound to.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import info.raldevex.ko.R;

public final class SceneLaunch2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLaunchPeoples;

  @NonNull
  public final LinearLayout llPeopleCounter;

  @NonNull
  public final LinearLayout llProposalCounter;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView tvCountPeoples;

  @NonNull
  public final TextView tvCountProposals;

  @NonNull
  public final TextView tvCountUsers;

  @NonNull
  public final TextView tvProposalsCountEveryDay;

  /**
   * Only bind calls this, after each argument passed its null check, which is why all eight fields
   * can be declared non-null.
   */
  private SceneLaunch2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLaunchPeoples, @NonNull LinearLayout llPeopleCounter,
      @NonNull LinearLayout llProposalCounter, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView tvCountPeoples, @NonNull TextView tvCountProposals,
      @NonNull TextView tvCountUsers, @NonNull TextView tvProposalsCountEveryDay) {
    this.rootView = rootView;
    this.ivLaunchPeoples = ivLaunchPeoples;
    this.llPeopleCounter = llPeopleCounter;
    this.llProposalCounter = llProposalCounter;
    this.lottieAnimation = lottieAnimation;
    this.tvCountPeoples = tvCountPeoples;
    this.tvCountProposals = tvCountProposals;
    this.tvCountUsers = tvCountUsers;
    this.tvProposalsCountEveryDay = tvProposalsCountEveryDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was inflated or passed to bind, typed as ConstraintLayout rather
    // than plain View.
    return rootView;
  }

  @NonNull
  public static SceneLaunch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneLaunch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToParent is not forwarded to the inflater. The parent only supplies layout params
    // here, and the root is added afterwards only when the flag is true.
    View root = inflater.inflate(R.layout.scene_launch_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneLaunch2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so when several views are
      // absent only the earliest is reported. For example, with both llProposalCounter and
      // tvCountUsers missing, the exception names llProposalCounter.
      id = R.id.ivLaunchPeoples;
      ImageView ivLaunchPeoples = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunchPeoples == null) {
        break missingId;
      }

      id = R.id.llPeopleCounter;
      LinearLayout llPeopleCounter = ViewBindings.findChildViewById(rootView, id);
      if (llPeopleCounter == null) {
        break missingId;
      }

      id = R.id.llProposalCounter;
      LinearLayout llProposalCounter = ViewBindings.findChildViewById(rootView, id);
      if (llProposalCounter == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.tvCountPeoples;
      TextView tvCountPeoples = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPeoples == null) {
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

      // Casting the root requires the layout's top element to be a ConstraintLayout. Otherwise
      // this throws ClassCastException even though all eight lookups succeeded.
      return new SceneLaunch2Binding((ConstraintLayout) rootView, ivLaunchPeoples, llPeopleCounter,
          llProposalCounter, lottieAnimation, tvCountPeoples, tvCountProposals, tvCountUsers,
          tvProposalsCountEveryDay);
    }
    // GetResourceName turns the stored id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
