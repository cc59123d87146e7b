/*
 * Proposals list screen with two sub-tabs: position 0 reloads all proposals for the selected tab,
 * and position 1 loads drafts through the presenter. create puts the tab name into the arguments
 * under tab_name. onViewCreated shows the tab strip, then sends both pull-to-refresh and tab
 * selection to the presenter based on which sub-tab is selected.
 */
package info.raldevex.ko.presentation.main.proposals.tablists

import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout

import info.raldevex.ko.R

import soft.eac.appmvptemplate.common.visible

class MyProposalsListFragment : ProposalsListFragment() {

    companion object {
        /**
         * Position of the drafts sub-tab; TAB_DRAFT - 1, which is 0, is the all-proposals sub-tab.
         */
        private const val TAB_DRAFT = 1

        @JvmStatic
        fun create(tabName: String): MyProposalsListFragment {
            val fragment = MyProposalsListFragment()
            val bundle = Bundle()

            bundle.putString("tab_name", tabName)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Set in onViewCreated, so selectFirstSubTab must not be called before the view exists.
     */
    private lateinit var tabLayout: TabLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout = view.findViewById(R.id.tlMyProposals)
        tabLayout.visible()

        // A SwipeRefreshLayout keeps one listener, so this replaces any set earlier. A pull
        // reloads the list of the selected tab.
        view.findViewById<SwipeRefreshLayout>(R.id.srView).setOnRefreshListener {
            val tab = tabLayout.selectedTabPosition
            if (tab == TAB_DRAFT) {
                presenter.onShowDraftClick()
            } else {
                presenter.updateAllProposals(selectedTab)
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 reloads all proposals and any other position shows drafts, the same
                // split the refresh listener makes.
                if (tab != null && tab.position == TAB_DRAFT - 1) {
                    presenter.updateAllProposals(selectedTab)
                } else {
                    presenter.onShowDraftClick()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
    }

    override fun selectFirstSubTab() {
        // If tab 0 is not already selected, this fires onTabSelected and reloads all proposals. If
        // it is already selected, only onTabReselected runs, and that does nothing.
        tabLayout.getTabAt(TAB_DRAFT-1)?.select()
    }
}
