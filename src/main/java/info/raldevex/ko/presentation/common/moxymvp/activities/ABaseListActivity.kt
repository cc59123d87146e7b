/*
 * Turns a layout holding rvList into a list screen driven through IListView. initViews finds the
 * list and the optional emptyView, sets an animator, the layout manager from initLayoutManager and
 * the adapter from initAdapter, in that order. The IListView commands then forward to the adapter
 * or to the list. adapter and layoutManager are lateinit, so every command must come after
 * initViews has run.
 */
package info.raldevex.ko.presentation.common.moxymvp.activities

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView
import info.raldevex.ko.presentation.common.moxymvp.lists.IEmptyView
import info.raldevex.ko.presentation.common.moxymvp.lists.IListView

/**
 * A Moxy activity around one list: the layout's rvList shows the adapter from initAdapter, and
 * emptyView (when present) shows getEmptyViewText while the list is empty.
 */
abstract class ABaseListActivity<D : Any, VH : RecyclerView.ViewHolder> : ABaseActivity<ViewBinding>(), IListView<D> {

    /**
     * Assigned from findViewById, so rvList in the layout has to be an EmptyRecyclerView or
     * initViews fails.
     */
    lateinit var recyclerView: EmptyRecyclerView
    protected lateinit var adapter: AListAdapter<D, VH>
    protected lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Stays null when the layout has no emptyView or that view is not an IEmptyView, since the as?
     * cast yields null.
     */
    var emptyView: IEmptyView? = null

    /**
     * Called once, from initViews, after the layout manager is attached; all data commands go to
     * the adapter it returns.
     */
    protected abstract fun initAdapter(): AListAdapter<D, VH>

    /**
     * The string shown while the list is empty; 0 attaches no empty view.
     */
    open fun getEmptyViewText(): Int = 0

    /**
     * Defaults to a vertical LinearLayoutManager; override it for another arrangement.
     */
    protected open fun initLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    /**
     * Runs before initListeners, so subclasses' listeners find the list ready.
     */
    override fun initViews() {
        super.initViews()
        recyclerView = findViewById(R.id.rvList)
        emptyView = findViewById<android.view.View>(R.id.emptyView) as? IEmptyView
        recyclerView.itemAnimator = DefaultItemAnimator()
        layoutManager = initLayoutManager()
        recyclerView.layoutManager = layoutManager
        adapter = initAdapter()
        recyclerView.adapter = adapter
        // A text of 0 skips setEmptyView, so a found emptyView stays unattached.
        if (getEmptyViewText() != 0) {
            recyclerView.setEmptyView(emptyView, getEmptyViewText())
        }
    }

    /**
     * Replaces the whole list, and the adapter drops any list it kept for setFilter.
     */
    override fun setData(dataSet: List<D>) = adapter.data(dataSet)

    override fun clearData() = adapter.clear()

    /**
     * Appends at the end with one range notification; an empty list changes nothing.
     */
    override fun addToData(otherData: List<D>) = adapter.add(otherData)

    override fun addItem(item: D) = adapter.addItem(item)

    /**
     * An item not found by equals is ignored (indexOf gives -1).
     */
    override fun removeItem(item: D) = adapter.remove(item)

    /**
     * The item is matched by equals and its new instance is put in place; the payload reaches
     * notifyItemChanged for a partial rebind.
     */
    override fun updateItemView(item: D, payload: String?) = adapter.update(item, payload)

    override fun scrollToPosition(position: Int) = recyclerView.scrollToPosition(position)

    override fun invalidateByIndex(index: Int) = adapter.notifyItemChanged(index)

    /**
     * Pop-ups are not shown by this screen.
     */
    override fun showPopUp(text: String) {
    }
}
