package info.raldevex.ko.presentation.main.proposals.page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.TmpStorage;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.databinding.FragmentPagePropolsalsBinding;
import info.raldevex.ko.presentation.common.CustomViewPager;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp;
import info.raldevex.ko.presentation.main.MainActivity;
import info.raldevex.ko.presentation.main.proposals.tablists.MyProposalsListFragment;
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListFragment;
import info.raldevex.ko.stats.StatHelper;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Inject;

public class ProposalsPageFragment extends ABaseFragmentMvp {

    private static final String CURRENT_PAGE = "CURRENT_PAGE";

    @Inject
    public BehaviorSubject<UnwatchedProposalsCount> unwatchedProposalsCountSubject;

    private FragmentPagePropolsalsBinding binding;

    private ProposalsPagerAdapter adapter;

    private Disposable disposableUnwatchedProposalsCount;

    protected TabLayout tabLayout;

    protected CustomViewPager viewPager;

    // Подсказки для пустых вкладок
    RelativeLayout rlCallCreateProposal;
    RelativeLayout rlFavorites;

    private boolean isFirstLaunch = true;

    private ProposalsListFragment myFragment;
    private ProposalsListFragment otherFragment;
    private ProposalsListFragment favoritesFragment;

    public ProposalsPageFragment() {
        super(FragmentPagePropolsalsBinding.class);
        myFragment = MyProposalsListFragment.create(ProposalsPagerAdapter.MY_TAB);
        otherFragment = ProposalsListFragment.newInstance(ProposalsPagerAdapter.OTHER_TAB);
        favoritesFragment = ProposalsListFragment.newInstance(ProposalsPagerAdapter.FAVORITES_TAB);
    }

    private void initTabs() {
        PagerAdapter pagerAdapter = createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(getSelectedTab());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    public int getSelectedTabIndex() {
        return tabLayout != null ? tabLayout.getSelectedTabPosition() : -1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentPagePropolsalsBinding) getViewBinding();

        viewPager = requireView().findViewById(R.id.pager);
        tabLayout = requireView().findViewById(R.id.slidingTabs);
        rlCallCreateProposal = requireView().findViewById(R.id.rlCallCreateProposal);
        rlFavorites = requireView().findViewById(R.id.rlFavorites);

        if (getActivity() != null) {
            ((ABaseActivity) getActivity()).setSupportActionBar(binding.toolbar);
            ((ABaseActivity) getActivity()).setToolbarTitle(R.string.toolbar_propolsals);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int pageSelected;

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                pageSelected = position;

                switch (pageSelected) {
                    case 0:
                        StatHelper.logStat("Сообщения. Открытие вкладки \"Мои\" (М)");
                        break;

                    case 1:
                        StatHelper.logStat("Сообщения. Открытие вкладки \"Другие\" (М)");
                        break;

                    case 2:
                        StatHelper.logStat("Открытие вкладки \"Избранное\"");
                        break;

                    default:
                        throw new IllegalArgumentException("Wrong page");
                }

                setSelectedTabPresenter(pageSelected);

                if (isFirstLaunch) {
                    hideHints();
                    isFirstLaunch = false;
                } else showEmptyPages();

            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });

        initTabs();

        adapter.setParentView(view);

        TabLayout.Tab tab = tabLayout.getTabAt(0);

        disposableUnwatchedProposalsCount = unwatchedProposalsCountSubject.subscribe(new Consumer<UnwatchedProposalsCount>() {
            UnwatchedProposalsCount lastUnwatchedCounter;

            @Override
            public void accept(final UnwatchedProposalsCount unwatchedCounter) throws Throwable {
                int counter = unwatchedCounter.getAllCount();

                // если полученное значение после следующего обновления обнулилось,
                // но при этом был получен признак необходимости сделать отмеченными ещё n объявлений,
                // значит на самом деле мы имеем больше чем 0, поэтому нам нужно вычитать
                if (counter == 0 && lastUnwatchedCounter != null && unwatchedCounter.getMinus() > 0) {
                    lastUnwatchedCounter = lastUnwatchedCounter.minus(unwatchedCounter.getMinus());
                    counter = lastUnwatchedCounter.getAllCount();
                } else {
                    lastUnwatchedCounter = unwatchedCounter;
                }

                if (tab != null) {
                    if (counter > 0) {
                        BadgeDrawable badge = tab.getOrCreateBadge();
                        badge.setNumber(counter);
                        badge.setBackgroundColor(getResources().getColor(R.color.contest_status_red));
                    } else {
                        tab.removeBadge();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (disposableUnwatchedProposalsCount != null) {
            disposableUnwatchedProposalsCount.dispose();
        }
        super.onDestroy();
    }

    private void hideHints() {
        rlCallCreateProposal.setVisibility(View.GONE);
        rlFavorites.setVisibility(View.GONE);
    }

    protected PagerAdapter createPagerAdapter() {
        // After a recreation the pager shows the fragments the child fragment manager restored.
        myFragment = restored(0, myFragment);
        otherFragment = restored(1, otherFragment);
        favoritesFragment = restored(2, favoritesFragment);
        adapter = new ProposalsPagerAdapter(getChildFragmentManager(), myFragment, otherFragment, favoritesFragment);
        return adapter;
    }

    // FragmentPagerAdapter tags each page's fragment with the pager's id and the page's position.
    private ProposalsListFragment restored(int position, ProposalsListFragment created) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return fragment instanceof ProposalsListFragment ? (ProposalsListFragment) fragment : created;
    }

    @Override
    protected boolean isInitToolbarDefault() {
        return false;
    }

    @Override
    public void inject() {
        App.getComponents().getPageComponent().inject(this);
    }

    public void showLoader(boolean visible) {
        if ((MainActivity) getActivity() != null) {
            ((MainActivity) getActivity()).showLoader(visible);
        }
    }

    private int getSelectedTab() {
        int selectedTab = App.getStorage().getInt(CURRENT_PAGE, 0);
        if (TmpStorage.isCreateDraft()) {
            selectedTab = 0;
            TmpStorage.setCreateDraft(false);
            rlFavorites.setVisibility(View.GONE);
        }
        return selectedTab;
    }

    private void showEmptyPages() {
        showEmptyPage(myFragment, rlCallCreateProposal, getSelectedTab() == 0);
        showEmptyPage(favoritesFragment, rlFavorites, getSelectedTab() == 2);
    }

    private void showEmptyPage(ProposalsListFragment fragment, ViewGroup layoutContainer,
                               boolean isTab) {
        TransitionManager.beginDelayedTransition(layoutContainer);
        layoutContainer.setVisibility((isTab && !fragment.hasItems()) ? View.VISIBLE : View.GONE);
    }

    private void setSelectedTabPresenter(int selectedTab) {
        App.getStorage().put(CURRENT_PAGE, selectedTab).apply();
    }

    public void showPage(String proposalTab) {
        int page;
        switch (proposalTab) {
            case ProposalsPagerAdapter.MY_TAB:
                page = 0;
                break;
            case ProposalsPagerAdapter.OTHER_TAB:
                page = 1;
                break;
            default:
                page = 2;
        }

        setSelectedTabPresenter(page);
    }

}
