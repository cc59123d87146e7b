/*
 * Gives typed access to the views of the view_proposal_item layout. inflate turns the layout into
 * a view tree and passes its root to bind, which looks up thirteen child views by id and stores
 * them, with the root, in final fields of a new instance. A caller that already has an inflated
 * tree may call bind directly. Every looked-up view is required: the first one not found stops the
 * lookups and makes bind throw, so no instance ever holds a null view, and the root must be a
 * FrameLayout because bind casts it.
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

import com.google.android.material.card.MaterialCardView;

import info.raldevex.ko.R;

import soft.eac.customviews.ImageCompareView;

public final class ViewProposalItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvImages;

  @NonNull
  public final MaterialCardView cvLabel;

  @NonNull
  public final CardView cvStub;

  @NonNull
  public final ImageCompareView icvImages;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStub;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewProposalItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvImages,
      @NonNull MaterialCardView cvLabel, @NonNull CardView cvStub,
      @NonNull ImageCompareView icvImages, @NonNull ImageView ivShare, @NonNull ImageView ivStub,
      @NonNull LinearLayout llRoot, @NonNull TextView tvComments, @NonNull TextView tvDate,
      @NonNull TextView tvLikes, @NonNull TextView tvSubTitle, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvImages = cvImages;
    this.cvLabel = cvLabel;
    this.cvStub = cvStub;
    this.icvImages = icvImages;
    this.ivShare = ivShare;
    this.ivStub = ivStub;
    this.llRoot = llRoot;
    this.tvComments = tvComments;
    this.tvDate = tvDate;
    this.tvLikes = tvLikes;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProposalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params built by a parent and is left detached;
    // the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProposalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding the view yet; adding is done by the next step only
    // when asked.
    View root = inflater.inflate(R.layout.view_proposal_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the view is already in parent if a lookup below then throws.
    return bind(root);
  }

  @NonNull
  public static ViewProposalItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step assigns it before the lookup so that, on a break, it
    // names the view that was not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below; reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first, here cvImages,
      // is reported.
      id = R.id.cvImages;
      MaterialCardView cvImages = ViewBindings.findChildViewById(rootView, id);
      if (cvImages == null) {
        break missingId;
      }

      id = R.id.cvLabel;
      MaterialCardView cvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvLabel == null) {
        break missingId;
      }

      id = R.id.cvStub;
      CardView cvStub = ViewBindings.findChildViewById(rootView, id);
      if (cvStub == null) {
        break missingId;
      }

      id = R.id.icvImages;
      ImageCompareView icvImages = ViewBindings.findChildViewById(rootView, id);
      if (icvImages == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout, even when all
      // children were found.
      return new ViewProposalItemBinding((FrameLayout) rootView, cvImages, cvLabel, cvStub,
          icvImages, ivShare, ivStub, llRoot, tvComments, tvDate, tvLikes, tvSubTitle, tvTag,
          tvTitle);
    }
    // getResourceName gives package:type/entry, e.g. "info.raldevex.ko:id/tvDate" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the failure names the
    // exact missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
