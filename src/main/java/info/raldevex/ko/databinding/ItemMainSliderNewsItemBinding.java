/*
 * Binds the item_main_slider_news_item layout: a LinearLayout root with eighteen required
 * descendants, among them containers, dividers, ImageViews and TextViews. inflate creates the view
 * tree and hands its root to bind. bind looks up every descendant by id in a fixed order and stops
 * at the first one missing, throwing a NullPointerException that names it. Only when all eighteen
 * resolve does it pass them to the private constructor, so every public field of a returned holder
 * is non-null.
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

public final class ItemMainSliderNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final CardView cvContent;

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
   * This view is a descendant located by id, not the root itself; the root is reached only through
   * getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvCountLikes;

  @NonNull
  public final TextView tvNewsBody;

  @NonNull
  public final TextView tvNewsCommentsCount;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvViewsCount;

  /**
   * The constructor is private, so instances come only from bind. The parameter order must match
   * the argument order at the single call in bind.
   */
  private ItemMainSliderNewsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageContainer, @NonNull CardView cvContent,
      @NonNull FrameLayout flDivider, @NonNull FrameLayout flDividerDraft,
      @NonNull ImageView ivFixingLabel, @NonNull ImageView ivLike,
      @NonNull ImageView ivTitleImage, @NonNull LinearLayout llActionContainer,
      @NonNull LinearLayout llCommentLikes, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull TextView tvCountLikes, @NonNull TextView tvNewsBody,
      @NonNull TextView tvNewsCommentsCount, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvReleaseDate, @NonNull TextView tvViewsCount) {
    this.rootView = rootView;
    this.clImageContainer = clImageContainer;
    this.cvContent = cvContent;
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
    this.tvCountLikes = tvCountLikes;
    this.tvNewsBody = tvNewsBody;
    this.tvNewsCommentsCount = tvNewsCommentsCount;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReleaseDate = tvReleaseDate;
    this.tvViewsCount = tvViewsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSliderNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSliderNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its root while parent still
    // supplies layout params. It is attached by hand afterwards, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_slider_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSliderNewsItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at the break it holds exactly the id that failed.
    // Earlier lookups succeed, later ones never run, and no holder is built.
    int id;
    missingId: {
      // Every lookup is required; there is no optional view here, so removing any of these ids
      // from the layout makes bind throw for every inflation.
      id = R.id.clImageContainer;
      // findChildViewById returns null when no view below the root has this id. A view that exists
      // but has another type throws ClassCastException at this assignment rather than taking the
      // missing-id path.
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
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

      // The search starts below the root, so this resolves only if a nested LinearLayout carries
      // the id llRoot; an id placed on the root itself would not be found and would be reported as
      // missing.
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

      // TextView lookups follow the containers in this order. For example, a layout lacking both
      // tvNewsBody and tvViewsCount reports tvNewsBody, since it is checked first.
      id = R.id.tvCountLikes;
      TextView tvCountLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLikes == null) {
        break missingId;
      }

      id = R.id.tvNewsBody;
      TextView tvNewsBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsBody == null) {
        break missingId;
      }

      id = R.id.tvNewsCommentsCount;
      TextView tvNewsCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      // Many arguments share a type, such as the six TextViews and five LinearLayouts, so swapping
      // two of them would still compile yet bind the wrong views. The order must track the
      // constructor's parameters. The root cast happens only here, after all lookups succeed.
      return new ItemMainSliderNewsItemBinding((LinearLayout) rootView, clImageContainer, cvContent,
          flDivider, flDividerDraft, ivFixingLabel, ivLike, ivTitleImage, llActionContainer,
          llCommentLikes, llComments, llRoot, llShare, tvCountLikes, tvNewsBody,
          tvNewsCommentsCount, tvNewsTitle, tvReleaseDate, tvViewsCount);
    }
    // Reached only through a break; getResourceName converts the failing id into a
    // package:type/name string. A layout missing flDividerDraft produces a message ending in
    // id/flDividerDraft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
