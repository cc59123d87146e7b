/*
 * Binds the action_layout_filter_icon layout: a RelativeLayout root with a container, a counter
 * container and a text view for the filter count. inflate builds the tree and passes it to bind.
 * bind finds the three children one after another and constructs the binding only when all exist.
 * Otherwise it reports the first missing id through a NullPointerException.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ActionLayoutFilterIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flCounterContainer;

  @NonNull
  public final TextView tvFiltersCount;

  private ActionLayoutFilterIconBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flCounterContainer,
      @NonNull TextView tvFiltersCount) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flCounterContainer = flCounterContainer;
    this.tvFiltersCount = tvFiltersCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionLayoutFilterIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionLayoutFilterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only on request, and a true flag with a null
    // parent throws.
    View root = inflater.inflate(R.layout.action_layout_filter_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionLayoutFilterIconBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error path can name it.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Lookups run in field order, so an absent flContainer is reported before any problem with
      // the counter views is seen.
      id = R.id.flCounterContainer;
      FrameLayout flCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCounterContainer == null) {
        break missingId;
      }

      // The count text is required too; a layout without it cannot be bound even if both
      // containers are present.
      id = R.id.tvFiltersCount;
      TextView tvFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersCount == null) {
        break missingId;
      }

      return new ActionLayoutFilterIconBinding((RelativeLayout) rootView, flContainer,
          flCounterContainer, tvFiltersCount);
    }
    // Only reached through a break: if flCounterContainer is missing, id is
    // R.id.flCounterContainer, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
