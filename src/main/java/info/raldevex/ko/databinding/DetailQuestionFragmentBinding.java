/*
 * Wraps the frame layout inflated from detail_question_fragment and keeps references to ten of its
 * descendants, including a LikeView. The inflate overloads build the tree and hand the root to
 * bind, which looks each child up by id and builds the binding only when all are present. If any
 * lookup fails, bind throws naming the first missing id and no binding exists.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.LikeView;

public final class DetailQuestionFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAnswerContainer;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llResponseContainer;

  @NonNull
  public final LikeView lvLike;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionId;

  /**
   * Private, so instances come only from bind, which passes ten checked, non-null children and the
   * root.
   */
  private DetailQuestionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAnswerContainer, @NonNull LinearLayout llAuthor,
      @NonNull LinearLayout llResponseContainer, @NonNull LikeView lvLike, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvQuestionId) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.ivAvatar = ivAvatar;
    this.llAnswerContainer = llAnswerContainer;
    this.llAuthor = llAuthor;
    this.llResponseContainer = llResponseContainer;
    this.lvLike = lvLike;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvQuestionId = tvQuestionId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static DetailQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static DetailQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first so that the returned view is the frame layout itself; with
    // attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.detail_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout reaches the cast only after all ten lookups succeed, and then
   * throws ClassCastException.
   */
  @NonNull
  public static DetailQuestionFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // Lookups run in declaration order; the first null breaks out with id still set to that
    // lookup, so later children are not searched.
    missingId: {
      id = R.id.flLoading;
      // findChildViewById searches below rootView, not rootView itself; a view of another type
      // under this id throws ClassCastException on assignment.
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAnswerContainer;
      LinearLayout llAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerContainer == null) {
        break missingId;
      }

      id = R.id.llAuthor;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.llResponseContainer;
      LinearLayout llResponseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResponseContainer == null) {
        break missingId;
      }

      id = R.id.lvLike;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuestionId;
      TextView tvQuestionId = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionId == null) {
        break missingId;
      }

      // Every local here is non-null, since each lookup before it returned a view.
      return new DetailQuestionFragmentBinding((FrameLayout) rootView, flLoading, ivAvatar,
          llAnswerContainer, llAuthor, llResponseContainer, lvLike, tvDate, tvMessage, tvName,
          tvQuestionId);
    }
    // The message carries the full resource name, of the form package:id/tvName when tvName was
    // the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
