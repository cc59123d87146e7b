/*
 * Holds references to the twelve child views of one poll-item layout rooted at a LinearLayout.
 * Callers inflate it through either overload or pass an existing tree to bind. Both routes end in
 * bind, which looks up every child by id in a fixed order and builds the holder only if none is
 * missing. All fields are final, so a binding stays tied to the tree it was built from.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ViewPollItemBinding implements ViewBinding {
  /**
   * Top view of the tree; llRoot below is a separate child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvStub;

  @NonNull
  public final FrameLayout flDividerDraft;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStub;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvPollSubTitle;

  @NonNull
  public final TextView tvPollTitle;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ViewPollItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnMain,
      @NonNull CardView cvContent, @NonNull CardView cvStub, @NonNull FrameLayout flDividerDraft,
      @NonNull ImageView ivShare, @NonNull ImageView ivStub, @NonNull ImageView ivTitleImage,
      @NonNull LinearLayout llRoot, @NonNull TextView tvComments, @NonNull TextView tvLikes,
      @NonNull TextView tvPollSubTitle, @NonNull TextView tvPollTitle) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.cvContent = cvContent;
    this.cvStub = cvStub;
    this.flDividerDraft = flDividerDraft;
    this.ivShare = ivShare;
    this.ivStub = ivStub;
    this.ivTitleImage = ivTitleImage;
    this.llRoot = llRoot;
    this.tvComments = tvComments;
    this.tvLikes = tvLikes;
    this.tvPollSubTitle = tvPollSubTitle;
    this.tvPollTitle = tvPollTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPollItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: a given parent only shapes the root's layout params, and the add
    // is done explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_poll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming the view not found; btnMain
    // is checked first, so it is reported whenever it is among the missing views.
    missingId: {
      id = R.id.btnMain;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvStub;
      CardView cvStub = ViewBindings.findChildViewById(rootView, id);
      if (cvStub == null) {
        break missingId;
      }

      id = R.id.flDividerDraft;
      FrameLayout flDividerDraft = ViewBindings.findChildViewById(rootView, id);
      if (flDividerDraft == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivStub;
      ImageView ivStub = ViewBindings.findChildViewById(rootView, id);
      if (ivStub == null) {
        break missingId;
      }

      id = R.id.ivTitleImage;
      ImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      // The two title lookups use R.id.tv_poll_sub_title and R.id.tv_poll_title, whose names
      // differ from their fields, so a missing one is reported under that id's name, e.g. a
      // message ending in ":id/tv_poll_title".
      id = R.id.tv_poll_sub_title;
      TextView tvPollSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_poll_title;
      TextView tvPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewPollItemBinding((LinearLayout) rootView, btnMain, cvContent, cvStub,
          flDividerDraft, ivShare, ivStub, ivTitleImage, llRoot, tvComments, tvLikes, tvPollSubTitle,
          tvPollTitle);
    }
    // Resolves the numeric id to its full resource name; for example, a missing like counter
    // yields a message ending in ":id/tvLikes".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
