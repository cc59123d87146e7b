/*
 * Wraps the fragment_img_dialog view tree, whose root must be a FrameLayout, exposing four child
 * views, including a ViewPagerFixed and a ScrollingPagerIndicator. inflate builds the tree from
 * the layout resource and calls bind, which constructs the binding only after all four ids resolve
 * and otherwise throws with the name of the first missing one.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.images.ViewPagerFixed;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

@SuppressWarnings("all")
public final class FragmentImgDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ffControls;

  @NonNull
  public final FrameLayout flBackArrow;

  /**
   * Comes from an external pager-indicator library; bind only checks that it exists, and this
   * class links it to nothing.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * Typed as the app's ViewPagerFixed, so the layout must use that class or a subclass for
   * vpImages.
   */
  @NonNull
  public final ViewPagerFixed vpImages;

  private FragmentImgDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ffControls, @NonNull FrameLayout flBackArrow,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ViewPagerFixed vpImages) {
    this.rootView = rootView;
    this.ffControls = ffControls;
    this.flBackArrow = flBackArrow;
    this.indicator = indicator;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.fragment_img_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first missing view; id then holds that view's id for the error path below.
    missingId: {
      id = R.id.ffControls;
      FrameLayout ffControls = ViewBindings.findChildViewById(rootView, id);
      if (ffControls == null) {
        break missingId;
      }

      id = R.id.flBackArrow;
      FrameLayout flBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (flBackArrow == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPagerFixed vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentImgDialogBinding((FrameLayout) rootView, ffControls, flBackArrow,
          indicator, vpImages);
    }
    // For example, if indicator is absent, the message ends with id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
