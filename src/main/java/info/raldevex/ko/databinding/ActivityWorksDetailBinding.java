/*
 * Gives typed access to the activity_works_detail tree under a CoordinatorLayout root, with nine
 * required descendants including comment, evaluation, list and refresh views. inflate creates the
 * tree detached, attaches it only when asked, then passes it to bind. bind resolves each view by
 * id in a fixed order. It returns a holder only if all nine are present and otherwise throws with
 * the first missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.EvaluationStartView;
import info.raldevex.ko.presentation.common.SendCommentView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

/**
 * Binds activity_works_detail: a CoordinatorLayout root with 9 required child views, each found by ID.
 */
public final class ActivityWorksDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SendCommentView commentView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final EvaluationStartView evaluationView;

  @NonNull
  public final FrameLayout flEvaluate;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after every one of the nine lookups succeeded, so each field is
   * non-null.
   */
  private ActivityWorksDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull SendCommentView commentView, @NonNull FrameLayout container, @NonNull SimpleEmptyView emptyView, @NonNull EvaluationStartView evaluationView, @NonNull FrameLayout flEvaluate, @NonNull LinearLayout llEvaluation, @NonNull EmptyRecyclerView rvList, @NonNull SwipeRefreshLayout srView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.container = container;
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
  public static ActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false. The parent only supplies layout params, and addView below, run
    // only for attachToParent true, throws when parent is null.
    View root = inflater.inflate(R.layout.activity_works_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from commentView to toolbar, and id is reassigned before each one. For example,
    // if commentView, container and emptyView resolve but evaluationView does not, id ends as
    // R.id.evaluationView and the remaining five are never searched.
    missingId: {
      id = R.id.commentView;
      // findChildViewById is generic, so the declared type here is the cast target. A view of
      // another class under commentView throws ClassCastException rather than breaking out.
      SendCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.evaluationView;
      // evaluationView must be an EvaluationStartView, and flEvaluate and llEvaluation are checked
      // after it.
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
      // rvList is typed as EmptyRecyclerView. A plain RecyclerView under this id would fail the
      // cast.
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srView;
      // srView is looked up after rvList, so a layout missing both reports rvList.
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is cast to CoordinatorLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityWorksDetailBinding((CoordinatorLayout) rootView, commentView, container, emptyView, evaluationView, flEvaluate, llEvaluation, rvList, srView, toolbar);
    }
    // Uses the id of the lookup that failed to build a message such as "...:id/flEvaluate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
