/*
 * Gives typed access to the views of the item_proposal_admin_answer layout: a circular avatar,
 * three answer images and three text views beneath a LinearLayout root. Both inflate overloads
 * build the layout and hand its root to bind. bind resolves every child by ID in a fixed order and
 * throws at the first one it cannot find. A returned instance therefore has all seven public
 * fields set, so callers can update the row through them without searching the view tree again.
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

import de.hdodenhof.circleimageview.CircleImageView;

import info.raldevex.ko.R;

public final class ItemProposalAdminAnswerBinding implements ViewBinding {
  /**
   * The view bind was given, returned unchanged by getRoot; bind casts it to LinearLayout, so a
   * layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView adminAvatar;

  @NonNull
  public final ImageView answerImage0;

  @NonNull
  public final ImageView answerImage1;

  @NonNull
  public final ImageView answerImage2;

  @NonNull
  public final TextView tvAdminName;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentText;

  private ItemProposalAdminAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView adminAvatar, @NonNull ImageView answerImage0,
      @NonNull ImageView answerImage1, @NonNull ImageView answerImage2,
      @NonNull TextView tvAdminName, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentText) {
    this.rootView = rootView;
    this.adminAvatar = adminAvatar;
    this.answerImage0 = answerImage0;
    this.answerImage1 = answerImage1;
    this.answerImage2 = answerImage2;
    this.tvAdminName = tvAdminName;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentText = tvCommentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProposalAdminAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProposalAdminAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and the view is added by hand below instead;
    // parent only guides layout params here, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_proposal_admin_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the root is already in parent
    // when the exception is raised.
    return bind(root);
  }

  @NonNull
  public static ItemProposalAdminAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching; if adminAvatar and answerImage0 exist but
      // answerImage1 does not, id stays R.id.answerImage1 and the four later views are never
      // looked up.
      id = R.id.adminAvatar;
      CircleImageView adminAvatar = ViewBindings.findChildViewById(rootView, id);
      if (adminAvatar == null) {
        break missingId;
      }

      id = R.id.answerImage0;
      ImageView answerImage0 = ViewBindings.findChildViewById(rootView, id);
      if (answerImage0 == null) {
        break missingId;
      }

      id = R.id.answerImage1;
      ImageView answerImage1 = ViewBindings.findChildViewById(rootView, id);
      if (answerImage1 == null) {
        break missingId;
      }

      id = R.id.answerImage2;
      ImageView answerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (answerImage2 == null) {
        break missingId;
      }

      id = R.id.tvAdminName;
      TextView tvAdminName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminName == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvCommentText;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      return new ItemProposalAdminAnswerBinding((LinearLayout) rootView, adminAvatar, answerImage0,
          answerImage1, answerImage2, tvAdminName, tvCommentDate, tvCommentText);
    }
    // getResourceName turns the integer into a readable name ending in id/ plus the view's ID,
    // such as id/tvCommentText, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
