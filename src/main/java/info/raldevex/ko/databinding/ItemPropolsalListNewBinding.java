/*
 * Gives typed access to the views of the item_propolsal_list_new layout, a proposal list item with
 * author, avatar, dates, status, type, text, and comment, photo and share areas. The inflate
 * overloads build the layout and pass its root to bind. bind casts the root to LinearLayout and
 * exposes it as itemLayout as well as through getRoot. It then looks up the remaining views by ID
 * in a fixed order and returns a binding, or throws a NullPointerException with the resource name
 * of the first ID missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

/**
 * Only bind can create instances, because the constructor is private. Once built, all 21 public
 * fields are non-null and final.
 */
public final class ItemPropolsalListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with resource ID card_view. Its type is LinearLayout, so any code that expects
   * a card widget here will not compile.
   */
  @NonNull
  public final LinearLayout cardView;

  /**
   * Not looked up by ID: it is the root itself, so itemLayout and getRoot() return the same
   * object. Changes made through either reference affect the one view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivImageAttachment;

  @NonNull
  public final ImageView ivShare;

  /**
   * Holds the view with resource ID last_date_update. This is a different view from tvDatePublish.
   */
  @NonNull
  public final TextView lastDateUpdate;

  @NonNull
  public final LinearLayout llCommentsContainer;

  @NonNull
  public final LinearLayout llPhotosContainer;

  @NonNull
  public final LinearLayout llProposalContainer;

  @NonNull
  public final LinearLayout llProposalToolbar;

  @NonNull
  public final LinearLayout llSeparashka;

  @NonNull
  public final LinearLayout llShareContainer;

  @NonNull
  public final LinearLayout llStatusContainer;

  @NonNull
  public final TextView proposalText;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final LinearLayout tvContainer;

  @NonNull
  public final TextView tvDatePublish;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvProposalStatus;

  @NonNull
  public final TextView tvProposalType;

  @NonNull
  public final ImageView userAvatar;

  /**
   * The arguments are positional, and many share a type: 10 are LinearLayout, 7 are TextView and 3
   * are ImageView. The order of the call in bind must match this list, because a swap between two
   * arguments of the same type still compiles.
   */
  private ItemPropolsalListNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull LinearLayout itemLayout,
      @NonNull ImageView ivImageAttachment, @NonNull ImageView ivShare,
      @NonNull TextView lastDateUpdate, @NonNull LinearLayout llCommentsContainer,
      @NonNull LinearLayout llPhotosContainer, @NonNull LinearLayout llProposalContainer,
      @NonNull LinearLayout llProposalToolbar, @NonNull LinearLayout llSeparashka,
      @NonNull LinearLayout llShareContainer, @NonNull LinearLayout llStatusContainer,
      @NonNull TextView proposalText, @NonNull TextView tvAuthorName,
      @NonNull TextView tvCommentsCount, @NonNull LinearLayout tvContainer,
      @NonNull TextView tvDatePublish, @NonNull TextView tvImageCount,
      @NonNull TextView tvProposalStatus, @NonNull TextView tvProposalType,
      @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemLayout = itemLayout;
    this.ivImageAttachment = ivImageAttachment;
    this.ivShare = ivShare;
    this.lastDateUpdate = lastDateUpdate;
    this.llCommentsContainer = llCommentsContainer;
    this.llPhotosContainer = llPhotosContainer;
    this.llProposalContainer = llProposalContainer;
    this.llProposalToolbar = llProposalToolbar;
    this.llSeparashka = llSeparashka;
    this.llShareContainer = llShareContainer;
    this.llStatusContainer = llStatusContainer;
    this.proposalText = proposalText;
    this.tvAuthorName = tvAuthorName;
    this.tvCommentsCount = tvCommentsCount;
    this.tvContainer = tvContainer;
    this.tvDatePublish = tvDatePublish;
    this.tvImageCount = tvImageCount;
    this.tvProposalStatus = tvProposalStatus;
    this.tvProposalType = tvProposalType;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropolsalListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container. The
    // caller supplies layout params when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropolsalListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The root is attached in the next
    // step, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_propolsal_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropolsalListNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block funnels every failed lookup to one throw. Because id is set before each
    // search, it always holds the ID being checked when the break happens.
    missingId: {
      // This lookup uses the resource name card_view, not the field name. A layout that renames
      // the ID makes bind throw here.
      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This cast runs after only card_view has been found. A root that is not a LinearLayout
      // throws a ClassCastException here, before any later ID is checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.ivImageAttachment;
      ImageView ivImageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAttachment == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.last_date_update;
      TextView lastDateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastDateUpdate == null) {
        break missingId;
      }

      id = R.id.llCommentsContainer;
      LinearLayout llCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsContainer == null) {
        break missingId;
      }

      id = R.id.llPhotosContainer;
      LinearLayout llPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhotosContainer == null) {
        break missingId;
      }

      id = R.id.llProposalContainer;
      LinearLayout llProposalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProposalContainer == null) {
        break missingId;
      }

      id = R.id.llProposalToolbar;
      LinearLayout llProposalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llProposalToolbar == null) {
        break missingId;
      }

      id = R.id.llSeparashka;
      LinearLayout llSeparashka = ViewBindings.findChildViewById(rootView, id);
      if (llSeparashka == null) {
        break missingId;
      }

      id = R.id.llShareContainer;
      LinearLayout llShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShareContainer == null) {
        break missingId;
      }

      id = R.id.llStatusContainer;
      LinearLayout llStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatusContainer == null) {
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

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvContainer;
      LinearLayout tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tvDatePublish;
      TextView tvDatePublish = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePublish == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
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

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // rootView appears twice in this call, first as the root and again as itemLayout, so both
      // fields refer to the same view. The order of the arguments follows the constructor's
      // parameter list.
      return new ItemPropolsalListNewBinding((LinearLayout) rootView, cardView, itemLayout,
          ivImageAttachment, ivShare, lastDateUpdate, llCommentsContainer, llPhotosContainer,
          llProposalContainer, llProposalToolbar, llSeparashka, llShareContainer, llStatusContainer,
          proposalText, tvAuthorName, tvCommentsCount, tvContainer, tvDatePublish, tvImageCount,
          tvProposalStatus, tvProposalType, userAvatar);
    }
    // The message uses the resource name, not the field name. A missing card_view reads "Missing
    // required view with ID: info.raldevex.ko:id/card_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
