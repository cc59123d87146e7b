/*
 * Shows a paged, pull-to-refresh list of organizations grouped under category titles, with a
 * search box and a row of category filter chips. The presenter's results arrive through
 * setOrganizations, which replaces the list, or appendOrganization, which adds the next page. Both
 * pass the data through prepare, which mixes group-title strings and an optional onboarding view
 * into a List<Any>, and the adapter picks a row type from each item's class. The active categories
 * are read back from the FilterView chips on every load, so the chips themselves hold the
 * selection. prepare's grouping state carries over between pages, and onRefresh resets it before a
 * reload.
 */
package info.raldevex.ko.presentation.organizations

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.rest.directLine.Title
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.organizations.Organizations
import info.raldevex.ko.databinding.FragmentOrganizationsListBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.widgets.onboarding.OnboardingAddressFromOrgView
import info.raldevex.ko.presentation.organizations.filters.FilterView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils

import java.util.Locale

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OrganizationsListFragment : ABasePullListFragmentMvp<Any, RecyclerView.ViewHolder>(FragmentOrganizationsListBinding::class.java), IOrganizationListView {

    /**
     * Dagger fills this field in inject(), and providePresenter hands the same instance to Moxy,
     * so Moxy does not build its own presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OrganizationsListPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Filled by setCategories, and scanned for FilterView children by getCategories and
     * selectFilter.
     */
    private var llCategoryContainer: LinearLayout? = null
    /**
     * Holds the latest query text, so that onRefresh and onScrollDown keep the current search when
     * they reload or page.
     */
    private var search: String? = null
    /**
     * The listener is attached inside the setter, so it takes effect as soon as
     * onCreateOptionsMenu assigns the action view.
     */
    private var searchView: SearchView? = null
        set(value) {
            field = value
            if (value == null) return
            value.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    search = query
                    // Submitting runs a presenter search with the active categories; a null query
                    // returns false and does no search.
                    if (query != null) presenter.loadOrganizations(getCategories(), query)
                    return query != null
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    StatHelper.logStat("Поиск организации (М)", StatAttr().put("Название организации", newText))
                    search = newText
                    val adapter = adapter
                    // If the query is blank and the last loaded page was empty, the list is
                    // reloaded unfiltered, because there are no rows to filter locally.
                    if ((newText == null || newText.isBlank()) && lastOrganizations?.isEmpty() == true) {
                        presenter.loadOrganizations()
                        return true
                    }
                    val locale = Locale.getDefault()
                    // Typing filters only the rows already in the adapter. Group titles and the
                    // onboarding item fail the Organization check, so they are hidden unless the
                    // query is blank, and a blank query lets every row through.
                    if (newText != null) {
                        // Case-insensitive match of the query against organization titles
                        adapter.setFilter { it is Organization && it.title?.lowercase(locale)?.contains(newText.lowercase(locale)) == true || newText.isBlank() }
                        return true
                    }
                    return false
                }
            })
        }

    override fun inject() {
        App.components.organizationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llCategoryContainer = view.findViewById(R.id.llCategoryContainer)
        setHasOptionsMenu(true)
        // Clears chips left from an earlier view, so setCategories always starts from an empty
        // row.
        llCategoryContainer?.removeAllViews()
        (activity as? ABaseActivity<*>)?.apply {
            setToolbarTitle(R.string.title_organizations)
            showBackArrowAtToolbar(true)
        }
        fabUp?.setOnClickListener {
            smoothScrollToPosition(0)
            sendBtnUpEvent(App.getString(R.string.title_organizations))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.organizations_menu, menu)
        searchView = menu.findItem(R.id.miSearch).actionView as SearchView
    }

    private var lastOrganizations: Organizations? = null
    /**
     * Tapping an organization shows its detail inside the activity when the activity implements
     * IOrganizationView, and otherwise opens OrganizationActivity. The question callback opens the
     * same activity with true, and likes go straight to presenter.onLike.
     */
    override fun initAdapter() = Adapter({ org ->
        activity?.apply {
            if (this is IOrganizationView) showOrganizationDetail(org)
            else {
                StatHelper.logStat("Организации. Открытие карточки оргнизации (М)", StatAttr().put("ID организации", org.id).put("вид организации", org.category?.title()))
                OrganizationActivity.show(this, org)
            }
        }
    }, { org ->
        StatHelper.logStat("Организации. Карточка организации. Открытие экрана для ввода вопроса (М)", StatAttr().put("ID организации", org.id).put("вид организации", org.category?.title()))
        activity?.apply { OrganizationActivity.show(this, org, true) }
    }, presenter.onLike)

    override fun onRefresh() {
        // Clearing lastServiceSector and isAddAddressShown makes the first reloaded page start
        // with a fresh group title and lets the onboarding item appear again.
        lastServiceSector = ""
        isAddAddressShown = false
        presenter.loadOrganizations(getCategories(), search)
    }

    override fun onScrollDown() {
        super.onScrollDown()
        val lastOrganizations = lastOrganizations
        // Paging stops once the server marks a page as last. The page index is itemCount divided
        // by the page size: for example, 40 rows with a count of 20 requests page 2. itemCount
        // counts every adapter row, including titles.
        if (lastOrganizations != null && !lastOrganizations.isLast) presenter.loadOrganizations(getCategories(), search, adapter.itemCount / lastOrganizations.count)
    }

    override fun wait(state: Boolean) {
        setRefreshing(state)
    }

    override fun showLoader(enable: Boolean) {
    }

    /**
     * Replaces the whole list, while appendOrganization adds to it; both keep the last response
     * for paging.
     */
    override fun setOrganizations(organizations: Organizations) {
        lastOrganizations = organizations
        adapter.data(prepare(organizations.data))
        releaseScroll()
    }

    override fun appendOrganization(organizations: Organizations) {
        lastOrganizations = organizations
        adapter.add(prepare(organizations.data))
        releaseScroll()
    }

    override fun setCategories(categories: List<Category>) {
        val context = context ?: return
        llCategoryContainer?.apply {
            removeAllViews()
            categories.forEach {
                // An 8sp spacer, converted to pixels, goes between chips; none goes before the
                // first chip because childCount is still 0 then.
                if (childCount > 0) addView(Space(context).apply { layoutParams = ViewGroup.LayoutParams(Utils.sp2px(8f, context), ViewGroup.LayoutParams.WRAP_CONTENT) })
                addView(FilterView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    bind(it)
                    // Tapping a chip makes it the only active filter and reloads from the first
                    // page with that category.
                    setOnClickListener {
                        if (it is FilterView) {
                            selectFilter(it)
                            onRefresh()
                        }
                    }
                })
            }
        }
    }

    override fun hideKeyboard() {
    }

    override fun showBtnUp(show: Boolean) {
    }

    /**
     * The payload reaches onBindViewHolder, where LIKE_STATUS_CHANGED redraws only the like state
     * instead of doing a full bind.
     */
    override fun onUpdate(organization: Organization, payload: String?) {
        adapter.update(organization, payload)
    }

    private var isAddAddressShown = false
    private var lastServiceSector: String = ""

    // Inserts a group title each time the category of consecutive organizations changes
    private fun prepare(data: List<Organization>): List<Any> {
        val list = ArrayList<Any>()
        // On the useful page, a header string is added when the presenter has a street. Otherwise
        // the onboarding item is added once, and it stays suppressed until onRefresh clears
        // isAddAddressShown.
        if (presenter.isUsefullPage) {
            if (presenter.street != null) list.add("Близкие к вашему дому организации")
            else if (context != null && !isAddAddressShown) {
                list.add(OnboardingAddressFromOrgView(context!!))
                isAddAddressShown = true
            }
        }
        for (organization in data) {
            val title = organization.category?.title()?.trim()
            // lastServiceSector persists across appended pages, so a page that continues the
            // previous category gets no duplicate header. For example, categories A, A, B produce
            // the rows A-title, org, org, B-title, org.
            if (title != null && title.isNotEmpty() && title != lastServiceSector) {
                lastServiceSector = title
                list.add(title)
            }
            list.add(organization)
        }
        return list
    }

    private fun selectFilter(view: FilterView) {
        // The tapped chip ends up the only active one, and each chip's category isSelected mirrors
        // its chip's state.
        Utils.getAllChildren(llCategoryContainer, FilterView::class.java)?.forEach {
            val selected = it == view
            it.isActive = selected
            it.category?.isSelected = selected
            if (selected) StatHelper.logStat("Организации. Открытие вкладки \"" + it.category?.title() + "\" (М)")
        }
    }

    /**
     * Collects the categories of the active chips in view order, skipping chips without a
     * category. The result is empty when nothing is active or the container is null.
     */
    private fun getCategories() = ArrayList<Category>().apply { Utils.getAllChildren(llCategoryContainer, FilterView::class.java)?.filter { it.isActive }?.forEach { it.category?.let { add(it) } } }

    /**
     * Rows are Organization, String or OnboardingAddressFromOrgView items, and each is mapped to a
     * view type by its class.
     */
    class Adapter(private val onSelected: (org: Organization) -> Unit,
                  private val onQuestion: (org: Organization) -> Unit,
                  private val onLike: (org: Organization, like: Boolean) -> Unit) : AListAdapter<Any, RecyclerView.ViewHolder>() {

        companion object {
            const val TYPE_GROUP_TITLE = 0
            const val TYPE_ORGANIZATION = 1
            const val TYPE_ADDRESS_ONBOARDING = 2
            const val TYPE_UNDEFINED = -1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = when (viewType) {
                TYPE_GROUP_TITLE -> TitleItemView(parent.context)
                TYPE_ORGANIZATION -> OrganizationItemView(parent.context)
                // A new onboarding view is built here; the instance stored in the data only
                // selects the row type and is never displayed itself.
                TYPE_ADDRESS_ONBOARDING -> OnboardingAddressFromOrgView(parent.context)
                else -> View(parent.context)
            }.apply {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
            // Uses a plain holder, because binding is chosen by checking the class of the item
            // view.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemViewType(position: Int) = getItemViewType(getItem(position))

        private fun getItemViewType(obj: Any?): Int = when (obj) {
            is Organization -> TYPE_ORGANIZATION
            is String -> TYPE_GROUP_TITLE
            is OnboardingAddressFromOrgView -> TYPE_ADDRESS_ONBOARDING
            else -> TYPE_UNDEFINED
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // The casts rely on the item matching its view, which holds because getItemViewType
            // classified this same item.
            val item = getItem(position)
            (view as? OrganizationItemView)?.bind(item as Organization, onSelected, onQuestion, onLike)
            (view as? TitleItemView)?.bind(Title(item as String))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            // After the parent bind, each LIKE_STATUS_CHANGED payload refreshes only the like
            // indicator of an organization row.
            if (isEmpty()) return
            payloads.forEach {
                if (it.toString() == OrganizationsListFragment.LIKE_STATUS_CHANGED && holder.itemView is OrganizationItemView) {
                    (holder.itemView as OrganizationItemView).showLikeState()
                }
            }
        }

    }

    companion object {
        /**
         * Payload marker, compared as a string in the adapter's partial bind.
         */
        const val LIKE_STATUS_CHANGED = "LIKE_STATUS_CHANGED"
    }

}
