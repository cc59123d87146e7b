/*
 * Turns the base_tab_fragment layout into a holder of typed references. The layout's LinearLayout
 * root holds a TabLayout, a CustomViewPager, two ImageButtons and a LinearLayout. inflate creates
 * the tree, attaches it to a parent only on request, and hands the root to bind. bind checks each
 * child id in turn and builds the holder once all are found. Callers reach the views through the
 * public final fields and getRoot.
 */
package info.raldevex.ko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.common.CustomViewPager;

/**
 * Instances come only from bind, so each field refers to a view that was present when binding ran.
 */
public final class BaseTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBritishBtn;

  @NonNull
  public final ImageButton ibChineseBtn;

  @NonNull
  public final LinearLayout llBtnsContainer;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final TabLayout slidingTabs;

  private BaseTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBritishBtn, @NonNull ImageButton ibChineseBtn,
      @NonNull LinearLayout llBtnsContainer, @NonNull CustomViewPager pager,
      @NonNull TabLayout slidingTabs) {
    this.rootView = rootView;
    this.ibBritishBtn = ibBritishBtn;
    this.ibChineseBtn = ibChineseBtn;
    this.llBtnsContainer = llBtnsContainer;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the value handed to bind is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.base_tab_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTabFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first id that has no matching view ends the block with id still set to it. For example,
    // a missing pager is reported even if slidingTabs is missing too, because slidingTabs is never
    // looked up.
    missingId: {
      id = R.id.ibBritishBtn;
      ImageButton ibBritishBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibBritishBtn == null) {
        break missingId;
      }

      id = R.id.ibChineseBtn;
      ImageButton ibChineseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibChineseBtn == null) {
        break missingId;
      }

      id = R.id.llBtnsContainer;
      LinearLayout llBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnsContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.slidingTabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException, but only after
      // all five children were found.
      return new BaseTabFragmentBinding((LinearLayout) rootView, ibBritishBtn, ibChineseBtn,
          llBtnsContainer, pager, slidingTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
