/*
 * Feeds a view pager from a fixed table of titled fragment factories and remembers the fragment
 * currently attached at each position.
 */
package info.raldevex.ko.presentation.main.feed

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import info.raldevex.ko.presentation.main.feed.all.FeedAllFragment

class FeedPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val fragments = arrayOf(
            FragmentItems("Все") { FeedAllFragment() }
    )

    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only pages the pager keeps
     * alive.
     */
    private val currentFragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Records the instance the superclass returns, which may already exist rather than come
        // from getItem.
        val fragment = super.instantiateItem(container, position) as Fragment
        currentFragments.put(position, fragment)

        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        currentFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Runs the factory on each call, creating a new fragment every time.
     */
    override fun getItem(position: Int) = fragments[position].fragment.invoke()

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence = fragments[position].title

    fun getData(position: Int) = fragments[position]

    class FragmentItems(
            val title: String,
            val fragment: () -> Fragment
    )
}
