/*
 * The polls feed screen: a pull-to-refresh list whose presenter comes from the Dagger feed
 * component and is handed to Moxy through provide(). Adapter clicks, likes and shares are
 * forwarded to the presenter. Refresh reloads the newest polls, while scrolling down asks for more
 * using the last item's start date and stops once a PollEnded marker closes the list. The screen
 * also opens the share chooser, a rating dialog after voting, a referral image popup, and the
 * filter bar, where a filter change scrolls to the top and reloads.
 */
package info.raldevex.ko.presentation.main.feed.polls

import android.content.DialogInterface
import android.net.Uri
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.databinding.BaseSwipeListFragmentBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EvaluationDialogFragment
import info.raldevex.ko.presentation.common.EvaluationStartView
import info.raldevex.ko.presentation.common.ImagePopup
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.feedback.FeedbackActivity
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.models.PollEnded
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Utils

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import javax.inject.Inject

class PollsFragment :
        ABasePullListFragmentMvp<Poll, RecyclerView.ViewHolder>(BaseSwipeListFragmentBinding::class.java),
        IPollListView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PollsListPresenter

    /**
     * Returns the injected instance so that Moxy uses the Dagger-built presenter; if inject() has
     * not run yet, reading the lateinit property throws UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    fun provide() = presenter

    private val binding: BaseSwipeListFragmentBinding
        get() = viewBinding as BaseSwipeListFragmentBinding

    override fun inject() {
        App.components.feedComponent.inject(this)
    }

    override fun initAdapter(): PollsAdapter {
        return PollsAdapter().apply {
            onDataClickListener = {
                presenter.onPollVoteClick(it)
            }
            onPollLikeClicked = {
                presenter.onLikePollClick(it)
            }
            onShareClickListener = object : PollsAdapter.OnShareClickListener {
                override fun onShareClicked(item: Poll) {
                    presenter.onShareClicked(item)
                }

            }
        }
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun isInitToolbarDefault(): Boolean {
        return false
    }

    override fun initRefreshLayout(view: SwipeRefreshLayout) {
        // Moves the refresh spinner down by the filter bar's padding so it appears below the
        // filters.
        view.setProgressViewOffset(false, 0, App.getDimensionPixel(R.dimen.padding_top_filters))
    }

    override fun showBtnUp(show: Boolean) {
    }

    override val emptyViewText: Int get() = R.string.empty_poll_list

    override fun onRefresh() {
        presenter.loadLastPolls()
    }

    override fun addPolls(otherData: MutableList<Poll>) {
        adapter.add(otherData)

        // The scroll lock stays on when the new page ends with the PollEnded marker. An empty page
        // gives null here, which is not PollEnded, so the lock is released.
        if (otherData.lastOrNull() !is PollEnded)
            releaseScroll()
    }

    override fun setPolls(dataSet: MutableList<Poll>) {
        super.setData(dataSet)

        releaseScroll()
    }

    override fun onScrollDown() {
        super.onScrollDown()

        if (adapter.isEmpty())
            return

        // Pages are keyed by the start date of the last loaded poll. A last item with no start
        // date requests nothing.
        val lastItem = adapter.data().last()
        if (lastItem is PollEnded)
            return

        lastItem.startDate?.let {
            presenter.loadMorePolls(it)
        }
    }

    override fun showShareAppChooser(
            uri: Uri?,
            text: String?,
            link: String?,
            shareObject: Any?
    ) {
        activity?.let {
            // Sharing happens only from an ABaseActivity host; any other activity does nothing.
            if (it is ABaseActivity<*>)
                showShareAppChooser(it, uri, text, link,
                        "SHARE_TYPE_POLL", "SHARE_FROM_POLL_LIST", shareObject)
        }
    }

    override fun showRefreshing() {
        srViewLayout?.isRefreshing = true
    }

    override fun showEvaluationDialog(
            onDismiss: () -> Unit,
            onVoteClicked: (Int) -> Unit
    ) {
        activity?.let {
            // The rating view is 35 dp tall with a 12 dp top margin, added below the dialog text.
            var view = EvaluationStartView(it)
            var params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    Utils.dp2px(35f, it).toInt())
            params.topMargin = Utils.dp2px(12f, it).toInt()

            val evaluationDialog = EvaluationDialogFragment()
                    .setTitle(R.string.title_poll_accepted)
                    .setMessage(R.string.message_poll_accepted)
                    .cancelable(false)
                    .addGrayButton("ПОЗЖЕ", { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()

                        // The gray button dismisses the dialog, notifies the caller, and drops any
                        // saved feedback.
                        onDismiss.invoke()

                        if (FeedbackActivity.hasSavedFeedback())
                            FeedbackActivity.clearFeedback()
                    })
                    .addGreenButton("ОЦЕНИТЬ", { dialogInterface: DialogInterface, i: Int ->
                        val evaluation = view.evaluation
                        // The rating is read from the view before the dialog is dismissed.
                        dialogInterface.dismiss()

                        onVoteClicked.invoke(evaluation)

                        // A rating of 4 or 5 tries to open the store listing and clears feedback
                        // when that succeeds. For example, 5 with the store opened clears
                        // feedback, 5 with the store failing sends feedback with 5, and 3 always
                        // sends feedback with 3.
                        if(evaluation >= 4 && Utils.openPlayMarket(it, "info.raldevex.ko"))
                            FeedbackActivity.clearFeedback()
                        else
                            FeedbackActivity.sendFeedback(it, evaluation)
                    })
                    .addViewToList(view, params)

            evaluationDialog.show(it.supportFragmentManager, "PROPOSAL_REGISTERED_SUCCESS")

        }
    }

    override fun showReferralPopUp(onboardModel: OnboardModel) {
        // Without an image_link meta value no popup is shown.
        val url = onboardModel.getMetaValue("image_link") ?: return

        val imagePopup = ImagePopup(url, EntityType.Poll)
        imagePopup.isLikeContentPopUp = true
        // A tap on the popup body opens the contest profile and then closes the popup.
        imagePopup.onRootClicked = {
            ContestProfileActivity.showAndGetWebViewInfo(imagePopup.context)
            imagePopup.dismiss()
        }

        imagePopup.show(childFragmentManager, "refPopUpPollsList")
    }

    override fun setFilters(filters: java.util.ArrayList<ContentFilter>?) {
        binding.npfvFilters.setFilters(filters) { category, isFirst ->
            StatHelper.logStat("Применил новые фильтры: опросы (М)", StatAttr().put("категория", category.name()))

            // After a filter change the list jumps to the top, and the presenter's callback then
            // calls onRefresh, which loads the newest polls.
            scrollToPosition(0)
            presenter.onFiltersChanged {
                onRefresh()
            }
        }
    }
}
