/*
 * Watches a RecyclerView and fires the delegate's onScrollUp or onScrollDown when a user scroll
 * nears that end of the list. Each direction has an AtomicBoolean latch that is cleared when it
 * fires, so later scrolls that way are ignored until releaseScroll, releaseScrollUp or
 * releaseScrollDown re-arms it, for example after new data arrives. A reversed layout swaps which
 * visible position is checked against which end.
 */
package soft.eac.appmvptemplate.tools.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * #### Usage
 * ```
 * lateinit var scrollTool: ListScrollTool
 * viewModel.itemsLiveData.observe(this) {
 *      scrollTool.releaseScroll()
 *      s_adapter.setData(it)
 * }
 *
* binding.run {
 *      scrollTool = ListScrollTool(rvList, rvList.layoutManager as LinearLayoutManager, viewModel)
 *      rvList.setHasFixedSize(true)
 *      ...
 * }
 * ```
 */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class ListScrollTool(
    rvList: RecyclerView, layoutManager: LinearLayoutManager,
    delegate: IListScrollTool
) : IListScrollTool {

    /**Scroll UP directed by user*/
    private val isDoScrollUp = AtomicBoolean(true)

    /**Scroll DOWN directed by user*/
    private val isDoScrollDown = AtomicBoolean(true)

    init {
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A negative dy moves toward the top; a dy of zero enters neither branch.
                if (dy < 0) {//Up (pequena)
                    if (isDoScrollUp.get()) {
                        if (layoutManager.reverseLayout) {//=======RECYCLE INVERSO==================
                            // In a reversed layout, up heads toward the highest positions: with 20
                            // items and a threshold of 4, this fires once the last visible
                            // position is 16 or more.
                            if (layoutManager.findLastVisibleItemPosition() >=
                                layoutManager.itemCount - restCountUpViews()) {
                                // The latch is cleared before the delegate runs, so scroll events
                                // that follow cannot fire again before a release.
                                isDoScrollUp.set(false)
                                delegate.onScrollUp()
                                onScrollUp()
                            }
                        } else {//==============RECYCLE NORMAL=================
                            // In a normal layout this fires once the first visible position is 4
                            // or less.
                            if (layoutManager.findFirstVisibleItemPosition() <= restCountUpViews()) {
                                isDoScrollUp.set(false)
                                delegate.onScrollUp()
                                onScrollUp()
                            }
                        }
                    }
                }
                if (dy > 0) {//Down (grande)
                    if (isDoScrollDown.get()) {
                        if (layoutManager.reverseLayout) {//=======RECYCLE INVERSO===========
                            // Mirrors the up case: in a reversed layout, down heads toward
                            // position 0.
                            if (layoutManager.findFirstVisibleItemPosition() <= restCountDownViews()) {
                                isDoScrollDown.set(false)
                                delegate.onScrollDown()
                                onScrollDown()
                            }
                        } else {//============RECYCLE NORMAL==================
                            // With 20 items and a threshold of 4, this fires once the last visible
                            // position is 16 or more.
                            if (layoutManager.findLastVisibleItemPosition() >=
                                layoutManager.itemCount - restCountDownViews()) {
                                isDoScrollDown.set(false)
                                delegate.onScrollDown()
                                onScrollDown()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Re-arms both directions; until this is called, neither edge callback can fire again.
     */
    override fun releaseScroll() {
        isDoScrollUp.set(true)
        isDoScrollDown.set(true)
    }

    /**
     * Empty hook run after the delegate's onScrollUp.
     */
    override fun onScrollUp() {
    }

    override fun releaseScrollUp() {
        isDoScrollUp.set(true)
    }

    override fun onScrollDown() {
    }

    override fun releaseScrollDown() {
         isDoScrollDown.set(true)
    }
}
