/*
 * Screen listing active works: it hosts a swipe-to-refresh list and acts as both the Moxy view and
 * the router for WorkListPresenter, turning user actions into presenter calls. Dagger injects the
 * presenter, and the @ProvidePresenter method hands that same instance to Moxy, so Moxy does not
 * build its own. Pull to refresh reloads through the presenter. Share, like and dislike taps on
 * list items reach the presenter through the adapter's lambdas. Navigation to the detail screen
 * logs a statistic before opening it.
 */
package info.raldevex.ko.presentation.works.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.databinding.ActivityWorksListBinding
import info.raldevex.ko.presentation.common.Layout
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseSwipeListActivity
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.works.archive.WorkArchiveListActivity
import info.raldevex.ko.presentation.works.detail.WorkDetailActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@Layout(value = R.layout.activity_works_list, fragmentContainerId = R.id.container)
@Suppress("TooManyFunctions")
class WorkListActivity : ABaseSwipeListActivity<Work, RecyclerView.ViewHolder>(), IWorkListView, IWorkListRouter {

    companion object {

        /**
         * Entry point for other screens; starts this activity with no extras.
         */
        @JvmStatic
        fun show(context: Context) {
            context.startActivity(Intent(context, WorkListActivity::class.java))
        }
    }

    /**
     * Set both by Dagger in inject() and by the binder's bind; providePresenter reads it, and
     * reading this lateinit before injection throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: WorkListPresenter

    private var toolbar: Toolbar? = null

    override fun provideViewBinding(): ActivityWorksListBinding {
        return ActivityWorksListBinding.inflate(layoutInflater)
    }

    @ProvidePresenter
    fun providePresenter(): WorkListPresenter = presenter

    override fun inject() {
        App.components.worksComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        showBackArrowAtToolbar(true)
        setToolbarTitle("Состояние дома")
    }

    /**
     * The adapter gets only share, like and dislike callbacks; each lambda forwards the tapped
     * Work to the matching presenter method.
     */
    override fun initAdapter(): AListAdapter<Work, RecyclerView.ViewHolder> {
        return WorkListAdapter(
            this,
            { presenter.onShare(it) },
            { presenter.onLike(it) },
            { presenter.onDislike(it) }
        )
    }

    override fun onRefresh() {
        presenter.loadWorkMaps()
    }

    /**
     * Only link and shareObject reach the base chooser; uri and text are not used, and the two
     * string constants mark the share type and where the share started.
     */
    override fun showShareAppChooser(
        uri: Uri?,
        text: String?,
        link: String?,
        shareObject:Work
    ) {
        showShareAppChooser(link, "SHARE_TYPE_WORK", "SHARE_FROM_WORK_LIST", shareObject)
    }

    override fun showError(messageResId: Int) {
        showErrorSnackBar(messageResId)
    }

    override fun showError(message: String?) {
        showErrorSnackBar(message)
    }

    /**
     * Logs the event with the work id, then opens the detail screen.
     */
    override fun goToWorkDetail(work: Work) {
        StatHelper.logStat("Открытие карточки активной работы (М)", StatAttr().apply {
            put("ID рем. работы", work.id)
        })
        WorkDetailActivity.show(this, work)
    }

    override fun goToWorkArchiveList() {
        WorkArchiveListActivity.show(this)
    }

    override fun removeItem(item: Work) {
    }

    override fun getEmptyViewText() = R.string.empty_work_list


}
