/*
 * Wraps the main_widget_contest_progress_active layout, whose root must be a CardView, and exposes
 * six child views, including custom views for the contest progress bar, phase and rating. inflate
 * builds the tree, attaches it only on request, and calls bind. bind resolves the children one by
 * one and throws a NullPointerException naming the first absent id, so a returned binding has all
 * fields set. llRoot here is looked up as a child by id, and the root itself is reachable only
 * through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.main.feed.widgets.contest.progress.active.ContestPhaseView;
import info.raldevex.ko.presentation.main.feed.widgets.contest.progress.active.ContestProgressBarView;
import info.raldevex.ko.presentation.main.feed.widgets.contest.progress.active.ContestRatingView;

public final class MainWidgetContestProgressActiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ContestProgressBarView cpbvProgressBarView;

  @NonNull
  public final ContestPhaseView cpvPhase;

  @NonNull
  public final ContestRatingView crvRating;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvInviteFriend;

  private MainWidgetContestProgressActiveBinding(@NonNull CardView rootView,
      @NonNull ContestProgressBarView cpbvProgressBarView, @NonNull ContestPhaseView cpvPhase,
      @NonNull ContestRatingView crvRating, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llRoot, @NonNull TextView tvInviteFriend) {
    this.rootView = rootView;
    this.cpbvProgressBarView = cpbvProgressBarView;
    this.cpvPhase = cpvPhase;
    this.crvRating = crvRating;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvInviteFriend = tvInviteFriend;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainWidgetContestProgressActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWidgetContestProgressActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. The view is added to parent in the
    // branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_widget_contest_progress_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWidgetContestProgressActiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cpbvProgressBarView, cpvPhase, crvRating, ivIcon, llRoot,
    // tvInviteFriend, and each one assigns id first. A break therefore leaves id on the earliest
    // missing view, and no view after it is searched. If crvRating is absent, the error names
    // crvRating even when tvInviteFriend is absent too.
    missingId: {
      id = R.id.cpbvProgressBarView;
      ContestProgressBarView cpbvProgressBarView = ViewBindings.findChildViewById(rootView, id);
      if (cpbvProgressBarView == null) {
        break missingId;
      }

      id = R.id.cpvPhase;
      ContestPhaseView cpvPhase = ViewBindings.findChildViewById(rootView, id);
      if (cpvPhase == null) {
        break missingId;
      }

      id = R.id.crvRating;
      ContestRatingView crvRating = ViewBindings.findChildViewById(rootView, id);
      if (crvRating == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvInviteFriend;
      TextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      // The CardView cast is done last, after all six children are found, so a root of another
      // type fails here with a ClassCastException rather than with the missing-view message.
      return new MainWidgetContestProgressActiveBinding((CardView) rootView, cpbvProgressBarView,
          cpvPhase, crvRating, ivIcon, llRoot, tvInviteFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
