/*
 * Binds fragment_modal_dialog, a FrameLayout root, to seven typed public fields: three
 * FrameLayouts, a LinearLayout, a NestedScrollView and two TextViews. Both inflate overloads end
 * in bind. bind requires all seven ids in lookup order and creates the binding only once every one
 * is found. Otherwise it throws a NullPointerException with the resource name of the first missing
 * view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class FragmentModalDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActionClose;

  @NonNull
  public final FrameLayout flActionContainer;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final NestedScrollView svMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind with seven non-null views.
   */
  private FragmentModalDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActionClose, @NonNull FrameLayout flActionContainer,
      @NonNull FrameLayout flHead, @NonNull LinearLayout llActionContainer,
      @NonNull NestedScrollView svMessage, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flActionClose = flActionClose;
    this.flActionContainer = flActionContainer;
    this.flHead = flHead;
    this.llActionContainer = llActionContainer;
    this.svMessage = svMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attachment under this method's control. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_modal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // flActionClose is checked first, so if it is absent nothing else is looked up and the
      // message names it.
      id = R.id.flActionClose;
      FrameLayout flActionClose = ViewBindings.findChildViewById(rootView, id);
      if (flActionClose == null) {
        break missingId;
      }

      id = R.id.flActionContainer;
      FrameLayout flActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActionContainer == null) {
        break missingId;
      }

      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.llActionContainer;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.svMessage;
      NestedScrollView svMessage = ViewBindings.findChildViewById(rootView, id);
      if (svMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast comes after the lookups, so a wrong root type
      // throws ClassCastException only once all children are found.
      return new FragmentModalDialogBinding((FrameLayout) rootView, flActionClose,
          flActionContainer, flHead, llActionContainer, svMessage, tvMessage, tvTitle);
    }
    // Reached only through a break. For example, if the first five views are found but tvMessage
    // is missing, id holds R.id.tvMessage, the message ends in id/tvMessage, and tvTitle is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
