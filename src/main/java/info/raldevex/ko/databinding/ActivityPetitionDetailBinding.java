/*
 * Binds activity_petition_detail: a LinearLayout root and five required descendants, among them a
 * SwipeRefreshLayout, a RecyclerView and a SendCommentView. inflate creates the tree without
 * attaching it, adds it to the parent only on request, then hands it to bind. bind searches each
 * id in turn. It builds the holder only if every view exists and otherwise throws with the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.SendCommentView;

/**
 * Typed holder for the views of R.layout.activity_petition_detail.
 */
public final class ActivityPetitionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SendCommentView commentView;

  /**
   * Called only from bind once all five views were found.
   */
  private ActivityPetitionDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout container, @NonNull SwipeRefreshLayout srView, @NonNull RecyclerView rvList, @NonNull SendCommentView commentView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
    this.srView = srView;
    this.rvList = rvList;
    this.commentView = commentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetitionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetitionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot false lets the parent supply layout params without the inflater
    // attaching. The next step attaches only when attachToParent is true, and it throws if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_petition_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetitionDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. For example, finding toolbar and container but not
    // srView breaks with id equal to R.id.srView, and rvList and commentView are never searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.srView;
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.commentView;
      // findChildViewById is generic, so a view of a type other than SendCommentView under this id
      // throws ClassCastException at the assignment.
      SendCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // All five views exist here, and the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityPetitionDetailBinding((LinearLayout) rootView, toolbar, container, srView, rvList, commentView);
    }
    // Builds the error from the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
