/*
 * Supplies a base fragment that, once its view is created, looks up an optional SwipeRefreshLayout
 * and RecyclerView by the ids passed to its constructor and wires them to a ListRefreshTool, a
 * layout manager, an adapter and, if hasScrollTool is true, a ListScrollTool. The adapter built in
 * provideAdapter hands view-holder creation, binding, view types and ids back to overridable
 * methods of the fragment, so a subclass mainly overrides onCreateViewHolder and onBindViewHolder.
 * Outside refresh and scroll requests go through the IListRefreshTool and IListScrollTool methods,
 * which do nothing while the matching tool is null. An id of 0 means that view is not used.
 */
package soft.eac.appmvptemplate.views

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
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

abstract class ABaseListFragment<D, VH : RecyclerView.ViewHolder> : ABaseFragment<ViewBinding>, IListScrollTool, IListRefreshTool {

    // region Init Views
    private var refreshTool: ListRefreshTool? = null
    /**
     * Both tools stay null until onViewCreated runs, and also when their id is 0 or not found, so
     * every delegating method below null-checks them.
     */
    private var scrollTool: ListScrollTool? = null
    private var rvList: RecyclerView? = null
    // endregion

    val rvListId: Int
    /**
     * 0 means there is no SwipeRefreshLayout, so refreshTool stays null and isRefreshing returns
     * false.
     */
    val srViewId: Int


    constructor(
        @LayoutRes layoutId: Int,
        @IdRes rvListId: Int = 0,
        @IdRes srViewId: Int = 0,
        @IdRes containerId: Int = 0
    ) : super(layoutId, containerId) {
        this.rvListId = rvListId
        this.srViewId = srViewId
    }

    /**
     * FragmentManager recreates fragments through a public no-argument constructor; one built this
     * way has every id at 0, so no list or refresh view gets wired.
     */
    constructor() : this(0, 0, 0, 0)
    /**
     * Kotlin default arguments are not visible from Java, so these overloads spell out each
     * shorter prefix of the full parameter list.
     */
    constructor(@LayoutRes layoutId: Int) : this(layoutId, 0, 0, 0)
    constructor(@LayoutRes layoutId: Int, @IdRes rvListId: Int) : this(layoutId, rvListId, 0, 0)
    constructor(@LayoutRes layoutId: Int,@IdRes rvListId: Int, @IdRes srViewId: Int) : this(layoutId, rvListId, srViewId, 0)


    constructor(
        viewBinding: Class<*>,
        @IdRes rvListId: Int = 0,
        @IdRes srViewId: Int = 0,
        @IdRes containerId: Int = 0
    ) : super(viewBinding, containerId) {
        this.rvListId = rvListId
        this.srViewId = srViewId
    }

    constructor(viewBinding: Class<*>) : this(viewBinding, 0, 0, 0)
    constructor(viewBinding: Class<*>, @IdRes rvListId: Int) : this(viewBinding, rvListId, 0, 0)
    constructor(viewBinding: Class<*>, @IdRes rvListId: Int, @IdRes srViewId: Int) : this(viewBinding, rvListId, srViewId, 0)

    constructor(
        viewBinding: Class<*>,
        context: Context,
        @IdRes rvListId: Int = 0,
        @IdRes srViewId: Int = 0,
        @IdRes containerId: Int = 0
    ) : super(viewBinding, context, containerId) {
        this.rvListId = rvListId
        this.srViewId = srViewId
    }

    constructor(viewBinding: Class<*>, context: Context) : this(viewBinding, context, 0, 0, 0)
    constructor(viewBinding: Class<*>, context: Context, @IdRes rvListId: Int) : this(viewBinding, context, rvListId, 0, 0)
    constructor(viewBinding: Class<*>, context: Context, @IdRes rvListId: Int, @IdRes srViewId: Int) : this(viewBinding, context, rvListId, srViewId, 0)


    // region Android Life Cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(srViewId != 0){
            refreshTool = ListRefreshTool(view.findViewById<SwipeRefreshLayout>(srViewId), this)
        }
        if (rvListId != 0) {
            // findViewById returns null when the id is not in this layout; the safe call then
            // leaves rvList and scrollTool null.
            rvList = view.findViewById<RecyclerView>(rvListId)?.apply {
                val layoutManager = provideLayoutManager()
                this.layoutManager = layoutManager
                // provideAdapter runs once per view creation, after the layout manager is already
                // set.
                adapter = provideAdapter()
                if (hasScrollTool()) {
                    // Throws IllegalStateException when hasScrollTool is true but
                    // provideLayoutManager returns, for example, a StaggeredGridLayoutManager;
                    // GridLayoutManager passes because it extends LinearLayoutManager.
                    check(layoutManager is LinearLayoutManager) { "Only LinearLayoutManager"}
                    scrollTool = ListScrollTool(this, layoutManager, provideScrollToolDelegate())
                }
            }
        }
    }
    // endregion

    @Suppress("UNCHECKED_CAST")
    fun getAdapter() = rvList?.adapter as ABaseListAdapter<VH, D>

    /**
     * reverseLayout() is read only here, so overriding it has no effect once this method is
     * overridden.
     */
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
        // False whenever no refresh layout was configured.
        return refreshTool != null && refreshTool!!.isRefreshing()
    }

    // endregion

    // region RecyclerView.Adapter
    open fun provideAdapter(): ABaseListAdapter<VH, D> {
        return object : ABaseListAdapter<VH, D>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                return this@ABaseListFragment.onCreateViewHolder(parent, viewType)
            }

            /**
             * Binds only while position is below the current data size; with 3 items, position 3
             * returns without calling onBindViewHolder and the holder keeps its previous contents.
             */
            override fun onBindViewHolder(holder: VH, position: Int) {
                (getData())
                    .takeIf { list -> position < list.size }
                    ?.also { list -> this@ABaseListFragment.onBindViewHolder(holder, position, list) }
            }

            override fun getItemViewType(position: Int): Int {
                // Maps the position to its item through getItem, so subclasses pick view types
                // from the item rather than the index.
                return this@ABaseListFragment.getItemViewType(getItem(position))
            }

            override fun getItemId(position: Int): Long {
                return this@ABaseListFragment.getItemId(position)
            }
        }.also {
            // Set before the adapter reaches the RecyclerView, because RecyclerView rejects
            // changing stable ids once the adapter has registered observers; returning true also
            // needs an override of getItemId, whose default is NO_ID.
            if (hasStableIds()) it.setHasStableIds(true)
        }
    }

    /**
     * The default throws NotImplementedError, so a subclass that keeps the default adapter must
     * override this and onBindViewHolder.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return TODO("Not yet implemented")
    }

    /**
     * Receives the whole data list with a position already checked to lie inside it.
     */
    open fun onBindViewHolder(holder: VH, position: Int, data: List<D>) {
        TODO("Not yet implemented")
    }

    open fun getItemViewType(@Suppress("UNUSED_PARAMETER") item: D): Int = 0

    open fun hasStableIds(): Boolean = false

    open fun getItemId(@Suppress("UNUSED_PARAMETER") position: Int): Long = RecyclerView.NO_ID
    // endregion

    open fun hasScrollTool(): Boolean = false
    open fun reverseLayout() = false

    // region IListScrollTool callbacks
    @CallSuper
    override fun onScrollUp() {}

    /**
     * CallSuper requires overrides to call these empty bodies.
     */
    @CallSuper
    override fun onScrollDown() {}
    // endregion

    override fun onRefresh() {}
}
