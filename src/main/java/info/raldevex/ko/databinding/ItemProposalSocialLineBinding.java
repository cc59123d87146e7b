/*
 * Wraps the item_proposal_social_line layout, exposing its two text views, commentsAmount and
 * tvMorph, under a LinearLayout root; inflate builds the layout and bind resolves both children by
 * ID, throwing if either is absent.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemProposalSocialLineBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentsAmount;

  @NonNull
  public final TextView tvMorph;

  private ItemProposalSocialLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentsAmount, @NonNull TextView tvMorph) {
    this.rootView = rootView;
    this.commentsAmount = commentsAmount;
    this.tvMorph = tvMorph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProposalSocialLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProposalSocialLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only when asked, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_proposal_social_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProposalSocialLineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // commentsAmount is checked first, so when both views are missing the message names
      // commentsAmount.
      id = R.id.commentsAmount;
      TextView commentsAmount = ViewBindings.findChildViewById(rootView, id);
      if (commentsAmount == null) {
        break missingId;
      }

      id = R.id.tvMorph;
      TextView tvMorph = ViewBindings.findChildViewById(rootView, id);
      if (tvMorph == null) {
        break missingId;
      }

      return new ItemProposalSocialLineBinding((LinearLayout) rootView, commentsAmount, tvMorph);
    }
    // The stored id is the last one tried, which is the first view found missing; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
