/*
 * An activity base that sets up an optional RecyclerView and SwipeRefreshLayout by id right after
 * super.onCreate, so the content view must exist by then. Open hooks supply the layout manager,
 * adapter, view holders, binding, item types and ids. The default adapter forwards to these hooks.
 * Refresh and scroll calls go to ListRefreshTool and ListScrollTool when they were created, and do
 * nothing otherwise. An id of 0 turns the matching part off.
 */
package soft.eac.appmvptemplate.views

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import soft.eac.appmvptemplate.tools.ABaseListAdapter
import soft.eac.appmvptemplate.tools.list.IListRefreshTool
import soft.eac.appmvptemplate.tools.list.IListScrollTool
import soft.eac.appmvptemplate.tools.list.ListRefreshTool
import soft.eac.appmvptemplate.tools.list.ListScrollTool

/**
 * D is the item type and VH the holder type. The superclass is typed with plain ViewBinding, so
 * any binding class can be passed.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class ABaseListActivity<D, VH : RecyclerView.ViewHolder> : ARequestActivity<ViewBinding>,
    IListScrollTool, IListRefreshTool {

    /**
     * 0 means no list is set up, and reading adapter then throws.
     */
    val rvListId: Int
    private var rvList: RecyclerView? = null
    /**
     * 0 means no refresh tool: setRefreshing is ignored and isRefreshing returns false.
     */
    val srViewId: Int
    private var refreshTool: ListRefreshTool? = null
    private var scrollTool: ListScrollTool? = null

    @JvmOverloads
    constructor(
        @LayoutRes layoutId: Int = 0,
        @IdRes rvListId: Int = 0,
        @IdRes srViewId: Int = 0,
        @IdRes containerId: Int = 0
    ) : super(layoutId, containerId) {
        this.rvListId = rvListId
        this.srViewId = srViewId
    }

    @JvmOverloads
    constructor(
        viewBinding: Class<*>,
        @IdRes rvListId: Int = 0,
        @IdRes srViewId: Int = 0,
        @IdRes containerId: Int = 0
    ) : super(viewBinding, containerId) {
        this.rvListId = rvListId
        this.srViewId = srViewId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (srViewId != 0) {
            refreshTool = ListRefreshTool(
                findViewById<SwipeRefreshLayout>(srViewId),
                this
            )
        }

        if (rvListId != 0) {
            rvList = findViewById<RecyclerView>(rvListId).apply {
                // Both hooks run inside onCreate, so overrides cannot depend on state a subclass
                // sets after super.onCreate.
                var layoutManager: RecyclerView.LayoutManager = provideLayoutManager()
                this.layoutManager = layoutManager
                adapter = provideAdapter()
                if (hasScrollTool()) {
                    // The scroll tool needs a LinearLayoutManager. A GridLayoutManager passes
                    // because it extends it; any other manager with hasScrollTool true makes
                    // onCreate throw IllegalStateException.
                    if (layoutManager !is LinearLayoutManager) {
                        error("Only LinearLayoutManager")
                    }
                    // The delegate defaults to this activity, so its onScrollUp and onScrollDown
                    // receive the events unless another delegate is returned.
                    scrollTool = ListScrollTool(this, layoutManager, provideScrollToolDelegate())
                }
            }
        }
    }

    /**
     * The cast is to a non-null type, so it throws when rvList is null, for example when rvListId
     * is 0 or before onCreate.
     */
    @Suppress("UNCHECKED_CAST")
    val adapter: ABaseListAdapter<VH, D>
        get() = rvList?.adapter as ABaseListAdapter<VH, D>

    open fun provideLayoutManager(): RecyclerView.LayoutManager {
        // With reverseLayout true, item 0 is drawn at the bottom.
        return LinearLayoutManager(this@ABaseListActivity).apply { reverseLayout = reverseLayout() }
    }

    open fun provideScrollToolDelegate(): IListScrollTool {
        return this@ABaseListActivity
    }

    override fun releaseScroll() {
        scrollTool?.releaseScroll()
    }

    override fun releaseScrollUp() {
        scrollTool?.releaseScrollUp()
    }

    override fun releaseScrollDown() {
        scrollTool?.releaseScrollDown()
    }

    override fun setRefreshing(state: Boolean) {
        refreshTool?.setRefreshing(state)
    }

    override fun isRefreshing(): Boolean {
        return refreshTool?.isRefreshing() == true
    }

    open fun reverseLayout(): Boolean = false

    open fun provideAdapter(): ABaseListAdapter<VH, D> {
        val oAdapter: ABaseListAdapter<VH, D> = object : ABaseListAdapter<VH, D>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                return this@ABaseListActivity.onCreateViewHolder(parent, viewType)
            }

            override fun onBindViewHolder(holder: VH, position: Int) {
                val currentData = getData()

                // Позиции за пределами текущих данных пропускаются
                if (position < currentData.size) {
                    // The whole list and the position are passed, not the single item.
                    this@ABaseListActivity.onBindViewHolder(
                        holder,
                        position,
                        currentData
                    )
                }
            }

            override fun getItemViewType(position: Int): Int {
                // The item is looked up first, so subclasses choose the view type from data rather
                // than position.
                return this@ABaseListActivity.getItemViewType(getItem(position))
            }

            override fun getItemId(position: Int): Long {
                return this@ABaseListActivity.getItemId(position)
            }
        }
        // Set before the adapter is returned and attached, because RecyclerView.Adapter throws if
        // this changes once it has observers.
        if (hasStableIds()) {
            oAdapter.setHasStableIds(true)
        }
        return oAdapter
    }

    /**
     * When false, no scroll tool exists and the release calls do nothing.
     */
    open fun hasScrollTool(): Boolean = false

    open fun hasStableIds(): Boolean = false

    override fun onRefresh() {
    }

    override fun onScrollDown() {
    }

    override fun onScrollUp() {
    }

    //---------------------------------------------------------------------------
    // ABaseListAdapter
    //---------------------------------------------------------------------------

    open fun getItemViewType(item: D): Int {
        return 0
    }

    /**
     * Any subclass with a list must override this and onBindViewHolder; the defaults throw
     * NotImplementedError on first use.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        TODO("Not yet implemented")
    }

    open fun onBindViewHolder(holder: VH, position: Int, data: List<D>) {
        TODO("Not yet implemented")
    }

    /**
     * With hasStableIds true, overrides must return a distinct id for each position instead of
     * NO_ID.
     */
    open fun getItemId(position: Int): Long {
        return RecyclerView.NO_ID
    }
}
