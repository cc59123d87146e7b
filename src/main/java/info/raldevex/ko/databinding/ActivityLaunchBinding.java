/*
 * Gives typed access to the activity_launch views: two LinearLayout counters, a
 * LottieAnimationView and two TextViews, all under a RelativeLayout root. inflate builds the tree
 * and passes it to bind. bind finds the five children by ID, llPeopleCounter first and
 * tvCountProposals last, and returns a binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first ID not found; the root is cast to RelativeLayout only
 * after all lookups pass.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import info.raldevex.ko.R;

/**
 * Binds activity_launch: a RelativeLayout root with the splash animation and the two counters.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPeopleCounter;

  @NonNull
  public final LinearLayout llProposalCounter;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvCountPeoples;

  @NonNull
  public final TextView tvCountProposals;

  private ActivityLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPeopleCounter, @NonNull LinearLayout llProposalCounter,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvCountPeoples,
      @NonNull TextView tvCountProposals) {
    this.rootView = rootView;
    this.llPeopleCounter = llPeopleCounter;
    this.llProposalCounter = llProposalCounter;
    this.lottieAnimationView = lottieAnimationView;
    this.tvCountPeoples = tvCountPeoples;
    this.tvCountProposals = tvCountProposals;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form gives the inflated root no parent layout params; callers that add it
    // later supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // needs to cast; a given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups are ordered. A layout that lacks both text views stops at tvCountPeoples, so the
      // message names that one and tvCountProposals is never searched.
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

      id = R.id.lottieAnimationView;
      // The assignment to LottieAnimationView checks the found view's type, so an element with
      // this ID of another class fails here with ClassCastException.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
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

      return new ActivityLaunchBinding((RelativeLayout) rootView, llPeopleCounter,
          llProposalCounter, lottieAnimationView, tvCountPeoples, tvCountProposals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
