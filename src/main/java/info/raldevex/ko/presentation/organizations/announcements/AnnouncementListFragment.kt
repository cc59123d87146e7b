/*
 * Shows a paged, pull-to-refresh list of announcements for one organization or urban object, whose
 * id is read from the fragment arguments. When the view is created, the fragment passes that id to
 * the presenter, and the presenter's setter starts the first load. The presenter then calls
 * initAnnouncements for the first page and appendAnnouncements for each later one. Both record the
 * last Announcements page, which onScrollDown uses to decide whether more exist and which page to
 * request. A tap on a row goes to the host activity, which opens the detail if it implements
 * IOrganizationView or IUrbanObjectsView.
 */
package info.raldevex.ko.presentation.organizations.announcements

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Announcements
import info.raldevex.ko.databinding.FragmentOrganizationAnnouncementListBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.organizations.IOrganizationView
import info.raldevex.ko.presentation.organizations.OrganizationActivity
import info.raldevex.ko.presentation.organizations.detail.AnnouncementView
import info.raldevex.ko.presentation.urban_objects.IUrbanObjectsView
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AnnouncementListFragment: ABasePullListFragmentMvp<Any, RecyclerView.ViewHolder>(
        FragmentOrganizationAnnouncementListBinding::class.java), IAnnouncementsListView {

    companion object {
        private const val ARG_ENTITY = "ARG_ENTITY"

        /**
         * Stores the entity id in the arguments bundle, where getEntityId reads it back. A
         * fragment built through the empty constructor alone has no arguments, so getEntityId
         * throws.
         */
        @JvmStatic
        fun create(entity: Int): AnnouncementListFragment {
            val fragment = AnnouncementListFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_ENTITY, entity)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the last page received, kept for its isLast flag and its count. It stays null until
     * the first page arrives, so scrolling down before then loads nothing.
     */
    private var lastAnnouncements: Announcements? = null

    /**
     * Filled by inject() and also returned to Moxy through providePresenter, so Moxy uses this
     * injected instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AnnouncementListPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun inject() {
        App.components.announcementComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            if (it is ABaseActivity<*>) {
                it.setToolbarTitle(R.string.title_announcements)
            }

            // The presenter's setter starts a load only when the id is non-null and differs from
            // the one it holds, so setting the same id again does not reload.
            if (it is OrganizationActivity) {
                presenter.organizationId = getEntityId()
            }

            if (it is UrbanObjectsActivity) {
                presenter.urbanObjectId = getEntityId()
            }
        }

        fabUp?.setOnClickListener {
            smoothScrollToPosition(0)

            sendBtnUpEvent("Объявления от организаций")
        }
    }

    /**
     * A row tap forwards the announcement and this fragment's entity id to the host activity. An
     * activity that implements neither interface ignores the tap.
     */
    override fun initAdapter(): AListAdapter<Any, RecyclerView.ViewHolder> =
            AnnouncementListFragment.Adapter { ann ->
                activity?.let {
                    if (it is IOrganizationView) {
                        it.showAnnouncementDetail(ann, getEntityId())
                    }

                    if (it is IUrbanObjectsView) {
                        it.showAnnouncementDetail(ann, getEntityId())
                    }
                }
            }

    override fun onRefresh() {
        presenter.loadAnnouncements()
    }

    /**
     * The next page index comes from the number of rows shown. With a count of 10 and 20 rows, 20
     * / 10 = 2 is passed, and the presenter asks the repository for page 3. count must be non-null
     * here.
     */
    override fun onScrollDown() {
        super.onScrollDown()

        lastAnnouncements?.let {
            if (!it.isLast) {
                presenter.loadAnnouncements(adapter.itemCount / (it.count!!))
            }
        }
    }

    override fun wait(state: Boolean) {
        setRefreshing(state)
    }

    /**
     * Replaces the whole list with the first page, as on a refresh.
     */
    override fun initAnnouncements(announcements: Announcements) {
        this.lastAnnouncements = announcements
        adapter.data(announcements.data)

        releaseScroll()
    }

    override fun updateAnnouncement(announcement: Announcement) {
        adapter.update(announcement)
    }

    /**
     * Adds a later page below the rows already shown. This method and initAnnouncements both
     * update lastAnnouncements first, so the next onScrollDown sees the new isLast and count.
     */
    override fun appendAnnouncements(announcements: Announcements) {
        this.lastAnnouncements = announcements
        adapter.add(announcements.data)

        releaseScroll()
    }

    override fun showBtnUp(show: Boolean) {
        // not implemented
    }

    /**
     * Throws when the fragment has no arguments. If arguments exist but lack ARG_ENTITY,
     * Bundle.getInt returns 0.
     */
    private fun getEntityId(): Int = arguments?.getInt(ARG_ENTITY) ?: throw IllegalStateException("Entity undefined")

    /**
     * Every row is an AnnouncementView. Items are held as Any but cast to Announcement when bound,
     * so only Announcement objects may be put into this adapter.
     */
    class Adapter(val onSelected: (Announcement)->Unit) : AListAdapter<Any, androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            val view = AnnouncementView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // The holder adds nothing beyond its item view, which onBindViewHolder casts back to
            // AnnouncementView.
            return object : RecyclerView.ViewHolder(view) {

            }
        }

        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as AnnouncementView).bind(getItem(position) as Announcement, onSelected)
        }
    }
}
