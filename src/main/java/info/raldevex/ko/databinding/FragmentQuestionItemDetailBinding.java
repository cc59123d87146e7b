/*
 * Holds typed references to the views of the fragment_question_item_detail layout: a
 * CoordinatorLayout root and ten named children, among them an app bar, a toolbar, a swipe-refresh
 * container, a list with its empty view, a loader, evaluation views and a comment input. Either
 * inflate builds the tree and passes it to bind, or a caller passes an existing tree to bind
 * directly. Only bind resolves the children and calls the private constructor. After that, every
 * access is a plain field read with no further lookup.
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

import com.google.android.material.appbar.AppBarLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.EvaluationStartView;
import info.raldevex.ko.presentation.common.SendCommentView;
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView;
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView;

/**
 * The constructor is private, and bind calls it only after every lookup has returned a view, so an
 * instance never holds a null field. A tree missing any child produces an exception instead of a
 * partial binding.
 */
public final class FragmentQuestionItemDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SendCommentView commentView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final EvaluationStartView evaluationView;

  @NonNull
  public final FrameLayout flEvaluate;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final EmptyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentQuestionItemDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SendCommentView commentView,
      @NonNull SimpleEmptyView emptyView, @NonNull EvaluationStartView evaluationView,
      @NonNull FrameLayout flEvaluate, @NonNull LinearLayout llEvaluation,
      @NonNull FrameLayout loaderView, @NonNull EmptyRecyclerView rvList,
      @NonNull SwipeRefreshLayout srView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commentView = commentView;
    this.emptyView = emptyView;
    this.evaluationView = evaluationView;
    this.flEvaluate = flEvaluate;
    this.llEvaluation = llEvaluation;
    this.loaderView = loaderView;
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
  public static FragmentQuestionItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to build layout
    // parameters from and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies matching layout
    // parameters and attaching is done by hand below. If attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_question_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionItemDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup and breaks out of this block on null. So id names
    // the first missing view in this order: if both commentView and toolbar are absent, the error
    // reports commentView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.commentView;
      SendCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.loaderView;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.rvList;
      EmptyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a CoordinatorLayout. Any other root type fails this cast with
      // ClassCastException even when all children exist.
      return new FragmentQuestionItemDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          commentView, emptyView, evaluationView, flEvaluate, llEvaluation, loaderView, rvList,
          srView, toolbar);
    }
    // getResourceName turns the int id into a readable name, such as info.raldevex.ko:id/toolbar,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
