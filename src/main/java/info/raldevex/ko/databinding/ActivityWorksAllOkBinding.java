/*
 * Gives typed access to activity_works_all_ok, a LinearLayout root holding a container, a
 * TabLayout, a toolbar and a ViewPager. inflate creates the tree and passes it to bind. bind finds
 * the views in a fixed order and throws with the first missing id, so a returned binding has every
 * field set.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import info.raldevex.ko.R;

/**
 * Binds activity_works_all_ok: a LinearLayout root with 4 required child views, each found by ID.
 */
public final class ActivityWorksAllOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind invokes this, once all four views were found.
   */
  private ActivityWorksAllOkBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksAllOkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksAllOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent is used for layout params, and attachment is left
    // to the check below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_works_all_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksAllOkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is checked first. If it is missing, the other three ids are never searched.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The Material TabLayout is found the same way as the other views. A view of another class
      // under this id throws ClassCastException at the assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The ViewPager is the last lookup, so reaching the return below means all four exist.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityWorksAllOkBinding((LinearLayout) rootView, container, tabLayout, toolbar, viewPager);
    }
    // id holds the lookup that failed, so the message shows a name such as "...:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
