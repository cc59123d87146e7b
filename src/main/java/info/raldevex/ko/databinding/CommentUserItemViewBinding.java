/*
 * Holds typed references to the views of the comment_user_item_view layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and end in bind, or a
 * caller can pass an already inflated root straight to bind. bind resolves 25 child views by
 * resource id in a fixed order and, if every lookup succeeds, hands them with the root to the
 * private constructor. The first missing view aborts with a NullPointerException naming its id.
 * All fields are final and set once, so a built binding never changes which views it points to.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.views.CommentImageView;

public final class CommentUserItemViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot, typed as FrameLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView commentatorAvatar;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout flDivider;

  /**
   * The three image slots use the app's CommentImageView class; a view of another class under
   * these ids makes bind fail with a ClassCastException at the assignment to the typed local.
   */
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
  public final ImageView ivShowArrow;

  @NonNull
  public final LinearLayout llAttachmentContainer;

  @NonNull
  public final LinearLayout llCommentLikes;

  @NonNull
  public final LinearLayout llReplyActions;

  @NonNull
  public final LinearLayout llShowAnswers;

  @NonNull
  public final FrameLayout loaderAnswersView;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * Only the reference is held here; any adapter or layout manager for the answer list has to be
   * set by the caller.
   */
  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final TextView tvAnswerCount;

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
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null; it just stores the references.
   */
  private CommentUserItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView commentatorAvatar, @NonNull CardView cvContent,
      @NonNull FrameLayout flDivider, @NonNull CommentImageView image1,
      @NonNull CommentImageView image2, @NonNull CommentImageView image3, @NonNull ImageView ivActions,
      @NonNull ImageView ivDislikeComment, @NonNull ImageView ivEdit,
      @NonNull ImageView ivLikeComment, @NonNull ImageView ivShowArrow,
      @NonNull LinearLayout llAttachmentContainer, @NonNull LinearLayout llCommentLikes,
      @NonNull LinearLayout llReplyActions, @NonNull LinearLayout llShowAnswers,
      @NonNull FrameLayout loaderAnswersView, @NonNull ProgressBar pbLoader,
      @NonNull RecyclerView rvAnswerList, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvCommentDate, @NonNull TextView tvCommentText,
      @NonNull TextView tvCommentatorName, @NonNull TextView tvCountDislikes,
      @NonNull TextView tvCountLikes, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.commentatorAvatar = commentatorAvatar;
    this.cvContent = cvContent;
    this.flDivider = flDivider;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivActions = ivActions;
    this.ivDislikeComment = ivDislikeComment;
    this.ivEdit = ivEdit;
    this.ivLikeComment = ivLikeComment;
    this.ivShowArrow = ivShowArrow;
    this.llAttachmentContainer = llAttachmentContainer;
    this.llCommentLikes = llCommentLikes;
    this.llReplyActions = llReplyActions;
    this.llShowAnswers = llShowAnswers;
    this.loaderAnswersView = loaderAnswersView;
    this.pbLoader = pbLoader;
    this.rvAnswerList = rvAnswerList;
    this.tvAnswerCount = tvAnswerCount;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentText = tvCommentText;
    this.tvCommentatorName = tvCommentatorName;
    this.tvCountDislikes = tvCountDislikes;
    this.tvCountLikes = tvCountLikes;
    this.tvReply = tvReply;
  }

  /**
   * Returns the same FrameLayout instance for the life of the binding; this is the view a caller
   * adds to a hierarchy or gives to a list view holder.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes from the XML are not turned into layout
   * params until some container adds it.
   */
  @NonNull
  public static CommentUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that match the parent's type, while
   * attaching is done here by hand only when asked; attachToParent true with a null parent ends in
   * a NullPointerException at addView.
   */
  @NonNull
  public static CommentUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate would otherwise return the parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.comment_user_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of comment_user_item_view; the cast at the end throws
   * ClassCastException if it is not a FrameLayout.
   */
  @NonNull
  public static CommentUserItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the last id tried, so after a break leaves the labeled block the code below knows
    // which view was missing; if only tvReply is absent, the 24 earlier lookups pass, id holds
    // R.id.tvReply, and the message names that resource.
    missingId: {
      id = R.id.commentatorAvatar;
      // findChildViewById returns null when no view under rootView has this id; the result type is
      // inferred from the local variable it is assigned to.
      CircleImageView commentatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentatorAvatar == null) {
        // break skips the remaining lookups and the constructor call and jumps straight to the
        // error path after the block.
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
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

      id = R.id.ivShowArrow;
      ImageView ivShowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShowArrow == null) {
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

      id = R.id.llShowAnswers;
      LinearLayout llShowAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llShowAnswers == null) {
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

      id = R.id.rvAnswerList;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      id = R.id.tvAnswerCount;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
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

      // Reached only when all 25 lookups returned non-null views; argument order must match the
      // constructor's, since many parameters share a type and a swap would still compile.
      return new CommentUserItemViewBinding((FrameLayout) rootView, commentatorAvatar, cvContent,
          flDivider, image1, image2, image3, ivActions, ivDislikeComment, ivEdit, ivLikeComment,
          ivShowArrow, llAttachmentContainer, llCommentLikes, llReplyActions, llShowAnswers,
          loaderAnswersView, pbLoader, rvAnswerList, tvAnswerCount, tvCommentDate, tvCommentText,
          tvCommentatorName, tvCountDislikes, tvCountLikes, tvReply);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception at bind time, with the missing view's name, instead of a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
