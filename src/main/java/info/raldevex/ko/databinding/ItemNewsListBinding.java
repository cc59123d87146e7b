/*
 * Exposes nineteen child views of an inflated list item as typed final fields, so callers need no
 * repeated ID lookups. The children are image views, linear layouts, text views, a ViewPager and a
 * ScrollingPagerIndicator. Both inflate overloads build R.layout.item_news_list and pass its root
 * to bind, which finds every child by ID and only then calls the private constructor. A binding
 * therefore exists only when all nineteen children are present; otherwise bind throws before any
 * object is made.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import info.raldevex.ko.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemNewsListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is what getRoot returns and what the caller adds to a parent;
   * bind casts it to FrameLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once by the constructor to the view bind found under the
   * same-named R.id, so none is null in a built binding.
   */
  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivCategoryImageAlarm;

  @NonNull
  public final ImageView ivFixingLabel;

  @NonNull
  public final ImageView ivLikeComment;

  @NonNull
  public final LinearLayout llCommentLikes;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ScrollingPagerIndicator spIndicator;

  @NonNull
  public final TextView tvCategoryType;

  @NonNull
  public final TextView tvCountLikes;

  @NonNull
  public final TextView tvNewsBody;

  @NonNull
  public final TextView tvNewsCommentCount;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final ViewPager vpViewPager;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument
   * came from a successful lookup.
   */
  private ItemNewsListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clImageContainer, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivCategoryImage, @NonNull ImageView ivCategoryImageAlarm,
      @NonNull ImageView ivFixingLabel, @NonNull ImageView ivLikeComment,
      @NonNull LinearLayout llCommentLikes, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare,
      @NonNull ScrollingPagerIndicator spIndicator, @NonNull TextView tvCategoryType,
      @NonNull TextView tvCountLikes, @NonNull TextView tvNewsBody,
      @NonNull TextView tvNewsCommentCount, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvReleaseDate, @NonNull TextView tvViewsCount,
      @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.clImageContainer = clImageContainer;
    this.ivAlarm = ivAlarm;
    this.ivCategoryImage = ivCategoryImage;
    this.ivCategoryImageAlarm = ivCategoryImageAlarm;
    this.ivFixingLabel = ivFixingLabel;
    this.ivLikeComment = ivLikeComment;
    this.llCommentLikes = llCommentLikes;
    this.llComments = llComments;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.spIndicator = spIndicator;
    this.tvCategoryType = tvCategoryType;
    this.tvCountLikes = tvCountLikes;
    this.tvNewsBody = tvNewsBody;
    this.tvNewsCommentCount = tvNewsCommentCount;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReleaseDate = tvReleaseDate;
    this.tvViewsCount = tvViewsCount;
    this.vpViewPager = vpViewPager;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use frame-specific methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes in the XML are not turned into LayoutParams; use the three-argument form
    // when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, while a non-null
    // parent still supplies LayoutParams built from the root's layout attributes.
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    // Attaching is done here instead of by the inflater so that bind still receives the layout
    // root; attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the nineteen children in alphabetical order of their IDs and passes them with the root
   * to the constructor. ViewBindings.findChildViewById searches the root's children and their
   * descendants but not the root itself, and returns null when rootView is not a ViewGroup, so
   * such a root fails at the first lookup.
   */
  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Leaving this labeled block by break skips the return below, and id still holds the ID that
    // failed, which the code after the block turns into the error message.
    missingId: {
      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivCategoryImage;
      ImageView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = R.id.ivCategoryImageAlarm;
      ImageView ivCategoryImageAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImageAlarm == null) {
        break missingId;
      }

      id = R.id.ivFixingLabel;
      ImageView ivFixingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivFixingLabel == null) {
        break missingId;
      }

      id = R.id.ivLikeComment;
      ImageView ivLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeComment == null) {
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

      id = R.id.spIndicator;
      ScrollingPagerIndicator spIndicator = ViewBindings.findChildViewById(rootView, id);
      if (spIndicator == null) {
        break missingId;
      }

      id = R.id.tvCategoryType;
      TextView tvCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryType == null) {
        break missingId;
      }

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

      id = R.id.tvNewsCommentCount;
      TextView tvNewsCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCommentCount == null) {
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

      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the FrameLayout cast is the only check on the
      // root's own type.
      return new ItemNewsListBinding((FrameLayout) rootView, clImageContainer, ivAlarm,
          ivCategoryImage, ivCategoryImageAlarm, ivFixingLabel, ivLikeComment, llCommentLikes,
          llComments, llRoot, llShare, spIndicator, tvCategoryType, tvCountLikes, tvNewsBody,
          tvNewsCommentCount, tvNewsTitle, tvReleaseDate, tvViewsCount, vpViewPager);
    }
    // getResourceName gives the full package:type/entry name, so a missing ivAlarm is reported
    // with a name ending in id/ivAlarm; when several views are missing, only the first in lookup
    // order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
