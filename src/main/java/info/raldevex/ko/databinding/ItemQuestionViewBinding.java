/*
 * Gives typed access to the item_question_view layout, whose root is a CardView. It exposes the
 * author avatar and name, date and message texts, a tvShowQuestion text view and a LikeView from
 * the app's presentation.common package. inflate builds the layout and passes its root to bind.
 * bind looks up the eight children by ID in field order and throws at the first one missing, so a
 * returned instance has no null fields.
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

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.LikeView;

public final class ItemQuestionViewBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot as a CardView; bind casts it, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as the app's LikeView, so the view with this ID must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LikeView lvLike;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowQuestion;

  private ItemQuestionViewBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAuthor, @NonNull LinearLayout llRoot, @NonNull LikeView lvLike,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvShowQuestion) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAuthor = llAuthor;
    this.llRoot = llRoot;
    this.lvLike = lvLike;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvShowQuestion = tvShowQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachment happens through addView when requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order: with llAuthor missing, id holds R.id.llAuthor when the block
      // is left, and llRoot onward are not searched.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAuthor;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      // llRoot is searched for below the root, so it must be a descendant LinearLayout; the
      // CardView root itself cannot satisfy it.
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.lvLike;
      LikeView lvLike = ViewBindings.findChildViewById(rootView, id);
      if (lvLike == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShowQuestion;
      TextView tvShowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvShowQuestion == null) {
        break missingId;
      }

      return new ItemQuestionViewBinding((CardView) rootView, ivAvatar, llAuthor, llRoot, lvLike,
          tvDate, tvMessage, tvName, tvShowQuestion);
    }
    // Resolves the last tried id to a resource name, such as one ending in id/lvLike when the like
    // view is missing, and raises it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
