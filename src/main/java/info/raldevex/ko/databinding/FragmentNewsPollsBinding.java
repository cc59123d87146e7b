/*
 * Wraps the fragment_news_polls layout so callers reach its app bar, up button, tab strip, toolbar
 * and pager through final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind searches that root for each required view and hands
 * them to the private constructor. It either returns a binding with every field filled or throws,
 * so an instance never holds a null view. The root must be a LinearLayout, because bind casts it
 * to one.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.MainFabUpView;

public final class FragmentNewsPollsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MainFabUpView fabUp;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentNewsPollsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MainFabUpView fabUp,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabUp = fabUp;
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
  public static FragmentNewsPollsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root,
    // which bind needs, rather than the parent. The parent, when given, still supplies layout
    // params. Passing attachToParent as true requires a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_news_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsPollsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. On the first null, the break leaves id
    // naming that view and skips the lookups after it. The order is appBarLayout, fabUp,
    // tabLayout, toolbar, viewPager.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabUp;
      MainFabUpView fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.tabLayout;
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
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast means a layout whose root is not a
      // LinearLayout fails here with a ClassCastException.
      return new FragmentNewsPollsBinding((LinearLayout) rootView, appBarLayout, fabUp, tabLayout,
          toolbar, viewPager);
    }
    // Turns the numeric ID left in id into its resource name. For example, if appBarLayout is
    // found but fabUp is not, the message ends with a name ending in id/fabUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
