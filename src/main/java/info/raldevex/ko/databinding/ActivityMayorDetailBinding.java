/*
 * Gives typed access to the activity_mayor_detail tree: a LinearLayout root and seven required
 * descendants. Both inflate overloads funnel into bind. bind looks each view up by id in a fixed
 * order and either builds the holder with all of them or throws, naming the first id it could not
 * find. Every field is final and set once by the private constructor, so a binding always points
 * at the tree it was built from.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import info.raldevex.ko.R;

/**
 * Typed holder for the views of R.layout.activity_mayor_detail.
 */
public final class ActivityMayorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout llLinkContainer;

  @NonNull
  public final TextView tvLinkToVideos;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null.
   */
  private ActivityMayorDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout container, @NonNull ImageView ivImage, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull LinearLayout llLinkContainer, @NonNull TextView tvLinkToVideos) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.llLinkContainer = llLinkContainer;
    this.tvLinkToVideos = tvLinkToVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMayorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tree is created detached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMayorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // that parent without adding the view. Attachment happens next, and only when asked. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_mayor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMayorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id holding the view that was not found.
    // For example, if toolbar through tvTitle resolve but tvContent does not, id is R.id.tvContent
    // and llLinkContainer is never searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.llLinkContainer;
      LinearLayout llLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLinkContainer == null) {
        break missingId;
      }

      id = R.id.tvLinkToVideos;
      TextView tvLinkToVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToVideos == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMayorDetailBinding((LinearLayout) rootView, toolbar, container, ivImage, tvTitle, tvContent, llLinkContainer, tvLinkToVideos);
    }
    // getResourceName returns the "package:type/entry" form, such as "...:id/tvContent", so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
