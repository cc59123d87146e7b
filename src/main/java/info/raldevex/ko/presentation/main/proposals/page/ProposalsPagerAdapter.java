package info.raldevex.ko.presentation.main.proposals.page;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListFragment;

public class ProposalsPagerAdapter extends FragmentPagerAdapter {

    public static final String MY_TAB = "my";
    public static final String OTHER_TAB = "other";
    public static final String FAVORITES_TAB = "favorites";

    private final ProposalsListFragment myFragment;
    private final ProposalsListFragment otherFragment;
    private final ProposalsListFragment favoritesFragment;

    public ProposalsPagerAdapter(FragmentManager fm, ProposalsListFragment myFragment,
                                 ProposalsListFragment otherFragment, ProposalsListFragment favoritesFragment) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.myFragment = myFragment;
        this.otherFragment = otherFragment;
        this.favoritesFragment = favoritesFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return myFragment;

            case 1:
                return otherFragment;

            case 2:
                return favoritesFragment;

            default:
                throw new IllegalArgumentException("Fragment position is invalid");
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return App.getContext().getString(R.string.propolsals_tab_my);
            case 1:
                return App.getContext().getString(R.string.propolsals_tab_other);
            case 2:
                return App.getContext().getString(R.string.propolsals_tab_favorites);
        }
        return null;
    }

    public void setParentView(View parentView) {
        myFragment.setParentView(parentView);
        otherFragment.setParentView(parentView);
        favoritesFragment.setParentView(parentView);
    }

}
