/*
 * Wraps the item_main_widget_organzation_view layout: a card, an EvaluationView, several text and
 * image views and their containers. inflate creates the tree and hands its root to bind, which
 * checks thirteen required ids one after another and stops at the first that has no matching view.
 * Only when every lookup succeeds does bind cast the root to LinearLayout and build the binding,
 * so a caller never receives one with a missing field. bind may also be called on a tree inflated
 * elsewhere, as long as it carries all these ids.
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
import info.raldevex.ko.presentation.common.EvaluationView;

/**
 * Every field is public and final and is set once in the private constructor, so the set of views
 * cannot change after bind returns; the root stays private and is reached through getRoot.
 */
public final class ItemMainWidgetOrganzationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The only field of an app-specific view type; a view under evEvaluation that is not an
   * EvaluationView fails in bind with ClassCastException when assigned.
   */
  @NonNull
  public final EvaluationView evEvaluation;

  /**
   * bind assigns the found view to a LinearLayout variable, so a view of another type under this
   * id fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout flAnnouncementCard;

  @NonNull
  public final FrameLayout flOrganizationCardDivider;

  @NonNull
  public final LinearLayout flOrganizationInfoContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOrganizationCardEmblem;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAnnouncementCardDate;

  @NonNull
  public final TextView tvAnnouncementCardMessage;

  @NonNull
  public final TextView tvAnnouncementCardTitle;

  @NonNull
  public final TextView tvOrganizationCardAddress;

  @NonNull
  public final TextView tvOrganizationCardName;

  private ItemMainWidgetOrganzationViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull EvaluationView evEvaluation,
      @NonNull LinearLayout flAnnouncementCard,
      @NonNull FrameLayout flOrganizationCardDivider,
      @NonNull LinearLayout flOrganizationInfoContainer, @NonNull ImageView ivIcon,
      @NonNull ImageView ivOrganizationCardEmblem, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAnnouncementCardDate, @NonNull TextView tvAnnouncementCardMessage,
      @NonNull TextView tvAnnouncementCardTitle, @NonNull TextView tvOrganizationCardAddress,
      @NonNull TextView tvOrganizationCardName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.evEvaluation = evEvaluation;
    this.flAnnouncementCard = flAnnouncementCard;
    this.flOrganizationCardDivider = flOrganizationCardDivider;
    this.flOrganizationInfoContainer = flOrganizationInfoContainer;
    this.ivIcon = ivIcon;
    this.ivOrganizationCardEmblem = ivOrganizationCardEmblem;
    this.llRoot = llRoot;
    this.tvAnnouncementCardDate = tvAnnouncementCardDate;
    this.tvAnnouncementCardMessage = tvAnnouncementCardMessage;
    this.tvAnnouncementCardTitle = tvAnnouncementCardTitle;
    this.tvOrganizationCardAddress = tvOrganizationCardAddress;
    this.tvOrganizationCardName = tvOrganizationCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWidgetOrganzationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout
    // parameters from XML are not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetOrganzationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_widget_organzation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetOrganzationViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Lookups run in field order, so the reported id is the earliest missing one in this
      // sequence.
      id = R.id.evEvaluation;
      EvaluationView evEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (evEvaluation == null) {
        break missingId;
      }

      id = R.id.flAnnouncementCard;
      LinearLayout flAnnouncementCard = ViewBindings.findChildViewById(rootView, id);
      if (flAnnouncementCard == null) {
        break missingId;
      }

      id = R.id.flOrganizationCardDivider;
      FrameLayout flOrganizationCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (flOrganizationCardDivider == null) {
        break missingId;
      }

      id = R.id.flOrganizationInfoContainer;
      LinearLayout flOrganizationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOrganizationInfoContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivOrganizationCardEmblem;
      ImageView ivOrganizationCardEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganizationCardEmblem == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementCardDate;
      TextView tvAnnouncementCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementCardDate == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementCardMessage;
      TextView tvAnnouncementCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementCardMessage == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementCardTitle;
      TextView tvAnnouncementCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementCardTitle == null) {
        break missingId;
      }

      id = R.id.tvOrganizationCardAddress;
      TextView tvOrganizationCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationCardAddress == null) {
        break missingId;
      }

      id = R.id.tvOrganizationCardName;
      TextView tvOrganizationCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationCardName == null) {
        break missingId;
      }

      // All thirteen views were found; the cast to LinearLayout is the last check, raising
      // ClassCastException for any other root type.
      return new ItemMainWidgetOrganzationViewBinding((LinearLayout) rootView, cardView,
          evEvaluation, flAnnouncementCard, flOrganizationCardDivider,
          flOrganizationInfoContainer, ivIcon, ivOrganizationCardEmblem, llRoot,
          tvAnnouncementCardDate, tvAnnouncementCardMessage, tvAnnouncementCardTitle,
          tvOrganizationCardAddress, tvOrganizationCardName);
    }
    // For a missing cardView the message ends with "info.raldevex.ko:id/cardView".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced; callers catching by
    // type should expect it from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
