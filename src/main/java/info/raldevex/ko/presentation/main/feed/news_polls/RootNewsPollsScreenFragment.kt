/*
 * Hosts a two-tab pager of news and polls with its own toolbar, a scroll-to-top button and
 * analytics on tab switches. onViewCreated wires the toolbar, the tab listener and the button
 * first, then sets the pager adapter, and only after that may jump to the polls tab. The
 * open-polls flag arrives either as a Boolean from create() or as a String from show(), and
 * isOpenPolls accepts both.
 */
package info.raldevex.ko.presentation.main.feed.news_polls

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.tabs.TabLayout

import info.raldevex.ko.databinding.FragmentNewsPollsBinding
import info.raldevex.ko.presentation.common.TabFragmentPageAdapter
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp
import info.raldevex.ko.presentation.main.feed.news.NewsFragment
import info.raldevex.ko.presentation.main.feed.polls.PollsFragment
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.common.view.FragmentContainerActivity

class RootNewsPollsScreenFragment : ABaseFragmentMvp<FragmentNewsPollsBinding>(FragmentNewsPollsBinding::class.java) {

    /**
     * Returns false because onViewCreated installs this fragment's own toolbar as the support
     * action bar.
     */
    override fun isInitToolbarDefault(): Boolean {
        return false
    }

    private val binding: FragmentNewsPollsBinding
        get() = getViewBinding() as FragmentNewsPollsBinding

    /**
     * Both page fragments are created once per instance and kept in fields, so the fab handler can
     * call them directly and the adapter getter hands out these same instances.
     */
    private var newsFragment = NewsFragment()
    private var pollsFragment = PollsFragment()

    /**
     * Each read builds a new adapter from the two fields. The map order fixes the pages as news at
     * 0 and polls at 1, which the tab listener, the fab handler and isOpenPolls rely on.
     */
    private val adapter: TabFragmentPageAdapter
        get() {
            val fragments = mapOf(
                "Новости" to newsFragment,
                "Опросы" to pollsFragment
            )


            return TabFragmentPageAdapter(childFragmentManager, fragments)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set toolbar & backArrow
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            title = "Новости и опросы"
        }
        (activity as? RootNewsPollsScreenActivity)?.showBackArrowAtToolbar(true)

        // Drops page-change listeners already on the pager before the TabLayout registers its own.
        binding.viewPager.clearOnPageChangeListeners()
        val tabLayout = binding.tabLayout.apply {
            setupWithViewPager(binding.viewPager)
        }
        // Logs which tab was opened. Any position other than 0, including a null tab, is logged as
        // polls.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position != 0) {
                    StatHelper.logStat("Открытие вкладки \"Опросы\" (М)")
                } else {
                    StatHelper.logStat("Открытие вкладки \"Новости\" (М)")
                }
            }
        })

        binding.apply {
            // Scrolls the visible page's list to the top and logs its section name, picked by
            // pager position.
            fabUp.setOnClickListener {

                val sectionName = if (viewPager.currentItem == 0) {
                    newsFragment.smoothScrollToPosition(0)
                    "Новости"
                } else {
                    pollsFragment.smoothScrollToPosition(0)
                    "Опросы"
                }
                StatHelper.logStat("Вернулся наверх ленты (М)", StatAttr().put("Название раздела", sectionName))
            }
        }

        // Keeping as many offscreen pages as the adapter has keeps both fragments attached, so the
        // fab can scroll either one.
        binding.viewPager.offscreenPageLimit = adapter.titlesToFragments.size
        binding.viewPager.adapter = adapter

        // Runs after the adapter is set because ViewPager ignores currentItem while it has no
        // adapter.
        if (isOpenPolls()) {
            binding.viewPager.currentItem = 1
        }
    }

    /**
     * create() stores a Boolean, while show() passes the string "true" or "false". A String under
     * this key makes getBoolean return false, so the second check covers that path.
     */
    private fun isOpenPolls(): Boolean {
        arguments?.let {
            if (it.getBoolean(ARG_OPEN_POLLS)) return true
            if (it.getString(ARG_OPEN_POLLS) == "true") return true
        }
        return false
    }

    companion object {
        private const val ARG_OPEN_POLLS = "ARG_OPEN_POLLS"

        @JvmStatic
        fun create(isOpenPolls: Boolean = false) = RootNewsPollsScreenFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_OPEN_POLLS, isOpenPolls)
            }
        }

        const val MARGIN_TOP_FOR_LIST = 55f
        /**
         * The flag travels as a String in a map, which is why isOpenPolls also compares against
         * "true".
         */
        fun show(
            context: Context,
            isOpenPolls: Boolean = false
        ) {
            FragmentContainerActivity.show(
                context,
                RootNewsPollsScreenFragment::class.java,
                hashMapOf(Pair(ARG_OPEN_POLLS, isOpenPolls.toString()))
            )

        }
    }
}
