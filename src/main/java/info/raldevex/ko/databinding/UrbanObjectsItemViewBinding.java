/*
 * Gives typed access to the views of the urban_objects_item_view layout, which contains a card,
 * favorites and like controls, a circular progress view and several count and label TextViews.
 * Either inflate overload produces the tree and forwards it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves sixteen children in a fixed order, throws on the first missing
 * one, and otherwise passes them to the private constructor. Every field of a returned instance is
 * therefore non-null and final.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.FavoritesView;
import info.raldevex.ko.presentation.common.LikeView;
import info.raldevex.ko.presentation.urban_objects.CircularProgressView;

/**
 * Unlike the info binding, this class has no field for the root itself, so the root LinearLayout
 * is reached only through getRoot.
 */
public final class UrbanObjectsItemViewBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final FavoritesView fvFavorites;

  @NonNull
  public final ImageView ivImageAttachment;

  @NonNull
  public final RelativeLayout llActionContainer;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llLikesContainer;

  @NonNull
  public final LikeView lvDislike;

  @NonNull
  public final LikeView lvLike;

  /**
   * A CircularProgressView type from the urban_objects package; the layout must declare this exact
   * class under progressBarCircle, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressView progressBarCircle;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView tvAttachmentsCount;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvProgressBar;

  @NonNull
  public final TextView tvUrbanObjectName;

  /**
   * Called only from bind once all sixteen lookups succeeded. Neighbouring parameters share types
   * (four LinearLayouts, five TextViews), so the argument order in bind must match this list
   * exactly; a swap would compile but wire the wrong views.
   */
  private UrbanObjectsItemViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRoot,
      @NonNull FavoritesView fvFavorites, @NonNull ImageView ivImageAttachment,
      @NonNull RelativeLayout llActionContainer, @NonNull LinearLayout llAttachments,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llLikesContainer,
      @NonNull LikeView lvDislike, @NonNull LikeView lvLike,
      @NonNull CircularProgressView progressBarCircle, @NonNull FrameLayout progressContainer,
      @NonNull TextView tvAttachmentsCount, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvDateEnd, @NonNull TextView tvProgressBar,
      @NonNull TextView tvUrbanObjectName) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.fvFavorites = fvFavorites;
    this.ivImageAttachment = ivImageAttachment;
    this.llActionContainer = llActionContainer;
    this.llAttachments = llAttachments;
    this.llComments = llComments;
    this.llLikesContainer = llLikesContainer;
    this.lvDislike = lvDislike;
    this.lvLike = lvLike;
    this.progressBarCircle = progressBarCircle;
    this.progressContainer = progressContainer;
    this.tvAttachmentsCount = tvAttachmentsCount;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDateEnd = tvDateEnd;
    this.tvProgressBar = tvProgressBar;
    this.tvUrbanObjectName = tvUrbanObjectName;
  }

  /**
   * Returns the same LinearLayout that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrbanObjectsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so root layout parameters from the XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbanObjectsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root; inflate(..., true) would
    // return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.urban_objects_item_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; attaching callers
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrbanObjectsItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order, and the first null ends the block; for example, a layout
      // lacking both llComments and tvDateEnd reports llComments.
      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.fvFavorites;
      FavoritesView fvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (fvFavorites == null) {
        break missingId;
      }

      id = R.id.ivImageAttachment;
      ImageView ivImageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAttachment == null) {
        break missingId;
      }

      id = R.id.llActionContainer;
      RelativeLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.llAttachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llLikesContainer;
      LinearLayout llLikesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLikesContainer == null) {
        break missingId;
      }

      id = R.id.lvDislike;
      LikeView lvDislike = ViewBindings.findChildViewById(rootView, id);
      if (lvDislike == null) {
        break missingId;
      }

      id = R.id.lvLike;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.progressBarCircle;
      CircularProgressView progressBarCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircle == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.tvAttachmentsCount;
      TextView tvAttachmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentsCount == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvProgressBar;
      TextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBar == null) {
        break missingId;
      }

      id = R.id.tvUrbanObjectName;
      TextView tvUrbanObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvUrbanObjectName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast is the last step, so a
      // non-LinearLayout root throws ClassCastException only after all children were found.
      return new UrbanObjectsItemViewBinding((LinearLayout) rootView, cvRoot, fvFavorites,
          ivImageAttachment, llActionContainer, llAttachments, llComments, llLikesContainer,
          lvDislike, lvLike, progressBarCircle, progressContainer, tvAttachmentsCount,
          tvCommentsCount, tvDateEnd, tvProgressBar, tvUrbanObjectName);
    }
    // getResourceName gives the id's package:type/entry name, so the exception text names the
    // absent view instead of a raw integer; no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
