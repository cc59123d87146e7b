/*
 * Binds the admin comment-answer item layout to typed references for its avatar, divider, three
 * attachment images, like, dislike and edit icons, containers, loader and text views. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * view to bind. Both paths end in bind, which looks up every child by ID and only then calls the
 * private constructor. Because bind throws on the first missing view, every public field of a
 * returned instance refers to a child of the root, and none of them is reassigned.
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

public final class CommentAnswerAdminItemViewBinding implements ViewBinding {
  /**
   * Holds the same FrameLayout that bind received. getRoot returns it, so callers add this view,
   * not any of the child fields, to their hierarchy.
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
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked each argument for null. The constructor itself only stores the arguments.
   */
  private CommentAnswerAdminItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView commentatorAvatar, @NonNull FrameLayout flDivider,
      @NonNull CommentImageView image1, @NonNull CommentImageView image2,
      @NonNull CommentImageView image3, @NonNull ImageView ivDislikeComment,
      @NonNull ImageView ivEdit, @NonNull ImageView ivLikeComment,
      @NonNull LinearLayout llAttachmentContainer, @NonNull LinearLayout llCommentLikes,
      @NonNull LinearLayout llReplyActions, @NonNull FrameLayout loaderAnswersView,
      @NonNull ProgressBar pbLoader, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentText, @NonNull TextView tvCommentatorName,
      @NonNull TextView tvCountDislikes, @NonNull TextView tvCountLikes,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.commentatorAvatar = commentatorAvatar;
    this.flDivider = flDivider;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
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
  public static CommentAnswerAdminItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and has no parent to resolve
    // its layout attributes against. The caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentAnswerAdminItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so that inflate returns the layout root itself rather than the parent, which
    // bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.comment_answer_admin_item_view, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. When attachToParent is true, parent must be
      // non-null because addView is called on it.
      parent.addView(root);
    }
    // Both inflate paths finish here, so an inflated layout gets the same missing-view check as a
    // view passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static CommentAnswerAdminItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, with id still
    // holding the ID that failed. The return inside the block is reached only when all nineteen
    // lookups succeed. Lookups run in a fixed order and stop at the first null, so if both image2
    // and tvReply are absent, only image2 is reported.
    missingId: {
      id = R.id.commentatorAvatar;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // assigned straight to the declared type, so a view with this ID but a different class fails
      // with ClassCastException instead of reaching the null check.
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

      // The root is cast to FrameLayout here, so bind also requires the layout root to be a
      // FrameLayout. A different root type fails with ClassCastException even after all children
      // were found.
      return new CommentAnswerAdminItemViewBinding((FrameLayout) rootView, commentatorAvatar,
          flDivider, image1, image2, image3, ivDislikeComment, ivEdit, ivLikeComment,
          llAttachmentContainer, llCommentLikes, llReplyActions, loaderAnswersView, pbLoader,
          tvCommentDate, tvCommentText, tvCommentatorName, tvCountDislikes, tvCountLikes, tvReply);
    }
    // The full resource name is reported, e.g. "info.raldevex.ko:id/tvReply", which is more readable
    // than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above. A NullPointerException carrying the resource name is
    // thrown instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
