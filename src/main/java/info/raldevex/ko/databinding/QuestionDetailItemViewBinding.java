/*
 * Holds typed references to the views of the question_detail_item_view layout, so callers can
 * reach them without looking each one up again. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id, stops at the first one that is
 * absent and throws, and otherwise hands them all to the private constructor. Every reference is
 * final and set at construction, and getRoot returns the outer FrameLayout, which is the same
 * object as the public rootview field.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import info.raldevex.ko.R;

public final class QuestionDetailItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvProposalImage0;

  @NonNull
  public final CardView cvProposalImage1;

  @NonNull
  public final CardView cvProposalImage2;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivShowArrow;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShowAnswers;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ImageView proposalImage0;

  @NonNull
  public final ImageView proposalImage1;

  @NonNull
  public final ImageView proposalImage2;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot always
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootview;

  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvDatePublish;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvQuestionId;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to create an instance. It only stores views that bind has
   * already checked are non-null.
   */
  private QuestionDetailItemViewBinding(@NonNull FrameLayout rootView, @NonNull CardView cvContent,
      @NonNull CardView cvProposalImage0, @NonNull CardView cvProposalImage1,
      @NonNull CardView cvProposalImage2, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivShowArrow, @NonNull LinearLayout llCommentContainer,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShowAnswers,
      @NonNull LinearLayout llStatus, @NonNull ImageView proposalImage0,
      @NonNull ImageView proposalImage1, @NonNull ImageView proposalImage2,
      @NonNull FrameLayout rootview, @NonNull RecyclerView rvAnswerList,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvDatePublish,
      @NonNull TextView tvMessage, @NonNull TextView tvQuestionId,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.cvProposalImage0 = cvProposalImage0;
    this.cvProposalImage1 = cvProposalImage1;
    this.cvProposalImage2 = cvProposalImage2;
    this.ivAvatar = ivAvatar;
    this.ivShowArrow = ivShowArrow;
    this.llCommentContainer = llCommentContainer;
    this.llRoot = llRoot;
    this.llShowAnswers = llShowAnswers;
    this.llStatus = llStatus;
    this.proposalImage0 = proposalImage0;
    this.proposalImage1 = proposalImage1;
    this.proposalImage2 = proposalImage2;
    this.rootview = rootview;
    this.rvAnswerList = rvAnswerList;
    this.tvAnswerCount = tvAnswerCount;
    this.tvAuthorName = tvAuthorName;
    this.tvCommentTitle = tvCommentTitle;
    this.tvDatePublish = tvDatePublish;
    this.tvMessage = tvMessage;
    this.tvQuestionId = tvQuestionId;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from any container and stays
   * detached. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static QuestionDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in, but attachToRoot is always false, so the parent only supplies
    // layout params for the root. Attaching happens separately below, so root is always the
    // layout's own FrameLayout and never the parent, which inflate would return if attachToRoot
    // were true.
    View root = inflater.inflate(R.layout.question_detail_item_view, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDetailItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // For example, if cvContent exists but cvProposalImage0 does not, id equals
      // R.id.cvProposalImage0 at the throw and none of the later ids are checked.
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvProposalImage0;
      CardView cvProposalImage0 = ViewBindings.findChildViewById(rootView, id);
      if (cvProposalImage0 == null) {
        break missingId;
      }

      id = R.id.cvProposalImage1;
      CardView cvProposalImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cvProposalImage1 == null) {
        break missingId;
      }

      id = R.id.cvProposalImage2;
      CardView cvProposalImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cvProposalImage2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The result is assigned to CircleImageView, so a view with this id but of another class
      // throws ClassCastException here instead of the missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivShowArrow;
      ImageView ivShowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShowArrow == null) {
        break missingId;
      }

      id = R.id.llCommentContainer;
      LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llShowAnswers;
      LinearLayout llShowAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llShowAnswers == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.proposalImage0;
      ImageView proposalImage0 = ViewBindings.findChildViewById(rootView, id);
      if (proposalImage0 == null) {
        break missingId;
      }

      id = R.id.proposalImage1;
      ImageView proposalImage1 = ViewBindings.findChildViewById(rootView, id);
      if (proposalImage1 == null) {
        break missingId;
      }

      id = R.id.proposalImage2;
      ImageView proposalImage2 = ViewBindings.findChildViewById(rootView, id);
      if (proposalImage2 == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this entry can never trigger the missing-view
      // error. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootview = (FrameLayout) rootView;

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

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvDatePublish;
      TextView tvDatePublish = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePublish == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvQuestionId;
      TextView tvQuestionId = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The root is cast again for the private
      // rootView field, so rootView and rootview end up as one object.
      return new QuestionDetailItemViewBinding((FrameLayout) rootView, cvContent, cvProposalImage0,
          cvProposalImage1, cvProposalImage2, ivAvatar, ivShowArrow, llCommentContainer, llRoot,
          llShowAnswers, llStatus, proposalImage0, proposalImage1, proposalImage2, rootview,
          rvAnswerList, tvAnswerCount, tvAuthorName, tvCommentTitle, tvDatePublish, tvMessage,
          tvQuestionId, tvStatus);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its full
    // package, type and entry name, so the message names the child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is the only place the missing id appears. The exception is unchecked, so
    // callers of bind and inflate see it only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
