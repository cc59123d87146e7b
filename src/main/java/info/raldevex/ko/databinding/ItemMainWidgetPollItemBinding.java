/*
 * Inflates the item_main_widget_poll_item layout, or wraps an already inflated view, and gives
 * typed, final references to nineteen child views plus the LinearLayout root. Both inflate
 * overloads end in bind. bind looks up every required id beneath the root, then either builds an
 * instance through the private constructor or throws naming the first id it could not find. An
 * instance holds no other state, and its fields are fixed once bind returns, so callers can read
 * them without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * Instances can only come from bind because the constructor is private, and inflate delegates to
 * bind, so every path runs the same id checks.
 */
public final class ItemMainWidgetPollItemBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final FrameLayout flDividerDraft;

  @NonNull
  public final ImageView ivFixingLabel;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final LinearLayout llCommentLikes;

  @NonNull
  public final LinearLayout llComments;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCountLikes;

  @NonNull
  public final TextView tvDateExpired;

  @NonNull
  public final TextView tvPollCommentsCount;

  @NonNull
  public final TextView tvPollTitle;

  @NonNull
  public final TextView tvViewsCount;

  /**
   * Stores the references as given without checking them; the non-null guarantee on each field
   * comes from bind, which calls this only after all nineteen lookups succeed.
   */
  private ItemMainWidgetPollItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageContainer, @NonNull CardView cvContent,
      @NonNull FrameLayout flAction, @NonNull FrameLayout flDivider,
      @NonNull FrameLayout flDividerDraft, @NonNull ImageView ivFixingLabel,
      @NonNull ImageView ivLike, @NonNull ImageView ivTitleImage,
      @NonNull LinearLayout llActionContainer, @NonNull LinearLayout llCommentLikes,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull TextView tvAction, @NonNull TextView tvCountLikes, @NonNull TextView tvDateExpired,
      @NonNull TextView tvPollCommentsCount, @NonNull TextView tvPollTitle,
      @NonNull TextView tvViewsCount) {
    this.rootView = rootView;
    this.clImageContainer = clImageContainer;
    this.cvContent = cvContent;
    this.flAction = flAction;
    this.flDivider = flDivider;
    this.flDividerDraft = flDividerDraft;
    this.ivFixingLabel = ivFixingLabel;
    this.ivLike = ivLike;
    this.ivTitleImage = ivTitleImage;
    this.llActionContainer = llActionContainer;
    this.llCommentLikes = llCommentLikes;
    this.llComments = llComments;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.tvAction = tvAction;
    this.tvCountLikes = tvCountLikes;
    this.tvDateExpired = tvDateExpired;
    this.tvPollCommentsCount = tvPollCommentsCount;
    this.tvPollTitle = tvPollTitle;
    this.tvViewsCount = tvViewsCount;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no parent builds layout params for the root; the
   * caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static ItemMainWidgetPollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetPollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here: parent is used only so the inflater can build layout params
    // for the root, because passing true would make inflate return parent instead of the layout's
    // own root that bind needs.
    View root = inflater.inflate(R.layout.item_main_widget_poll_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; a null parent with true throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetPollItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView, never rootView itself, and its
      // generic return type assigns each result straight to the declared class, so a view of
      // another class at this id throws ClassCastException rather than breaking out.
      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure, so if both cvContent and
      // tvPollTitle are absent the exception names cvContent, the second id tried, and tvPollTitle
      // is never looked up.
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.flDivider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.flDividerDraft;
      FrameLayout flDividerDraft = ViewBindings.findChildViewById(rootView, id);
      if (flDividerDraft == null) {
        break missingId;
      }

      id = R.id.ivFixingLabel;
      ImageView ivFixingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivFixingLabel == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivTitleImage;
      ImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.llActionContainer;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.llCommentLikes;
      LinearLayout llCommentLikes = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLikes == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCountLikes;
      TextView tvCountLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLikes == null) {
        break missingId;
      }

      id = R.id.tvDateExpired;
      TextView tvDateExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDateExpired == null) {
        break missingId;
      }

      id = R.id.tvPollCommentsCount;
      TextView tvPollCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPollCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvPollTitle;
      TextView tvPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollTitle == null) {
        break missingId;
      }

      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast to LinearLayout is the
      // last check, so a root of another type throws ClassCastException here rather than the
      // NullPointerException below.
      return new ItemMainWidgetPollItemBinding((LinearLayout) rootView, clImageContainer, cvContent,
          flAction, flDivider, flDividerDraft, ivFixingLabel, ivLike, ivTitleImage, llActionContainer,
          llCommentLikes, llComments, llRoot, llShare, tvAction, tvCountLikes, tvDateExpired,
          tvPollCommentsCount, tvPollTitle, tvViewsCount);
    }
    // This is reached only through a break, so id still holds the failed lookup. For example, a
    // missing tvAction yields a name of the form "info.raldevex.ko:id/tvAction".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so no partially filled binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
