/*
 * Binds the view_event_item layout, whose root is a SkeletonLayout holding two CardViews, three
 * ImageViews, a LinearLayout and four TextViews. Both inflate overloads inflate the layout and
 * pass the root to bind, which looks up ten children by id in declaration order and builds the
 * binding only after all are found. The root is also exposed as the public skeletonLayout field,
 * so skeletonLayout and getRoot return the same object. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;

import info.raldevex.ko.R;

public final class ViewEventItemBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvStub;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivStub;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Not looked up by id: bind passes the root view here, so this field is always the same instance
   * as rootView.
   */
  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvAgeRating;

  @NonNull
  public final TextView tvEventPrice;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvTag;

  private ViewEventItemBinding(@NonNull SkeletonLayout rootView, @NonNull CardView cvContent,
      @NonNull CardView cvStub, @NonNull ImageView ivFavorite, @NonNull ImageView ivStub,
      @NonNull ImageView ivTitleImage, @NonNull LinearLayout llRoot,
      @NonNull SkeletonLayout skeletonLayout, @NonNull TextView tvAgeRating,
      @NonNull TextView tvEventPrice, @NonNull TextView tvEventTitle, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.cvStub = cvStub;
    this.ivFavorite = ivFavorite;
    this.ivStub = ivStub;
    this.ivTitleImage = ivTitleImage;
    this.llRoot = llRoot;
    this.skeletonLayout = skeletonLayout;
    this.tvAgeRating = tvAgeRating;
    this.tvEventPrice = tvEventPrice;
    this.tvEventTitle = tvEventTitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent supply layout params without adding the view; the explicit
    // addView below does that when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves the failing id for the message; if ivStub
    // is absent, the message names it and ivTitleImage through tvTag are never searched.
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

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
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

      id = R.id.tvAgeRating;
      TextView tvAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRating == null) {
        break missingId;
      }

      id = R.id.tvEventPrice;
      TextView tvEventPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPrice == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for skeletonLayout; a root that is not
      // a SkeletonLayout throws ClassCastException before any binding exists.
      return new ViewEventItemBinding((SkeletonLayout) rootView, cvContent, cvStub, ivFavorite,
          ivStub, ivTitleImage, llRoot, (SkeletonLayout) rootView, tvAgeRating, tvEventPrice,
          tvEventTitle, tvTag);
    }
    // Resolves the numeric id to its resource name so the message identifies the layout child by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
