/*
 * Gives typed access to the seventeen views of the item_proposal_main layout under a LinearLayout
 * root: four CardViews, four ImageViews, a circular avatar, three LinearLayouts and five text
 * views. inflate builds the layout and passes its root to bind. bind looks each view up by ID in
 * the order of the fields and throws at the first absent one, so a returned instance never holds a
 * null field. Calling bind again on the same root repeats all seventeen searches, so keeping the
 * instance avoids that work.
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

import de.hdodenhof.circleimageview.CircleImageView;

import info.raldevex.ko.R;

public final class ItemProposalMainBinding implements ViewBinding {
  /**
   * Root handed to bind and kept for getRoot; it must be a LinearLayout because bind casts it on
   * success.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvProposalImage0;

  @NonNull
  public final CardView cvProposalImage1;

  @NonNull
  public final CardView cvProposalImage2;

  @NonNull
  public final LinearLayout flStatus;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView proposalImage0;

  @NonNull
  public final ImageView proposalImage1;

  @NonNull
  public final ImageView proposalImage2;

  @NonNull
  public final TextView proposalText;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvDatePublish;

  @NonNull
  public final TextView tvProposalStatus;

  @NonNull
  public final TextView tvProposalType;

  private ItemProposalMainBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CardView cvProposalImage0, @NonNull CardView cvProposalImage1,
      @NonNull CardView cvProposalImage2, @NonNull LinearLayout flStatus,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMap, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llShare, @NonNull ImageView proposalImage0,
      @NonNull ImageView proposalImage1, @NonNull ImageView proposalImage2,
      @NonNull TextView proposalText, @NonNull TextView tvAuthorName,
      @NonNull TextView tvDatePublish, @NonNull TextView tvProposalStatus,
      @NonNull TextView tvProposalType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvProposalImage0 = cvProposalImage0;
    this.cvProposalImage1 = cvProposalImage1;
    this.cvProposalImage2 = cvProposalImage2;
    this.flStatus = flStatus;
    this.ivAvatar = ivAvatar;
    this.ivMap = ivMap;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.proposalImage0 = proposalImage0;
    this.proposalImage1 = proposalImage1;
    this.proposalImage2 = proposalImage2;
    this.proposalText = proposalText;
    this.tvAuthorName = tvAuthorName;
    this.tvDatePublish = tvDatePublish;
    this.tvProposalStatus = tvProposalStatus;
    this.tvProposalType = tvProposalType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProposalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller adds
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProposalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is used only when building the root's layout
    // params, and the explicit addView below does the attaching, so with attachToParent true
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_proposal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProposalMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so for a layout lacking both ivMap and tvProposalType the
      // exception names ivMap, the earlier of the two, and the later views are not searched.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cvProposalImage0;
      CardView cvProposalImage0 = ViewBindings.findChildViewById(rootView, id);
      if (cvProposalImage0 == null) {
        break missingId;
      }

      id = R.id.cvProposalImage1;
      CardView cvProposalImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cvProposalImage1 == null) {
        break missingId;
      }

      id = R.id.cvProposalImage2;
      CardView cvProposalImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cvProposalImage2 == null) {
        break missingId;
      }

      // Each found view is cast to the declared type on assignment; if the layout's flStatus were
      // not a LinearLayout, bind would throw ClassCastException here rather than the missing-view
      // exception.
      id = R.id.flStatus;
      LinearLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      // The ID search runs below the root and does not match rootView itself, so the layout needs
      // a separate descendant LinearLayout with this ID even though the root is also a
      // LinearLayout.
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

      id = R.id.proposalImage0;
      ImageView proposalImage0 = ViewBindings.findChildViewById(rootView, id);
      if (proposalImage0 == null) {
        break missingId;
      }

      id = R.id.proposalImage1;
      ImageView proposalImage1 = ViewBindings.findChildViewById(rootView, id);
      if (proposalImage1 == null) {
        break missingId;
      }

      id = R.id.proposalImage2;
      ImageView proposalImage2 = ViewBindings.findChildViewById(rootView, id);
      if (proposalImage2 == null) {
        break missingId;
      }

      id = R.id.proposalText;
      TextView proposalText = ViewBindings.findChildViewById(rootView, id);
      if (proposalText == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvDatePublish;
      TextView tvDatePublish = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePublish == null) {
        break missingId;
      }

      id = R.id.tvProposalStatus;
      TextView tvProposalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProposalStatus == null) {
        break missingId;
      }

      id = R.id.tvProposalType;
      TextView tvProposalType = ViewBindings.findChildViewById(rootView, id);
      if (tvProposalType == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views, passed in the same order
      // as the constructor parameters.
      return new ItemProposalMainBinding((LinearLayout) rootView, cardView, cvProposalImage0,
          cvProposalImage1, cvProposalImage2, flStatus, ivAvatar, ivMap, llRoot, llShare,
          proposalImage0, proposalImage1, proposalImage2, proposalText, tvAuthorName, tvDatePublish,
          tvProposalStatus, tvProposalType);
    }
    // Converts the failing integer ID to its resource name, so a missing tvDatePublish yields a
    // message ending in id/tvDatePublish rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
