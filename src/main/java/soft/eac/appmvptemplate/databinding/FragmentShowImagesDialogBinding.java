/*
 * Binds the fragment_show_images_dialog layout, a FrameLayout root, to four descendant views: two
 * FrameLayouts, a ScrollingPagerIndicator and a ViewPager2. inflate creates the tree and passes
 * its root to bind. bind resolves the ids in declaration order and builds the binding only if
 * every one is found; otherwise it throws with the resource name of the first missing id.
 */
package soft.eac.appmvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import soft.eac.appmvptemplate.R;

public final class FragmentShowImagesDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ffControls;

  @NonNull
  public final FrameLayout flCloseDialog;

  /**
   * Must be a ScrollingPagerIndicator from the tinkoff library, or the lookup throws a
   * ClassCastException.
   */
  @NonNull
  public final ScrollingPagerIndicator piView;

  @NonNull
  public final ViewPager2 vpImages;

  /**
   * Private, so callers obtain a binding only through inflate or bind.
   */
  private FragmentShowImagesDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ffControls, @NonNull FrameLayout flCloseDialog,
      @NonNull ScrollingPagerIndicator piView, @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.ffControls = ffControls;
    this.flCloseDialog = flCloseDialog;
    this.piView = piView;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowImagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowImagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout params. A true attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_show_images_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowImagesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if ffControls and flCloseDialog are present but piView is absent, the exit
    // leaves id at R.id.piView and vpImages is never searched.
    missingId: {
      id = R.id.ffControls;
      FrameLayout ffControls = ViewBindings.findChildViewById(rootView, id);
      if (ffControls == null) {
        break missingId;
      }

      id = R.id.flCloseDialog;
      FrameLayout flCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (flCloseDialog == null) {
        break missingId;
      }

      id = R.id.piView;
      ScrollingPagerIndicator piView = ViewBindings.findChildViewById(rootView, id);
      if (piView == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed. Casting the root assumes the layout's top
      // element is a FrameLayout.
      return new FragmentShowImagesDialogBinding((FrameLayout) rootView, ffControls, flCloseDialog,
          piView, vpImages);
    }
    // The failing int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
