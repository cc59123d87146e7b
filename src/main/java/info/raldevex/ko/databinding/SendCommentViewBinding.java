/*
 * Binds the send_comment_view layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * It exposes eleven required children: an AttachImageView, a MaterialButton, an EditText, two
 * ImageView fields, three LinearLayout containers, two TextView fields and a ViewSwitcherView.
 * Both inflate overloads build the tree and hand it to bind. Bind looks up each child by id in
 * declaration order and passes the results to the private constructor. If any id is missing, bind
 * throws instead of returning, so callers never hold a binding with a null field.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;
import soft.eac.customviews.ViewSwitcherView;
import info.raldevex.ko.presentation.images.AttachImageView;

public final class SendCommentViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the layout's top element, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachImageView aivAttachments;

  @NonNull
  public final MaterialButton btnAddAttachments;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivRemoveEdit;

  @NonNull
  public final ImageView ivRemoveReply;

  @NonNull
  public final LinearLayout llEditContainer;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final LinearLayout llReplyContainer;

  @NonNull
  public final TextView tvReplyAuthor;

  @NonNull
  public final TextView tvReplyMessage;

  @NonNull
  public final ViewSwitcherView vsvSendMessage;

  /**
   * Private and called only after all eleven lookups succeeded in bind.
   */
  private SendCommentViewBinding(@NonNull LinearLayout rootView,
      @NonNull AttachImageView aivAttachments, @NonNull MaterialButton btnAddAttachments,
      @NonNull EditText etMessage, @NonNull ImageView ivRemoveEdit,
      @NonNull ImageView ivRemoveReply, @NonNull LinearLayout llEditContainer,
      @NonNull LinearLayout llInputContainer, @NonNull LinearLayout llReplyContainer,
      @NonNull TextView tvReplyAuthor, @NonNull TextView tvReplyMessage,
      @NonNull ViewSwitcherView vsvSendMessage) {
    this.rootView = rootView;
    this.aivAttachments = aivAttachments;
    this.btnAddAttachments = btnAddAttachments;
    this.etMessage = etMessage;
    this.ivRemoveEdit = ivRemoveEdit;
    this.ivRemoveReply = ivRemoveReply;
    this.llEditContainer = llEditContainer;
    this.llInputContainer = llInputContainer;
    this.llReplyContainer = llReplyContainer;
    this.tvReplyAuthor = tvReplyAuthor;
    this.tvReplyMessage = tvReplyMessage;
    this.vsvSendMessage = vsvSendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attach false mean the root is returned detached and without parent-derived
    // layout params. The caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToParent is applied by the addView below rather than by the inflater. So true with a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.send_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendCommentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Id is reassigned before each search so that a break leaves it naming the view that failed.
      // For instance, if etMessage is missing, the third lookup breaks with id equal to
      // R.id.etMessage. The aivAttachments and btnAddAttachments found before it are discarded.
      id = R.id.aivAttachments;
      AttachImageView aivAttachments = ViewBindings.findChildViewById(rootView, id);
      if (aivAttachments == null) {
        break missingId;
      }

      id = R.id.btnAddAttachments;
      MaterialButton btnAddAttachments = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachments == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivRemoveEdit;
      ImageView ivRemoveEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveEdit == null) {
        break missingId;
      }

      id = R.id.ivRemoveReply;
      ImageView ivRemoveReply = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveReply == null) {
        break missingId;
      }

      id = R.id.llEditContainer;
      LinearLayout llEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEditContainer == null) {
        break missingId;
      }

      id = R.id.llInputContainer;
      LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.llReplyContainer;
      LinearLayout llReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReplyContainer == null) {
        break missingId;
      }

      id = R.id.tvReplyAuthor;
      TextView tvReplyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyAuthor == null) {
        break missingId;
      }

      id = R.id.tvReplyMessage;
      TextView tvReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessage == null) {
        break missingId;
      }

      id = R.id.vsvSendMessage;
      ViewSwitcherView vsvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (vsvSendMessage == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the inflated or passed root is
      // another type.
      return new SendCommentViewBinding((LinearLayout) rootView, aivAttachments, btnAddAttachments,
          etMessage, ivRemoveEdit, ivRemoveReply, llEditContainer, llInputContainer,
          llReplyContainer, tvReplyAuthor, tvReplyMessage, vsvSendMessage);
    }
    // The stored id is resolved to its package:type/entry name, so the message identifies the
    // missing view by its name in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
