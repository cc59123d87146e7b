/*
 * Base list fragment: when its view is created it wires up the recycler, an optional empty view,
 * an optional pull-to-refresh layout and the activity's up button, then installs a scroll
 * listener. The IListView data calls go straight to the adapter returned by initAdapter. The
 * scroll listener does three things: it calls onScrollDown once when the list nears its end until
 * releaseScroll re-arms it, it shows an up button that hides itself two seconds after the last
 * scroll through the shared App.handler, and it reports changes of the first visible index. Errors
 * appear as a snackbar over the list instead of a toast.
 */
package info.raldevex.ko.presentation.common.moxymvp.fragments

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.presentation.common.MainFabUpView
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.common.moxymvp.lists.EmptyRecyclerView
import info.raldevex.ko.presentation.common.moxymvp.lists.IEmptyView
import info.raldevex.ko.presentation.common.moxymvp.lists.IListView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.common.childViews
import soft.eac.customviews.ForwardView

abstract class ABasePullListFragmentMvp<D : Any, VH : RecyclerView.ViewHolder>(viewBinding: Class<*>) :
    ABaseFragmentMvp<ViewBinding>(viewBinding), IListView<D>,
    SwipeRefreshLayout.OnRefreshListener {

    lateinit var recyclerView: EmptyRecyclerView
    protected lateinit var adapter: AListAdapter<D, VH>
    protected lateinit var layoutManager: RecyclerView.LayoutManager
    protected var srViewLayout: SwipeRefreshLayout? = null
    var emptyView: IEmptyView? = null
    var fabUp: MainFabUpView? = null
    /**
     * The value 0 means no empty view is attached to the list.
     */
    @StringRes
    protected open val emptyViewText: Int = 0
    protected abstract fun initAdapter(): AListAdapter<D, VH>
    protected abstract fun showBtnUp(show: Boolean)

    protected open fun initRefreshLayout(view: SwipeRefreshLayout) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up in the hosting activity, not in the fragment's view, and stays null if the
        // activity has no fabUp.
        fabUp = requireActivity().findViewById(R.id.fabUp)
        recyclerView = view.findViewById(R.id.rvList)
        emptyView = view.findViewById<View>(R.id.emptyView) as IEmptyView?
        view.childViews(ForwardView::class.java).forEach {
            it.setForwardView(view.childViews(RecyclerView::class.java).firstOrNull())
        }
        view.findViewById<SwipeRefreshLayout>(R.id.srView)?.apply {
            srViewLayout = this
            setOnRefreshListener(this@ABasePullListFragmentMvp)
            initRefreshLayout(this)
        }
        if (emptyViewText != 0) {
            recyclerView.setEmptyView(emptyView, emptyViewText)
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // The layout manager must be set before initListeners runs, because the scroll listener
        // reads this field.
        layoutManager = initLayoutManager()
        recyclerView.layoutManager = layoutManager
        adapter = initAdapter()
        recyclerView.adapter = adapter
        fabUp?.hide()
        initListeners()
    }

    /**
     * Cancels any pending auto-hide so the runnable doesn't touch the button after the fragment
     * leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        App.handler.removeCallbacks(hideBtnUpRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.handler.removeCallbacks(hideBtnUpRunnable)
    }

    override fun invalidateByIndex(index: Int) {
        adapter.notifyItemChanged(index)
    }

    fun stopRefreshing() {
        setRefreshing(false)
    }

    fun isRefreshing(): Boolean {
        return srViewLayout?.isRefreshing() ?: false
    }

    fun setRefreshing(value: Boolean) {
        srViewLayout?.isRefreshing = value
    }

    open fun initListeners() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at -1 so the first real index is always reported.
            var firstCache = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisible =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Fires within four items of the end on a downward scroll, for example first
                // visible 10 plus 6 children = 16 >= 20 - 4. The flag limits it to one call until
                // releaseScroll.
                if (isDoScrollDown && dy > 0 && (firstVisible + layoutManager.childCount >= layoutManager.itemCount - 4)) {
                    onScrollDown()
                }
                needToShowBtnUp(firstVisible)
                if (dy != 0) {
                    onAnyScroll()
                }
                // Skips -1, which is the no-position value for an empty list, and reports only
                // changes.
                if (firstVisible > -1 && firstCache != firstVisible) {
                    firstCache = firstVisible
                    onShowFirstIndex(firstCache)
                }
            }
        })
    }

    protected open fun onAnyScroll() {

    }

    protected open fun onShowFirstIndex(index: Int){

    }

    override fun clearData() {
        adapter.clear()
    }

    override fun setData(dataSet: List<D>) {
        adapter.data(dataSet)
    }

    override fun updateItemView(item: D, payload: String?) {
        adapter.update(item, payload)
    }

    override fun removeItem(item: D) {
        adapter.remove(item)
    }

    override fun showPopUp(text: String) {
    }

    /**
     * Cleared by onScrollDown and set again by releaseScroll, so that near-end loading is asked
     * for only once per batch.
     */
    protected var isDoScrollDown = true
    protected open fun onScrollDown() {
        isDoScrollDown = false
    }

    protected open fun releaseScroll() {
        isDoScrollDown = true
    }

    override fun addItem(item: D) {
        adapter.addItem(item)
    }

    override fun addToData(otherData: List<D>) {
        adapter.add(otherData)
    }

    override fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    fun smoothScrollToPosition(position: Int) {
        recyclerView.smoothScrollToPosition(position)
    }

    private val hideBtnUpRunnable = Runnable { setBtnUpState(false) }

    fun sendBtnUpEvent(sectionTitle: String) {
        StatHelper.logStat(
            "Вернулся наверх ленты (М)", StatAttr()
                .put("Название раздела", sectionTitle)
        )
    }

    protected open fun initLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context);
    }

    /**
     * Ignores a null message; recyclerView must already be initialised, so call this only after
     * onViewCreated.
     */
    override fun showError(message: String?) {
        message?.let {
            Snackbar.make(recyclerView, it, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Each scroll cancels the pending hide. Past index 1 the button is shown and a hide is
     * scheduled 2000 ms later, so it disappears two seconds after scrolling stops; at index 0 or 1
     * it hides at once.
     */
    private fun needToShowBtnUp(firstVisiblePos: Int) {
        App.handler.removeCallbacks(hideBtnUpRunnable)
        if (firstVisiblePos > 1) {
            App.handler.postDelayed(hideBtnUpRunnable, 2000)
            setBtnUpState(true)
        } else {
            setBtnUpState(false)
        }
    }

    /**
     * Updates both the activity's fab and the subclass's own up-button hook.
     */
    private fun setBtnUpState(state: Boolean) {
        if (state) {
            fabUp?.show()
        } else {
            fabUp?.hide()
        }
        showBtnUp(state)
    }

}
