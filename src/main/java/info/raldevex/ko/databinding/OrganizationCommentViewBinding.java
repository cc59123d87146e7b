/*
 * Binds organization_comment_view, a CardView root plus sixteen required descendants, among them
 * two LikeView instances from the app's presentation package. inflate creates the tree and hands
 * it to bind. bind casts the root first, then looks up each descendant by id in field order,
 * throwing a NullPointerException that names the first one absent. cvRoot and the private rootView
 * both hold the root itself, so cvRoot and getRoot return the same CardView.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.LikeView;

public final class OrganizationCommentViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView and getRoot; it is set by casting the root, never by id lookup.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Despite its prefix, this is a LinearLayout, unlike ivExpandedRow, which is an ImageView.
   */
  @NonNull
  public final LinearLayout ivExpandedContainer;

  @NonNull
  public final ImageView ivExpandedRow;

  /**
   * Despite its prefix, this is a TextView.
   */
  @NonNull
  public final TextView ivExpandedTitle;

  @NonNull
  public final LinearLayout llCommentsContainer;

  @NonNull
  public final LinearLayout llLikesContainer;

  @NonNull
  public final LikeView lvDislike;

  @NonNull
  public final LikeView lvLike;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final Space spLeft;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  private OrganizationCommentViewBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull FrameLayout flDivider, @NonNull ImageView ivAvatar, @NonNull ImageView ivEdit,
      @NonNull LinearLayout ivExpandedContainer, @NonNull ImageView ivExpandedRow,
      @NonNull TextView ivExpandedTitle, @NonNull LinearLayout llCommentsContainer,
      @NonNull LinearLayout llLikesContainer, @NonNull LikeView lvDislike, @NonNull LikeView lvLike,
      @NonNull ProgressBar pbWait, @NonNull Space spLeft, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.flDivider = flDivider;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivExpandedContainer = ivExpandedContainer;
    this.ivExpandedRow = ivExpandedRow;
    this.ivExpandedTitle = ivExpandedTitle;
    this.llCommentsContainer = llCommentsContainer;
    this.llLikesContainer = llLikesContainer;
    this.lvDislike = lvDislike;
    this.lvLike = lvLike;
    this.pbWait = pbWait;
    this.spLeft = spLeft;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the layout params; attaching is done
    // below.
    View root = inflater.inflate(R.layout.organization_comment_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationCommentViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException before any child is checked.
      CardView cvRoot = (CardView) rootView;

      id = R.id.flDivider;
      // Each lookup runs only if every earlier one succeeded; e.g. if ivEdit is missing, the
      // message names ivEdit and the thirteen lookups after it are skipped.
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivExpandedContainer;
      // The generic lookup is cast to the variable's type, so a view with this id that is not a
      // LinearLayout throws ClassCastException instead of taking the missing-id path.
      LinearLayout ivExpandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandedContainer == null) {
        break missingId;
      }

      id = R.id.ivExpandedRow;
      ImageView ivExpandedRow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandedRow == null) {
        break missingId;
      }

      id = R.id.ivExpandedTitle;
      TextView ivExpandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandedTitle == null) {
        break missingId;
      }

      id = R.id.llCommentsContainer;
      LinearLayout llCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsContainer == null) {
        break missingId;
      }

      id = R.id.llLikesContainer;
      LinearLayout llLikesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLikesContainer == null) {
        break missingId;
      }

      id = R.id.lvDislike;
      // Both LikeView children are required; the dislike lookup runs before the like lookup, so
      // when both are missing only lvDislike is reported.
      LikeView lvDislike = ViewBindings.findChildViewById(rootView, id);
      if (lvDislike == null) {
        break missingId;
      }

      id = R.id.lvLike;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.pbWait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.spLeft;
      Space spLeft = ViewBindings.findChildViewById(rootView, id);
      if (spLeft == null) {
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

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and cvRoot refer to one CardView.
      return new OrganizationCommentViewBinding((CardView) rootView, cvRoot, flDivider, ivAvatar,
          ivEdit, ivExpandedContainer, ivExpandedRow, ivExpandedTitle, llCommentsContainer,
          llLikesContainer, lvDislike, lvLike, pbWait, spLeft, tvDate, tvMessage, tvName,
          tvReply);
    }
    // The id of the first missing descendant becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
