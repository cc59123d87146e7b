/*
 * Pager adapter over a title-to-fragment map whose tabs can be hidden and shown by title. Every
 * query filters the entries to the visible ones, so positions are indices among visible tabs. Item
 * ids are indices in the full list, which keeps a fragment's id stable while other tabs toggle.
 */
package info.raldevex.ko.presentation.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class TabFragmentPageAdapter(
    fm: FragmentManager,
    val titlesToFragments: Map<String, Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Tab order follows the map's iteration order.
     */
    private val fragmentInfos = titlesToFragments.map {
        FragmentInfo(it.key, it.value)
    }

    class FragmentInfo(
        val title: String,
        val fragment: Fragment,
        var isVisible: Boolean = true
    )

    override fun getCount(): Int {
        return fragmentInfos.filter { it.isVisible }.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentInfos.filter { it.isVisible }[position].fragment
    }

    /**
     * Example: tabs A, B, C with B hidden; position 1 maps to C and returns id 2.
     */
    override fun getItemId(position: Int): Long {
        return fragmentInfos.indexOf(fragmentInfos.filter { it.isVisible }[position]).toLong()
    }

    /**
     * A hidden fragment gets POSITION_NONE, which tells the pager to remove its page.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = fragmentInfos.filter { it.isVisible }.indexOfFirst { it.fragment == `object` }
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): String {
        return fragmentInfos.filter { it.isVisible }[position].title
    }

    /**
     * An unknown title changes nothing, but the pager is still notified.
     */
    fun toggleTab(title: String, isVisible: Boolean) {
        try {
            fragmentInfos.find { it.title == title }?.isVisible = isVisible
            notifyDataSetChanged()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
