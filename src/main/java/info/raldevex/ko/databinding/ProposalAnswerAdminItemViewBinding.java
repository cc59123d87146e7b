/*
 * Binds the proposal_answer_admin_item_view layout, a FrameLayout root, to fourteen required
 * children. These are a CircleImageView avatar, a content card, three image cards, three
 * ImageViews, two LinearLayouts for attachments and a PDF container, and four TextViews for the
 * comment date, text, commentator name and PDF title. bind looks the children up one at a time in
 * a fixed order and builds the binding only after all fourteen are found. The first absent child
 * stops the lookups, and later children are not checked. That child's resource name then goes into
 * a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import info.raldevex.ko.R;

public final class ProposalAnswerAdminItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView commentatorAvatar;

  @NonNull
  public final CardView cvContent;

  /**
   * The images are three separate fields with suffixes 0 to 2, not an array. Code that handles
   * every image has to name each card and each ImageView, and the count is fixed at three.
   */
  @NonNull
  public final CardView cvProposalImage0;

  @NonNull
  public final CardView cvProposalImage1;

  @NonNull
  public final CardView cvProposalImage2;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llPdfContainer;

  @NonNull
  public final ImageView proposalImage0;

  @NonNull
  public final ImageView proposalImage1;

  @NonNull
  public final ImageView proposalImage2;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvCommentatorName;

  @NonNull
  public final TextView tvPdfTitle;

  /**
   * The constructor is private and receives children that bind has already found. Instances
   * therefore come only from bind, either called directly or through an inflate overload.
   */
  private ProposalAnswerAdminItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView commentatorAvatar, @NonNull CardView cvContent,
      @NonNull CardView cvProposalImage0, @NonNull CardView cvProposalImage1,
      @NonNull CardView cvProposalImage2, @NonNull LinearLayout llAttachments,
      @NonNull LinearLayout llPdfContainer, @NonNull ImageView proposalImage0,
      @NonNull ImageView proposalImage1, @NonNull ImageView proposalImage2,
      @NonNull TextView tvCommentDate, @NonNull TextView tvCommentText,
      @NonNull TextView tvCommentatorName, @NonNull TextView tvPdfTitle) {
    this.rootView = rootView;
    this.commentatorAvatar = commentatorAvatar;
    this.cvContent = cvContent;
    this.cvProposalImage0 = cvProposalImage0;
    this.cvProposalImage1 = cvProposalImage1;
    this.cvProposalImage2 = cvProposalImage2;
    this.llAttachments = llAttachments;
    this.llPdfContainer = llPdfContainer;
    this.proposalImage0 = proposalImage0;
    this.proposalImage1 = proposalImage1;
    this.proposalImage2 = proposalImage2;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentText = tvCommentText;
    this.tvCommentatorName = tvCommentatorName;
    this.tvPdfTitle = tvPdfTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposalAnswerAdminItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposalAnswerAdminItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent when a parent is given. The root is attached
    // below only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.proposal_answer_admin_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProposalAnswerAdminItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The lookup order only decides which ID is reported when several children are missing. For
      // example, with both cvContent and tvPdfTitle absent, the search stops at cvContent, and the
      // message names cvContent.
      id = R.id.commentatorAvatar;
      CircleImageView commentatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentatorAvatar == null) {
        break missingId;
      }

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

      id = R.id.llAttachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.llPdfContainer;
      LinearLayout llPdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPdfContainer == null) {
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

      // This is the last of the fourteen checks; getting past it means every local reference is
      // non-null.
      id = R.id.tvPdfTitle;
      TextView tvPdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all lookups. A root of the wrong type
      // that has every child present therefore fails with a ClassCastException, not the missing-ID
      // error.
      return new ProposalAnswerAdminItemViewBinding((FrameLayout) rootView, commentatorAvatar,
          cvContent, cvProposalImage0, cvProposalImage1, cvProposalImage2, llAttachments,
          llPdfContainer, proposalImage0, proposalImage1, proposalImage2, tvCommentDate,
          tvCommentText, tvCommentatorName, tvPdfTitle);
    }
    // The name comes back in package:type/name form, for example info.raldevex.ko:id/tvPdfTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
