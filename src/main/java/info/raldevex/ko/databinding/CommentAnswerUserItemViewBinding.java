/*
 * Binds the user comment-answer item layout to typed references. It holds the same set of views as
 * the admin item binding plus one extra icon, ivActions, which is looked up between image3 and
 * ivDislikeComment. Both inflate overloads funnel into bind, and only bind reaches the private
 * constructor, after confirming that each of the twenty required children exists. A returned
 * binding therefore never holds a null field, and because its fields are final it keeps pointing
 * at the same views for as long as the caller holds it.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.views.CommentImageView;

public final class CommentAnswerUserItemViewBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to FrameLayout. getRoot hands back exactly this
   * object, which is what a caller attaches or sets as content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView commentatorAvatar;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final CommentImageView image1;

  @NonNull
  public final CommentImageView image2;

  @NonNull
  public final CommentImageView image3;

  @NonNull
  public final ImageView ivActions;

  @NonNull
  public final ImageView ivDislikeComment;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLikeComment;

  @NonNull
  public final LinearLayout llAttachmentContainer;

  @NonNull
  public final LinearLayout llCommentLikes;

  @NonNull
  public final LinearLayout llReplyActions;

  @NonNull
  public final FrameLayout loaderAnswersView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvCommentatorName;

  @NonNull
  public final TextView tvCountDislikes;

  @NonNull
  public final TextView tvCountLikes;

  @NonNull
  public final TextView tvReply;

  /**
   * Instances come only from bind, which passes the twenty children in the same order as the
   * parameters. The constructor does no checks of its own.
   */
  private CommentAnswerUserItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView commentatorAvatar, @NonNull FrameLayout flDivider,
      @NonNull CommentImageView image1, @NonNull CommentImageView image2,
      @NonNull CommentImageView image3, @NonNull ImageView ivActions,
      @NonNull ImageView ivDislikeComment, @NonNull ImageView ivEdit,
      @NonNull ImageView ivLikeComment, @NonNull LinearLayout llAttachmentContainer,
      @NonNull LinearLayout llCommentLikes, @NonNull LinearLayout llReplyActions,
      @NonNull FrameLayout loaderAnswersView, @NonNull ProgressBar pbLoader,
      @NonNull TextView tvCommentDate, @NonNull TextView tvCommentText,
      @NonNull TextView tvCommentatorName, @NonNull TextView tvCountDislikes,
      @NonNull TextView tvCountLikes, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.commentatorAvatar = commentatorAvatar;
    this.flDivider = flDivider;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivActions = ivActions;
    this.ivDislikeComment = ivDislikeComment;
    this.ivEdit = ivEdit;
    this.ivLikeComment = ivLikeComment;
    this.llAttachmentContainer = llAttachmentContainer;
    this.llCommentLikes = llCommentLikes;
    this.llReplyActions = llReplyActions;
    this.loaderAnswersView = loaderAnswersView;
    this.pbLoader = pbLoader;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentText = tvCommentText;
    this.tvCommentatorName = tvCommentatorName;
    this.tvCountDislikes = tvCountDislikes;
    this.tvCountLikes = tvCountLikes;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentAnswerUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing a null parent and false. The root is returned
    // detached, and its root-level layout attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentAnswerUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root and not the parent.
    // The parent still supplies the layout params the root is given.
    View root = inflater.inflate(R.layout.comment_answer_user_item_view, parent, false);
    if (attachToParent) {
      // Attaching is handled here instead of by the inflater. This branch requires a non-null
      // parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Every inflated layout goes through the same lookup as a view given to bind directly, so a
    // layout lacking any of the twenty children fails here.
    return bind(root);
  }

  @NonNull
  public static CommentAnswerUserItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Control leaves this block in one of two ways. It either reaches the return at its end once
    // all twenty lookups have found a view, or breaks after the first null, which skips the return
    // and leaves id naming that view. Lookups stop at the first gap, so a layout missing both
    // ivActions and tvCountLikes reports ivActions only.
    missingId: {
      id = R.id.commentatorAvatar;
      // findChildViewById looks only below rootView, never at rootView itself. Its result is cast
      // to the declared type on assignment, so a child with the right ID but the wrong class
      // throws ClassCastException instead of being reported as missing.
      CircleImageView commentatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentatorAvatar == null) {
        break missingId;
      }

      id = R.id.flDivider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.image1;
      CommentImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      CommentImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      CommentImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.ivActions;
      // ivActions is the only lookup here with no counterpart in
      // CommentAnswerAdminItemViewBinding.bind. A layout that passes that method can still fail at
      // this step if it lacks this ID.
      ImageView ivActions = ViewBindings.findChildViewById(rootView, id);
      if (ivActions == null) {
        break missingId;
      }

      id = R.id.ivDislikeComment;
      ImageView ivDislikeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivDislikeComment == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivLikeComment;
      ImageView ivLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeComment == null) {
        break missingId;
      }

      id = R.id.llAttachmentContainer;
      LinearLayout llAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.llCommentLikes;
      LinearLayout llCommentLikes = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLikes == null) {
        break missingId;
      }

      id = R.id.llReplyActions;
      LinearLayout llReplyActions = ViewBindings.findChildViewById(rootView, id);
      if (llReplyActions == null) {
        break missingId;
      }

      id = R.id.loaderAnswersView;
      FrameLayout loaderAnswersView = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnswersView == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvCommentText;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tvCommentatorName;
      TextView tvCommentatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentatorName == null) {
        break missingId;
      }

      id = R.id.tvCountDislikes;
      TextView tvCountDislikes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDislikes == null) {
        break missingId;
      }

      id = R.id.tvCountLikes;
      TextView tvCountLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLikes == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // The cast on rootView is the other precondition of bind. The root of whatever was passed in
      // must be a FrameLayout, or this line throws ClassCastException after all the lookups have
      // passed.
      return new CommentAnswerUserItemViewBinding((FrameLayout) rootView, commentatorAvatar,
          flDivider, image1, image2, image3, ivActions, ivDislikeComment, ivEdit, ivLikeComment,
          llAttachmentContainer, llCommentLikes, llReplyActions, loaderAnswersView, pbLoader,
          tvCommentDate, tvCommentText, tvCommentatorName, tvCountDislikes, tvCountLikes, tvReply);
    }
    // The name takes the "package:type/entry" form, for example "info.raldevex.ko:id/ivActions". This
    // makes it clear which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break. The exception is raised so that no binding is ever built
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
