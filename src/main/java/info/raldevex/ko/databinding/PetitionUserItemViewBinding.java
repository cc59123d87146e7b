/*
 * Binds the petition user item layout, a FrameLayout root holding a CircleImageView, a CardView
 * and a TextView. inflate parses R.layout.petition_user_item_view and passes the root to bind,
 * which resolves the three views by ID and fails with a NullPointerException naming the first one
 * it cannot find. The resulting object keeps those references as public final fields for callers
 * to fill with data.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import info.raldevex.ko.R;

public final class PetitionUserItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView commentatorAvatar;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final TextView tvCommentatorName;

  private PetitionUserItemViewBinding(@NonNull FrameLayout rootView,
                                      @NonNull CircleImageView commentatorAvatar,
                                      @NonNull CardView cvContent,
                                      @NonNull TextView tvCommentatorName) {
    this.rootView = rootView;
    this.commentatorAvatar = commentatorAvatar;
    this.cvContent = cvContent;
    this.tvCommentatorName = tvCommentatorName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetitionUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetitionUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching LayoutParams; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.petition_user_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetitionUserItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Lookups run as commentatorAvatar, cvContent, then tvCommentatorName, and that order decides
    // which ID the exception names when more than one is absent.
    missingId: {
      id = R.id.commentatorAvatar;
      CircleImageView commentatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentatorAvatar == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.tvCommentatorName;
      TextView tvCommentatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentatorName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails after all three lookups have already
      // succeeded.
      return new PetitionUserItemViewBinding((FrameLayout) rootView, commentatorAvatar, cvContent,
          tvCommentatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
