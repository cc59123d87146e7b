/*
 * Gives typed access to the views of the fragment_proposal_comment_place layout: app bar, toolbar,
 * share button, card, comment input, evaluation widgets, list and its refresh container. Both
 * inflate overloads create the layout and pass its root to bind. bind resolves each required child
 * by id, stopping at the first missing one, and the coordinatorLayout field is the root itself
 * rather than a looked-up child.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.EvaluationStartView;
import info.raldevex.ko.presentation.common.SendCommentView;

public final class FragmentProposalCommentPlaceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnShareIt;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SendCommentView commentView;

  /**
   * Not found by id: bind fills it with the root, so it duplicates getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Looked up under the id empty_view, not emptyView, so renaming the layout id means changing the
   * lookup in bind.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final EvaluationStartView evaluationView;

  @NonNull
  public final FrameLayout flEvaluate;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, and every field is assigned once.
   */
  private FragmentProposalCommentPlaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnShareIt,
      @NonNull CardView cardView, @NonNull SendCommentView commentView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView emptyView,
      @NonNull EvaluationStartView evaluationView, @NonNull FrameLayout flEvaluate,
      @NonNull LinearLayout llEvaluation, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnShareIt = btnShareIt;
    this.cardView = cardView;
    this.commentView = commentView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.evaluationView = evaluationView;
    this.flEvaluate = flEvaluate;
    this.llEvaluation = llEvaluation;
    this.rvList = rvList;
    this.srView = srView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProposalCommentPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching, so the inflated root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProposalCommentPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is always done by addView below.
    // attachToParent true therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_proposal_comment_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProposalCommentPlaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The result is generic, so a view with this id but a different class throws
      // ClassCastException on this assignment instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnShareIt;
      MaterialButton btnShareIt = ViewBindings.findChildViewById(rootView, id);
      if (btnShareIt == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commentView;
      SendCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // The id is not updated, so a root that is not a CoordinatorLayout throws ClassCastException
      // here. That happens after the first four lookups and before empty_view and the rest are
      // checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.evaluationView;
      EvaluationStartView evaluationView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationView == null) {
        break missingId;
      }

      id = R.id.flEvaluate;
      FrameLayout flEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (flEvaluate == null) {
        break missingId;
      }

      id = R.id.llEvaluation;
      LinearLayout llEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluation == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srView;
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are positional, so their order must track the constructor's parameters. The root
      // appears twice, as rootView and as coordinatorLayout.
      return new FragmentProposalCommentPlaceBinding((CoordinatorLayout) rootView, appBarLayout,
          btnShareIt, cardView, commentView, coordinatorLayout, emptyView, evaluationView,
          flEvaluate, llEvaluation, rvList, srView, toolbar);
    }
    // For example, if everything before the refresh container is found but srView is missing, id
    // holds R.id.srView and the message ends in <package>:id/srView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
