/*
 * Holds references to the child views of one news-item layout rooted at a LinearLayout, covering
 * its cards, images, text counters and an inner container. Callers create the tree through either
 * inflate overload or pass an existing one to bind. Every path ends in bind, which looks up all
 * fourteen children by id in a fixed order. The holder is built only when every lookup succeeds,
 * and its fields are final, so a binding stays tied to the one tree it was made from.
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

import info.raldevex.ko.R;

public final class ViewNewsItemBinding implements ViewBinding {
  /**
   * The tree's top view as passed to bind; llRoot is a separate lookup by id and is held in its
   * own field.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView ivViewedIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvNewsSubTitle;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvViews;

  private ViewNewsItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvContent,
      @NonNull CardView cvStub, @NonNull FrameLayout flDividerDraft, @NonNull ImageView ivShare,
      @NonNull ImageView ivStub, @NonNull ImageView ivTitleImage, @NonNull ImageView ivViewedIcon,
      @NonNull LinearLayout llRoot, @NonNull TextView tvComments, @NonNull TextView tvLikes,
      @NonNull TextView tvNewsSubTitle, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvReleaseDate, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.cvStub = cvStub;
    this.flDividerDraft = flDividerDraft;
    this.ivShare = ivShare;
    this.ivStub = ivStub;
    this.ivTitleImage = ivTitleImage;
    this.ivViewedIcon = ivViewedIcon;
    this.llRoot = llRoot;
    this.tvComments = tvComments;
    this.tvLikes = tvLikes;
    this.tvNewsSubTitle = tvNewsSubTitle;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReleaseDate = tvReleaseDate;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent: the parent only shapes the root's layout params,
    // and the add below is done by hand. attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the rest and fall through to the error path, with id
    // left holding the id that returned null. Lookups run in this order, so when several views are
    // missing the first one checked, starting with cvContent, is the one reported.
    missingId: {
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

      id = R.id.ivViewedIcon;
      ImageView ivViewedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivViewedIcon == null) {
        break missingId;
      }

      // llRoot is found by id like every other child, independently of the root view passed in.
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

      id = R.id.tvNewsSubTitle;
      TextView tvNewsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSubTitle == null) {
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

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; casting rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ViewNewsItemBinding((LinearLayout) rootView, cvContent, cvStub, flDividerDraft,
          ivShare, ivStub, ivTitleImage, ivViewedIcon, llRoot, tvComments, tvLikes, tvNewsSubTitle,
          tvNewsTitle, tvReleaseDate, tvViews);
    }
    // Turns the numeric id into its full resource name; if tvReleaseDate were the first missing
    // view, the message would end in ":id/tvReleaseDate".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null field, so callers never
    // receive a partially built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
