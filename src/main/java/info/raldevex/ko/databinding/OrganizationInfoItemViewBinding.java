/*
 * Binds organization_info_item_view, a RelativeLayout root containing a FrameLayout
 * flToggleContainer, an ImageView ivIcon and a TextView tvMessage, all required. The inflate
 * overloads create the tree from the layout resource, optionally add it to a parent, and pass it
 * to bind. bind resolves the three children by id before the private constructor stores them, so
 * the public fields of a built binding are never null.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class OrganizationInfoItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flToggleContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  private OrganizationInfoItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flToggleContainer, @NonNull ImageView ivIcon,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.flToggleContainer = flToggleContainer;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.organization_info_item_view, parent, false);
    if (attachToParent) {
      // Inflation never attaches, so this addView is the only attachment; true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationInfoItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups follow field order and stop at the first miss: if flToggleContainer exists but
    // ivIcon does not, id holds R.id.ivIcon at the break and tvMessage is never searched.
    missingId: {
      id = R.id.flToggleContainer;
      FrameLayout flToggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flToggleContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all three
      // children were found.
      return new OrganizationInfoItemViewBinding((RelativeLayout) rootView, flToggleContainer,
          ivIcon, tvMessage);
    }
    // Converts the id that failed its lookup into a resource name so the exception says which
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
