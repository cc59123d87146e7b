/*
 * Wraps the float_menu_view layout, rooted in a CardView, with typed references to its six child
 * views. The inflate overloads inflate the layout and pass the root to bind, which can also be
 * called on an existing view. bind looks up each id in turn and stops at the first missing one
 * with a NullPointerException naming it. Otherwise it builds the binding, casting the root to
 * CardView.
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

public final class FloatMenuViewBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot without a cast; bind's cast fails with
   * ClassCastException if the layout root is another type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * All view fields are final and non-null once the binding exists; the binding itself sets no
   * text, images or listeners on them.
   */
  @NonNull
  public final ImageView ivRemindBell;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llRemindMe;

  @NonNull
  public final LinearLayout llSendFeedback;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvRemindText;

  private FloatMenuViewBinding(@NonNull CardView rootView, @NonNull ImageView ivRemindBell,
      @NonNull LinearLayout llContacts, @NonNull LinearLayout llRemindMe,
      @NonNull LinearLayout llSendFeedback, @NonNull LinearLayout llShare,
      @NonNull TextView tvRemindText) {
    this.rootView = rootView;
    this.ivRemindBell = ivRemindBell;
    this.llContacts = llContacts;
    this.llRemindMe = llRemindMe;
    this.llSendFeedback = llSendFeedback;
    this.llShare = llShare;
    this.tvRemindText = tvRemindText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the CardView root in XML are not applied until
   * the caller adds it to a container.
   */
  @NonNull
  public static FloatMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FloatMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that root is the CardView itself, then attaches
    // it below if asked.
    View root = inflater.inflate(R.layout.float_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMenuViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // For example, with llRemindMe missing, the first two lookups succeed, id becomes
      // R.id.llRemindMe, the lookup returns null, and the message names that id.
      id = R.id.ivRemindBell;
      ImageView ivRemindBell = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindBell == null) {
        break missingId;
      }

      id = R.id.llContacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.llRemindMe;
      LinearLayout llRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (llRemindMe == null) {
        break missingId;
      }

      id = R.id.llSendFeedback;
      LinearLayout llSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llSendFeedback == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvRemindText;
      TextView tvRemindText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. Argument order must match the constructor's
      // parameter order.
      return new FloatMenuViewBinding((CardView) rootView, ivRemindBell, llContacts, llRemindMe,
          llSendFeedback, llShare, tvRemindText);
    }
    // Executed only after a break, so id holds the missing view's id; getResourceName throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
