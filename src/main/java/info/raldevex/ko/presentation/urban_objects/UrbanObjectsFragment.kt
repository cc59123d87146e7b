/*
 * Shows a paged, pull-to-refresh list of urban objects grouped under category headers, with a
 * collapsible panel of type filters. The presenter drives it through the view interface:
 * setUrbanObjects replaces the list, appendUrbanObjects adds a page, onUpdate refreshes one row
 * and setTypes builds the filter panel. prepare turns each page into a mixed list of header
 * strings and objects, remembering the last header across pages in lastServiceSector, which
 * onRefresh clears. The nested Adapter picks a row view by the item's runtime type and handles
 * follow and like payloads.
 */
package info.raldevex.ko.presentation.urban_objects

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.directLine.Title
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObjects
import info.raldevex.ko.databinding.FragmentUrbanObjectsBinding
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.organizations.TitleItemView
import info.raldevex.ko.utils.Utils
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.visible

class UrbanObjectsFragment :
    ABasePullListFragmentMvp<Any, RecyclerView.ViewHolder>(FragmentUrbanObjectsBinding::class.java),
    IUrbanObjectsListView {

    @Inject
    @InjectPresenter
    lateinit var presenter: UrbanObjectsPresenter

    /**
     * Moxy takes the presenter from here, so it uses the instance Dagger put in the field; reading
     * the lateinit field before inject has run throws.
     */
    @ProvidePresenter
    fun providePresenter(): UrbanObjectsPresenter {
        return presenter
    }

    /**
     * Category title of the last header prepare added; kept between pages so a page continuing the
     * same category gets no second header.
     */
    private var lastServiceSector = ""

    private val binding: FragmentUrbanObjectsBinding
        get() = viewBinding as FragmentUrbanObjectsBinding

    override fun inject() {
        App.components.urbanObjectsComponent.inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fabUp?.setOnClickListener {
            smoothScrollToPosition(0)
            sendBtnUpEvent("Град. планы")
        }

        binding.llCategories.setOnClickListener {
            showCategories(!isVisibleCategories())
        }
    }

    override fun initAdapter(): Adapter {
        // Opens the detail inside the host activity when it implements IUrbanObjectsView,
        // otherwise starts UrbanObjectsActivity; nothing happens once the fragment has no
        // activity.
        return Adapter({
            activity?.let { activity ->
                if (activity is IUrbanObjectsView) {
                    activity.showUrbanObjectDetail(it)
                } else {
                    UrbanObjectsActivity.show(activity, it)
                }
            }
        }, presenter.onFollow, presenter.onLike)
    }

    override fun onRefresh() {
        // Cleared so the first object of the reloaded list gets its header again; types is null
        // when no filter is on.
        lastServiceSector = ""
        presenter.loadData(types)
    }

    override fun onScrollDown() {
        super.onScrollDown()
        presenter.nextPage()
    }

    override fun onAnyScroll() {
        if (binding.flbxContainer.isShown) {
            showCategories(false)
        }
    }

    // The up button is not shown or hidden on this screen.
    override fun showBtnUp(show: Boolean) {
    }

    override fun wait(state: Boolean) {
        setRefreshing(state)
    }

    override fun setTabs(tags: List<CustomToggleButtonGroup.Button>) {
        binding.ctbgTabs.setButtons(tags)
    }

    override fun setUrbanObjects(urbanObjects: UrbanObjects) {
        adapter.data(prepare(urbanObjects.data))
        // releaseScroll is called only while the server reports more pages, so the last page
        // leaves scrolling unreleased.
        if (!urbanObjects.isLast) releaseScroll()
    }

    override fun appendUrbanObjects(urbanObjects: UrbanObjects) {
        adapter.add(prepare(urbanObjects.data))
        if (!urbanObjects.isLast) releaseScroll()
    }

    override fun setTypes(types: List<Type>) {
        // With no context the filter panel is only emptied; otherwise a new CategoriesView is
        // added to it.
        context?.let { ctx ->
            val view = CategoriesView(ctx)
            view.setFilters(types) { _, _ ->
                // Reload with the active filters, or with all types when none is active
                this.types?.let {
                    presenter.loadData(it)
                } ?: presenter.loadData(types)
            }
            binding.flbxContainer.addView(view)
        } ?: run {
            binding.flbxContainer.removeAllViews()
        }
    }

    override fun onUpdate(urbanObject: UrbanObject, payload: String?) {
        adapter.update(urbanObject, payload)
    }

    override fun showEmptyView(show: Boolean) {
        binding.llEmptyView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Inserts the trimmed category title before the first object of each run of one category.
     * Example: categories A, A, B with lastServiceSector empty give [A, obj1, obj2, B, obj3], and
     * a next page starting with B adds no header. Objects with no or blank category get no header
     * and leave lastServiceSector unchanged.
     */
    private fun prepare(data: List<UrbanObject>): MutableList<Any> {
        val list = mutableListOf<Any>()
        data.forEach {

            val sector = it.category?.title()?.trim() ?: ""
            if (sector.isNotEmpty() && sector != lastServiceSector) {
                lastServiceSector = sector
                list.add(sector)
            }

            list.add(it)
        }

        return list
    }

    /**
     * Items are either UrbanObject rows or the String headers made by prepare.
     */
    class Adapter(
        private val onSelected: (UrbanObject) -> Unit,
        private val onFollow: (UrbanObject, Boolean) -> Unit,
        private val onLike: (UrbanObject, Boolean) -> Unit
    ) : AListAdapter<Any, RecyclerView.ViewHolder>() {

        companion object {
            const val TYPE_GROUP_TITLE = 0
            const val TYPE_URBAN_OBJECT = 1
            const val TYPE_UNDEFINED = -1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = when (viewType) {
                TYPE_GROUP_TITLE -> TitleItemView(parent.context)
                TYPE_URBAN_OBJECT -> UrbanObjectItemView(parent.context)
                else -> View(parent.context)
            }
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemViewType(position: Int): Int {
            return getItemViewType(getItem(position))
        }

        /**
         * Anything else maps to TYPE_UNDEFINED, which gets a plain View that onBindViewHolder
         * leaves unbound.
         */
        private fun getItemViewType(item: Any?): Int {
            return when (item) {
                is UrbanObject -> TYPE_URBAN_OBJECT
                is String -> TYPE_GROUP_TITLE
                else -> TYPE_UNDEFINED
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.let { view ->
                val item = getItem(position)
                // The casts rely on the view type: an UrbanObjectItemView is only created for
                // UrbanObject items and a TitleItemView only for String items.
                when (view) {
                    is UrbanObjectItemView -> view.bind(item as UrbanObject, onFollow, onSelected, onLike)
                    is TitleItemView -> view.bind(Title(item as String))
                }
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // After super, each payload only refreshes the follow or like state of an object row
            // instead of a full bind. Payloads are matched by toString, and unknown payloads and
            // header rows are ignored.
            super.onBindViewHolder(holder, position, payloads)

            if (isEmpty()) return

            for (payload in payloads) {
                when (payload.toString()) {
                    FOLLOW_STATUS_CHANGED -> {
                        if (holder.itemView is UrbanObjectItemView) {
                            (holder.itemView as UrbanObjectItemView).showFollowState()
                        }
                    }
                    LIKE_STATUS_CHANGED -> {
                        if (holder.itemView is UrbanObjectItemView) {
                            (holder.itemView as UrbanObjectItemView).showLikeState()
                        }
                    }
                }
            }
        }
    }


    /**
     * Types of the switched-on filter items, in view order; null rather than empty when none is
     * on, so callers can fall back to all types.
     */
    private val types: MutableList<Type>?
        get() {
            val list = mutableListOf<Type>()
            Utils.getAllChildren(binding.flbxContainer, TypeFilterTextItemView::class.java)
                ?.forEach {
                    if (it.isActive) it.type?.let { type -> list.add(type) }
                }
            return list.ifEmpty { null }
        }

    /**
     * The arrow is turned 180 degrees while the panel is open and back to 0 when it is closed.
     */
    private fun showCategories(value: Boolean) {
        if (value) {
            binding.ivCategoriesArrow.rotation = 180F
            binding.flbxContainer.visible(true)
        } else {
            binding.ivCategoriesArrow.rotation = 0F
            binding.flbxContainer.visible(false)
        }
    }

    private fun isVisibleCategories(): Boolean {
        return binding.flbxContainer.isShown
    }

    companion object {
        /**
         * Payload strings the adapter's partial bind recognises.
         */
        const val FOLLOW_STATUS_CHANGED = "FOLLOW_STATUS_CHANGED"
        const val LIKE_STATUS_CHANGED = "LIKE_STATUS_CHANGED"
    }
}
