/*
 * Wraps the petition detail item layout: inflate parses R.layout.petition_detail_item_view and
 * hands the resulting root to bind, which looks up fourteen child views by ID and stores each in a
 * public final field next to the FrameLayout root. Callers may call bind directly on a view they
 * already inflated, as long as its root is a FrameLayout and every listed ID is present beneath
 * it. Once built, the binding holds fixed references, so code using it reads views through the
 * fields instead of repeated findViewById calls. A missing ID stops construction with a
 * NullPointerException naming that resource.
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

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;

public final class PetitionDetailItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnILike;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final CardView cvBtnSendVote;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout flBgPrimaryBtn;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final LinearLayout llUsersHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountUsers;

  @NonNull
  public final TextView tvDateCreated;

  @NonNull
  public final TextView tvLiked;

  @NonNull
  public final TextView tvTitle;

  private PetitionDetailItemViewBinding(@NonNull FrameLayout rootView,
                                        @NonNull MaterialButton btnILike,
                                        @NonNull ConstraintLayout clImageContainer,
                                        @NonNull CardView cvBtnSendVote,
                                        @NonNull CardView cvContent,
                                        @NonNull FrameLayout flBgPrimaryBtn,
                                        @NonNull FrameLayout flDivider, @NonNull ImageView ivImage,
                                        @NonNull LinearLayout llDocuments,
                                        @NonNull LinearLayout llUsersHeader,
                                        @NonNull TextView tvContent, @NonNull TextView tvCountUsers,
                                        @NonNull TextView tvDateCreated, @NonNull TextView tvLiked,
                                        @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnILike = btnILike;
    this.clImageContainer = clImageContainer;
    this.cvBtnSendVote = cvBtnSendVote;
    this.cvContent = cvContent;
    this.flBgPrimaryBtn = flBgPrimaryBtn;
    this.flDivider = flDivider;
    this.ivImage = ivImage;
    this.llDocuments = llDocuments;
    this.llUsersHeader = llUsersHeader;
    this.tvContent = tvContent;
    this.tvCountUsers = tvCountUsers;
    this.tvDateCreated = tvDateCreated;
    this.tvLiked = tvLiked;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static PetitionDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static PetitionDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build LayoutParams for the root, while
    // returning the inflated root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.petition_detail_item_view, parent, false);
    // The root is added before bind runs, so if a required view is missing the exception is thrown
    // with the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches beneath rootView for one ID. The lookups run
   * in field order, so when several IDs are missing only the earliest is reported: if both ivImage
   * and tvTitle are absent, the message names ivImage.
   */
  @NonNull
  public static PetitionDetailItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID that
    // failed.
    missingId: {
      id = R.id.btnILike;
      MaterialButton btnILike = ViewBindings.findChildViewById(rootView, id);
      if (btnILike == null) {
        break missingId;
      }

      id = R.id.clImageContainer;
      ConstraintLayout clImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImageContainer == null) {
        break missingId;
      }

      id = R.id.cvBtnSendVote;
      CardView cvBtnSendVote = ViewBindings.findChildViewById(rootView, id);
      if (cvBtnSendVote == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.flBgPrimaryBtn;
      FrameLayout flBgPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBgPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.flDivider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llDocuments;
      LinearLayout llDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llDocuments == null) {
        break missingId;
      }

      id = R.id.llUsersHeader;
      LinearLayout llUsersHeader = ViewBindings.findChildViewById(rootView, id);
      if (llUsersHeader == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountUsers;
      TextView tvCountUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUsers == null) {
        break missingId;
      }

      id = R.id.tvDateCreated;
      TextView tvDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreated == null) {
        break missingId;
      }

      id = R.id.tvLiked;
      TextView tvLiked = ViewBindings.findChildViewById(rootView, id);
      if (tvLiked == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root view itself to be a FrameLayout; any other root type throws
      // ClassCastException even when all fourteen children were found.
      return new PetitionDetailItemViewBinding((FrameLayout) rootView, btnILike, clImageContainer,
          cvBtnSendVote, cvContent, flBgPrimaryBtn, flDivider, ivImage, llDocuments, llUsersHeader,
          tvContent, tvCountUsers, tvDateCreated, tvLiked, tvTitle);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
