/*
 * Tab fragment base: once the view exists it finds a CustomViewPager and a TabLayout by fixed ids.
 * It gives the pager the adapter from createPagerAdapter, links the tabs to the pager and sets
 * fixed tab mode.
 */
package info.raldevex.ko.presentation.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;

import info.raldevex.ko.R;

public abstract class ABaseTabFragment<Presentable extends IPresentable> extends ABaseFragment<Presentable> implements ITabLayoutHost {

    protected TabLayout tabLayout;
    protected CustomViewPager viewPager;

    public ABaseTabFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both ids must exist in the layout, otherwise initTabs fails with a NullPointerException.
        viewPager = getView().findViewById(R.id.pager);
        tabLayout = getView().findViewById(R.id.slidingTabs);
        initTabs();
    }

    protected abstract PagerAdapter createPagerAdapter();

    protected void initTabs() {
        viewPager.setAdapter(createPagerAdapter());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public int getSelectedTabIndex() {
        // -1 means the tabs are not set up yet.
        return tabLayout != null ? tabLayout.getSelectedTabPosition() : -1;
    }
}
