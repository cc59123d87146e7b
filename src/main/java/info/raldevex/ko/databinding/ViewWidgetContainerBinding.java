/*
 * Binds the view_widget_container layout to typed fields: a ConstraintLayout holding a header
 * image and text, a Space, a RecyclerView and a plain View. The inflate overloads create the
 * layout and pass its root to bind, and bind may also be called on an already inflated view. bind
 * requires all five children, found in a fixed order, before building the binding. Otherwise it
 * throws with the resource name of the first missing id.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;

public final class ViewWidgetContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * A Space, so it draws nothing, but its type must still match what the layout declares under
   * this id.
   */
  @NonNull
  public final Space listMarginTop;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as plain View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvHeader;

  private ViewWidgetContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader, @NonNull Space listMarginTop, @NonNull RecyclerView rvList,
      @NonNull View shadow, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.listMarginTop = listMarginTop;
    this.rvList = rvList;
    this.shadow = shadow;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. The root is attached separately so that
    // bind gets the inflated root.
    View root = inflater.inflate(R.layout.view_widget_container, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // First of five lookups; each failure jumps past the return with id still set to the failing
      // id.
      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.listMarginTop;
      Space listMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (listMarginTop == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // All five children were found; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ViewWidgetContainerBinding((ConstraintLayout) rootView, ivHeader, listMarginTop,
          rvList, shadow, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
