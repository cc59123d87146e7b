/*
 * Gives typed, non-null access to the views of the vote_mkd_view layout. The inflate overloads
 * build the layout from R.layout.vote_mkd_view and pass the result to bind. bind looks up fifteen
 * child views by id in a fixed order and hands them, with the LinearLayout root, to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming the first
 * missing id, so a returned binding holds every view. All fields are final, so they keep the views
 * found at bind time.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import info.raldevex.ko.R;
import soft.eac.customviews.ViewSwitcherView;

import soft.eac.customviews.BgShapeView;

public final class VoteMkdViewBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind. It is the object getRoot returns and is not
   * one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind fills each public field below, after that view's lookup succeeded. Because the
   * fields are final, each points at the same view for the life of the binding.
   */
  @NonNull
  public final BgShapeView bgsIcon;

  @NonNull
  public final BgShapeView bgsSubIconLeft;

  @NonNull
  public final BgShapeView bgsSubIconRight;

  @NonNull
  public final BgShapeView bsvEnterToChat;

  @NonNull
  public final BgShapeView bsvShare;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout flLinkContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewSwitcherView vsvCall;

  /**
   * Private, so bind is the only way to build an instance. It stores the arguments as given
   * without checks, relying on bind having rejected any null view.
   */
  private VoteMkdViewBinding(@NonNull LinearLayout rootView, @NonNull BgShapeView bgsIcon,
      @NonNull BgShapeView bgsSubIconLeft, @NonNull BgShapeView bgsSubIconRight,
      @NonNull BgShapeView bsvEnterToChat, @NonNull BgShapeView bsvShare,
      @NonNull MaterialButton btnAction, @NonNull ConstraintLayout clHeader,
      @NonNull FrameLayout flLinkContainer, @NonNull LinearLayout llContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvCall, @NonNull TextView tvDateTime,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvTitle, @NonNull ViewSwitcherView vsvCall) {
    this.rootView = rootView;
    this.bgsIcon = bgsIcon;
    this.bgsSubIconLeft = bgsSubIconLeft;
    this.bgsSubIconRight = bgsSubIconRight;
    this.bsvEnterToChat = bsvEnterToChat;
    this.bsvShare = bsvShare;
    this.btnAction = btnAction;
    this.clHeader = clHeader;
    this.flLinkContainer = flLinkContainer;
    this.llContainer = llContainer;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvDateTime = tvDateTime;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTitle = tvTitle;
    this.vsvCall = vsvCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from a parent, and the inflated root is
   * not attached anywhere.
   */
  @NonNull
  public static VoteMkdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteMkdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets the inflater build layout params from the parent.
    // It also makes inflate return the layout's own top view instead of the parent; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.vote_mkd_view, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required child with ViewBindings.findChildViewById,
   * keeping the current id in id so the exit path can report it. The order only decides which id
   * is reported when several are missing. rootView must also be a LinearLayout for the cast in the
   * constructor call to succeed.
   */
  @NonNull
  public static VoteMkdViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bgsIcon;
      BgShapeView bgsIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgsIcon == null) {
        break missingId;
      }

      id = R.id.bgsSubIconLeft;
      BgShapeView bgsSubIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgsSubIconLeft == null) {
        break missingId;
      }

      id = R.id.bgsSubIconRight;
      BgShapeView bgsSubIconRight = ViewBindings.findChildViewById(rootView, id);
      if (bgsSubIconRight == null) {
        break missingId;
      }

      id = R.id.bsvEnterToChat;
      BgShapeView bsvEnterToChat = ViewBindings.findChildViewById(rootView, id);
      if (bsvEnterToChat == null) {
        break missingId;
      }

      id = R.id.bsvShare;
      BgShapeView bsvShare = ViewBindings.findChildViewById(rootView, id);
      if (bsvShare == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.flLinkContainer;
      FrameLayout flLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLinkContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vsvCall;
      ViewSwitcherView vsvCall = ViewBindings.findChildViewById(rootView, id);
      if (vsvCall == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new VoteMkdViewBinding((LinearLayout) rootView, bgsIcon, bgsSubIconLeft,
          bgsSubIconRight, bsvEnterToChat, bsvShare, btnAction, clHeader, flLinkContainer,
          llContainer, tvAddress, tvCall, tvDateTime, tvStatusTitle, tvTitle, vsvCall);
    }
    // Turns the saved id into its full resource name. For example, if bgsIcon and bgsSubIconLeft
    // are found but bgsSubIconRight is not, id holds R.id.bgsSubIconRight and the message reads
    // "Missing required view with ID: <package>:id/bgsSubIconRight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
