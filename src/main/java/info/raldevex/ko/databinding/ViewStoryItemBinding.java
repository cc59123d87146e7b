/*
 * Binds the view_story_item layout, whose root is a ConstraintLayout, to typed fields for two
 * cards, an image, a SkeletonLayout and two text views. inflate builds the tree from the layout
 * and hands the root to bind, which looks up cvBadge, cvContent, ivContent, skeleton, tvCount and
 * tvTitle in that order. The first absent view ends the lookups and makes bind throw with its
 * resource name. Otherwise all six views and the root go into final fields of a new instance that
 * callers read directly.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;

public final class ViewStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvBadge;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final ImageView ivContent;

  /**
   * Found by id among the root's descendants rather than being the root, so it is checked like any
   * other child.
   */
  @NonNull
  public final SkeletonLayout skeleton;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only path that creates an instance, after every argument has been found.
   */
  private ViewStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvBadge, @NonNull MaterialCardView cvContent,
      @NonNull ImageView ivContent, @NonNull SkeletonLayout skeleton, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvBadge = cvBadge;
    this.cvContent = cvContent;
    this.ivContent = ivContent;
    this.skeleton = skeleton;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is returned detached, and its root
    // layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the inflater uses it to build the root's layout params while leaving the
    // view unattached.
    View root = inflater.inflate(R.layout.view_story_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to that view.
    missingId: {
      id = R.id.cvBadge;
      MaterialCardView cvBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvBadge == null) {
        break missingId;
      }

      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.skeleton;
      SkeletonLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ViewStoryItemBinding((ConstraintLayout) rootView, cvBadge, cvContent, ivContent,
          skeleton, tvCount, tvTitle);
    }
    // For example, "info.raldevex.ko:id/tvCount" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
