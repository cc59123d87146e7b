/*
 * Pager adapter over a list. Subclasses build pages in createView, and instantiateItem adds each
 * page and returns the view as its key. isViewFromObject compares that key by identity, and
 * destroyItem removes the view.
 */
package soft.eac.appmvptemplate.tools

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class ViewPagerAdapter<T>(data: List<T>? = null) : PagerAdapter() {
    /**
     * Assigning a new list notifies the pager, but mutating the list in place does not.
     */
    var data: MutableList<T> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var container: ViewGroup? = null

    init {
        // The constructor items are copied without a notification.
        data?.let(this.data::addAll)
    }

    abstract fun createView(context: Context, item: T, position: Int): View

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        this.container = container
        return createView(container.context, data[position], position).also {
            container.addView(it)
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int = data.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun add2End(item: T) {
        data.add(item)
        notifyDataSetChanged()
    }

}
