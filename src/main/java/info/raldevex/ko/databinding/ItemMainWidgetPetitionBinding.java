/*
 * Wraps the item_main_widget_petition layout in one object with typed references to nine of its
 * views, including two CardViews, a MaterialButton and text views. inflate produces the tree and
 * passes its root to bind, which looks up each view by id in a fixed order and leaves at the first
 * missing one with a NullPointerException naming it. When all are found, the root is cast to
 * LinearLayout and stored with the views; getRoot later returns it.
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

public final class ItemMainWidgetPetitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReadMore;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final CardView cvBtnSendVote;

  @NonNull
  public final FrameLayout flBgPrimaryBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNameWidget;

  @NonNull
  public final TextView tvTitle;

  private ItemMainWidgetPetitionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReadMore, @NonNull CardView cardView,
      @NonNull ConstraintLayout clImageContainer, @NonNull CardView cvBtnSendVote,
      @NonNull FrameLayout flBgPrimaryBtn, @NonNull ImageView ivImage, @NonNull TextView tvContent,
      @NonNull TextView tvNameWidget, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReadMore = btnReadMore;
    this.cardView = cardView;
    this.clImageContainer = clImageContainer;
    this.cvBtnSendVote = cvBtnSendVote;
    this.flBgPrimaryBtn = flBgPrimaryBtn;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvNameWidget = tvNameWidget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWidgetPetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a parent
    // itself, and the root's layout params from XML are not applied until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWidgetPetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, which bind needs; the
    // optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_widget_petition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWidgetPetitionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The first check; if btnReadMore is absent, no other view is looked up and the message
      // names btnReadMore.
      id = R.id.btnReadMore;
      MaterialButton btnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.flBgPrimaryBtn;
      FrameLayout flBgPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBgPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNameWidget;
      TextView tvNameWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWidget == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all nine views are found; a root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view exception.
      return new ItemMainWidgetPetitionBinding((LinearLayout) rootView, btnReadMore, cardView,
          clImageContainer, cvBtnSendVote, flBgPrimaryBtn, ivImage, tvContent, tvNameWidget,
          tvTitle);
    }
    // id always holds the failed lookup. A missing tvNameWidget yields "Missing required view with
    // ID: info.raldevex.ko:id/tvNameWidget".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
