/*
 * Hosts a two-tab pager screen, with a WorkAllOkFragment on the first tab and a
 * WorkArchiveListFragment on the second. onCreate sets up the toolbar and builds a
 * title-to-fragment map. It hands that map to a TabFragmentPageAdapter and connects the TabLayout
 * and ViewPager to it. It also registers a page listener that logs a stat each time the second
 * page is selected. Errors reported through the view contract go to the base class's snackbar, and
 * show starts the screen from any Context.
 */
package info.raldevex.ko.presentation.works.all_ok

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.databinding.ActivityWorksAllOkBinding
import info.raldevex.ko.presentation.common.TabFragmentPageAdapter
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.works.archive.WorkArchiveListFragment
import info.raldevex.ko.stats.StatHelper

class WorkAllOkActivity :
    ABaseActivity<ActivityWorksAllOkBinding>(ActivityWorksAllOkBinding::class.java, R.id.container),
    IWorkAllOkView {
    /**
     * Hands this activity to the works DI component for member injection.
     */
    override fun inject() {
        App.components.worksComponent.inject(this)
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            // Explicit intent with no extras, so the screen takes no arguments.
            context.startActivity(Intent(context, WorkAllOkActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)
        showBackArrowAtToolbar(true)
        setToolbarTitle("Состояние дома")
        // mapOf keeps insertion order, so this map iterates the state tab first and the "Архив"
        // tab second.
        val titlesToFragments: Map<String, Fragment> = mapOf(
            Pair("Состояние дома", WorkAllOkFragment()),
            Pair("Архив", WorkArchiveListFragment())
        )
        pagerAdapter = TabFragmentPageAdapter(supportFragmentManager, titlesToFragments)
        // Called before the adapter exists; TabLayout picks up the adapter when it is assigned
        // below and builds its tabs from it.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // With the two entries above this is 2, so both pages stay alive and neither fragment is
        // rebuilt when swiping. The 0 fallback only applies if the adapter were null, which it is
        // not at this point.
        viewBinding.viewPager.offscreenPageLimit = pagerAdapter?.titlesToFragments?.size ?: 0
        viewBinding.viewPager.adapter = pagerAdapter
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(index: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(index: Int) {
                // Index 1 is the archive page only while the adapter orders pages as the map does.
                // Each new selection of that page logs again, so swiping back and forth logs more
                // than once.
                if (index == 1) {
                    StatHelper.logStat("Открытие раздела \"Архив\" (М)")
                }
            }
        })
    }

    override fun showError(message: Int) {
        showErrorSnackBar(message)
    }

    override fun showError(message: String?) {
        showErrorSnackBar(message)

    }

    override fun isEnableRightMenu(): Boolean = false

    /**
     * Assigned in onCreate and null before that; it is public, so other code can reach the adapter
     * and its map.
     */
    var pagerAdapter: TabFragmentPageAdapter? = null
}
