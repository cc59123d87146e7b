/*
 * Gives typed access to the item_question_admin_answer layout under a LinearLayout root: an
 * avatar, name, date and message texts, one answer image, a horizontal scroll view with an image
 * container, and a documents container. inflate builds the layout and passes its root to bind.
 * bind resolves each of the eight children by ID in field order and throws on the first missing
 * one, so every field of a returned instance is set. The two containers are exposed as
 * LinearLayouts, so callers can add child views to them at run time.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ItemQuestionAdminAnswerBinding implements ViewBinding {
  /**
   * Root supplied to bind and returned by getRoot; it must be a LinearLayout because bind casts
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView answerImage0;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final LinearLayout llImageContainer;

  /**
   * Typed as HorizontalScrollView, so bind fails with ClassCastException if the view with this ID
   * is of another type.
   */
  @NonNull
  public final HorizontalScrollView swImageContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private ItemQuestionAdminAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView answerImage0, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llDocuments, @NonNull LinearLayout llImageContainer,
      @NonNull HorizontalScrollView swImageContainer, @NonNull TextView tvDate,
      @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.answerImage0 = answerImage0;
    this.ivAvatar = ivAvatar;
    this.llDocuments = llDocuments;
    this.llImageContainer = llImageContainer;
    this.swImageContainer = swImageContainer;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAdminAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAdminAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView rather than by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_question_admin_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAdminAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If answerImage0 and ivAvatar are found but llDocuments is not, id stays R.id.llDocuments
      // and the five later lookups are skipped.
      id = R.id.answerImage0;
      ImageView answerImage0 = ViewBindings.findChildViewById(rootView, id);
      if (answerImage0 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llDocuments;
      LinearLayout llDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llDocuments == null) {
        break missingId;
      }

      id = R.id.llImageContainer;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.swImageContainer;
      HorizontalScrollView swImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (swImageContainer == null) {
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

      // Runs only after all eight lookups succeed.
      return new ItemQuestionAdminAnswerBinding((LinearLayout) rootView, answerImage0, ivAvatar,
          llDocuments, llImageContainer, swImageContainer, tvDate, tvMessage, tvName);
    }
    // Resolves id to a resource name so the exception text names the missing view instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
