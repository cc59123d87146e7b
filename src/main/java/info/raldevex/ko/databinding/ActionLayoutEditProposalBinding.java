/*
 * Binds the action_layout_edit_proposal layout: a RelativeLayout root holding a FrameLayout
 * container and an edit image. inflate creates the view tree and passes it to bind. bind looks up
 * each required child by id in turn and builds the binding only when every lookup succeeds. A
 * missing child stops the lookups and becomes a NullPointerException naming that resource.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ActionLayoutEditProposalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivEditProposal;

  private ActionLayoutEditProposalBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivEditProposal) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivEditProposal = ivEditProposal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionLayoutEditProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionLayoutEditProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true; a
    // true flag with a null parent throws.
    View root = inflater.inflate(R.layout.action_layout_edit_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionLayoutEditProposalBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the child that was not found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path below.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivEditProposal;
      ImageView ivEditProposal = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProposal == null) {
        break missingId;
      }

      return new ActionLayoutEditProposalBinding((RelativeLayout) rootView, flContainer,
          ivEditProposal);
    }
    // Reached only through a break: if ivEditProposal is absent, id is still R.id.ivEditProposal
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
