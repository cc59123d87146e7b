/*
 * Builds a custom view that, while it is being constructed, looks up its RecyclerView and an
 * optional SwipeRefreshLayout and wires them to a layout manager, an adapter from provideAdapter,
 * a ListRefreshTool and, if hasScrollTool is true, a ListScrollTool. The adapter hands view-holder
 * creation, binding, view types and ids back to overridable methods of this view. Refresh and
 * scroll requests go through the IListRefreshTool and IListScrollTool methods, which do nothing
 * while the matching tool is null.
 */
package soft.eac.appmvptemplate.views

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import soft.eac.appmvptemplate.tools.ABaseListAdapter
import soft.eac.appmvptemplate.tools.list.IListRefreshTool
import soft.eac.appmvptemplate.tools.list.IListScrollTool
import soft.eac.appmvptemplate.tools.list.ListRefreshTool
import soft.eac.appmvptemplate.tools.list.ListScrollTool

abstract class ABaseListView<D, VH : RecyclerView.ViewHolder>(
    viewBinding: Class<*>,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val rvListId: Int = 0,
    val srViewId: Int = 0,
) : ABaseView<ViewBinding>(viewBinding, context, attrs, defStyleAttr), IListScrollTool, IListRefreshTool {
    // region Init Views
    private var refreshTool: ListRefreshTool? = null
    private var scrollTool: ListScrollTool? = null
    private var rvList: RecyclerView? = null
    // endregion

    init {
        // Runs from this superclass's initializer, before any subclass property is initialized, so
        // overrides of the provide methods, hasScrollTool and reverseLayout must not read subclass
        // fields.
        init()
    }

    fun init() {
        provideRefreshLayout()?.also { refreshTool = ListRefreshTool(it, this) }
        // Unlike the refresh layout, the RecyclerView is required: provideRecycleView has no
        // zero-id check and returns a non-null type.
        provideRecycleView().let { rvList ->
            val layoutManager = provideLayoutManager()
            rvList.layoutManager = layoutManager
            rvList.adapter = provideAdapter()
            if (hasScrollTool()) {
                // Any layout manager that is not a LinearLayoutManager or subclass throws
                // IllegalStateException here when hasScrollTool is true.
                check(layoutManager is LinearLayoutManager) { "Only LinearLayoutManager" }
                scrollTool = ListScrollTool(rvList, layoutManager, provideScrollToolDelegate())
            }
            this.rvList = rvList
        }
    }

    /**
     * Override to supply the list some other way than findViewById with rvListId.
     */
    open fun provideRecycleView(): RecyclerView = findViewById<RecyclerView>(rvListId)
    /**
     * Returns null for id 0, which leaves refreshTool null and makes isRefreshing return false.
     */
    open fun provideRefreshLayout(): SwipeRefreshLayout? =
        if (srViewId != 0) findViewById<SwipeRefreshLayout>(srViewId) else null

    open fun provideLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context).apply { reverseLayout = reverseLayout() }

    open fun provideScrollToolDelegate(): IListScrollTool = this

    // region IListScrollTool Implement
    override fun releaseScroll() {
        scrollTool?.releaseScroll()
    }

    override fun releaseScrollUp() {
        scrollTool?.releaseScrollUp()
    }

    override fun releaseScrollDown() {
        scrollTool?.releaseScrollDown()
    }

    // endregion

    // region IListRefreshTool Implement
    override fun setRefreshing(state: Boolean) {
        refreshTool?.setRefreshing (state)
    }

    override fun isRefreshing(): Boolean {
        // False whenever no refresh layout was provided.
        return refreshTool != null && refreshTool!!.isRefreshing()
    }
    // endregion

    @Suppress("UNCHECKED_CAST")
    fun getAdapter() = rvList?.adapter as ABaseListAdapter<VH, D>
    // region RecyclerView.Adapter
    open fun provideAdapter(): ABaseListAdapter<VH, D> {
        return object : ABaseListAdapter<VH, D>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                return this@ABaseListView.onCreateViewHolder(parent, viewType)
            }

            /**
             * Skips binding when position is at or past the data size, for example position 5 of a
             * 5-item list.
             */
            override fun onBindViewHolder(holder: VH, position: Int) {
                (getData())
                    .takeIf { list -> position < list.size }
                    ?.also { list -> this@ABaseListView.onBindViewHolder(holder, position, list) }
            }

            override fun getItemViewType(position: Int): Int {
                return this@ABaseListView.getItemViewType(getItem(position))
            }

            override fun getItemId(position: Int): Long {
                return this@ABaseListView.getItemId(position)
            }
        }.also {
            // Must happen before init assigns the adapter, since RecyclerView rejects
            // setHasStableIds after observers register; return true only together with an override
            // of getItemId.
            if (hasStableIds()) it.setHasStableIds(true)
        }
    }

    /**
     * Throws NotImplementedError by default; subclasses using the default adapter override this
     * and onBindViewHolder.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return TODO("Not yet implemented")
    }

    open fun onBindViewHolder(holder: VH, position: Int, data: List<D>) {
        TODO("Not yet implemented")
    }

    open fun getItemViewType(item: D): Int = 0

    open fun hasStableIds(): Boolean = false

    open fun getItemId(position: Int): Long = RecyclerView.NO_ID
    // endregion

    open fun hasScrollTool(): Boolean = false

    /**
     * Read only by the default provideLayoutManager.
     */
    open fun reverseLayout() = false

    /**
     * CallSuper requires overrides of both scroll callbacks to call these empty bodies.
     */
    @CallSuper
    override fun onScrollUp() {
    }

    @CallSuper
    override fun onScrollDown() {
    }

    override fun onRefresh() {

    }
}
