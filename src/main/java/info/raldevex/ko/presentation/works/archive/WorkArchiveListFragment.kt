/*
 * Shows the paged archive list with pull to refresh from its base class, and acts as both the view
 * and the router for WorkArchiveListPresenter. Refresh asks the presenter for the first page.
 * Scrolling down asks for the next page only after the presenter has handed back a WorkArchiveList
 * that was not the last page. Tapping a row logs an analytics event and opens the detail screen
 * for that work. The presenter is injected through worksComponent and then handed to Moxy by
 * providePresenter, so the injected field must be set before Moxy asks for it.
 */
package info.raldevex.ko.presentation.works.archive

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.data.model.rest.work.archive.WorkArchiveList
import info.raldevex.ko.databinding.FragmentWorksListArchiveBinding
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.works.detail.WorkDetailActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WorkArchiveListFragment : ABasePullListFragmentMvp<Work, RecyclerView.ViewHolder>(
        FragmentWorksListArchiveBinding::class.java),
        IWorkArchiveListView, IWorkArchiveListRouter {



    /**
     * This is null until onViewCreated finds it, so showEmptyView does nothing before then.
     */
    private var llEmptyView: LinearLayout? = null



    @Inject
    @InjectPresenter
    lateinit var presenter: WorkArchiveListPresenter

    @ProvidePresenter
    fun providePresenter() : WorkArchiveListPresenter = presenter

    override fun inject() {
        App.components.worksComponent.inject(this)
    }

    override fun initAdapter(): AListAdapter<Work, RecyclerView.ViewHolder> {
        return WorkArchiveListAdapter(
                this,
                { presenter.onLike(it)},
                { presenter.onDislike(it)})
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        llEmptyView = view.findViewById(R.id.llEmptyView)

        fabUp?.setOnClickListener {
            smoothScrollToPosition(0)
            sendBtnUpEvent("Архив ремработ")
        }
    }

    /**
     * Holds the newest page result and stays null until the first load, which stops onScrollDown
     * from asking for more.
     */
    private var lastWorkArchiveList: WorkArchiveList? = null

    override fun onRefresh() {
        presenter.loadWorkMaps()
    }

    override fun onScrollDown() {
        super.onScrollDown()

        lastWorkArchiveList?.run {
            // For example, 40 loaded items with a page size of 20 give index 2, which the
            // presenter turns into request page 3. count!! throws if the page size is missing.
            if (!isLast) {
                // Next page index from the number of loaded items and the page size
                presenter.loadWorkMaps(adapter.itemCount / count!!)
            }
        }

    }


    override fun showShareAppChooser(uri: Uri?, text: String, link: String, shareObject: Any) {
        val activity = activity ?: return
        showShareAppChooser(activity, uri, text, link, "SHARE_TYPE_WORK","SHARE_FROM_WORK_LIST", shareObject)
    }

    override fun showBtnUp(show: Boolean) {

    }



    /**
     * GONE is used rather than INVISIBLE so the hidden empty view takes up no space.
     */
    override fun showEmptyView(show: Boolean) {
        if (show)
            llEmptyView?.setVisibility(View.VISIBLE)
        else
            llEmptyView?.setVisibility(View.GONE)
    }

    /**
     * Stored so onScrollDown can read isLast and count; a page before the last lets the next
     * scroll ask again.
     */
    override fun lastWorkArchiveList(workArchiveList: WorkArchiveList) {
        lastWorkArchiveList = workArchiveList
        if (!workArchiveList.isLast) releaseScroll()
    }

    override val emptyViewText: Int
        get() = R.string.empty_work_list

    override fun goToWorkDetail(work: Work) {
        val activity = activity ?: return
        val attr = StatAttr()
        attr.put("ID рем. работы", work.id)
        StatHelper.logStat("Открытие карточки архивной работы (М)", attr)
        WorkDetailActivity.show(activity, work)
    }
}
