/*
 * Feed widget that shows the current phase of a referral contest. bind stores the contest and the
 * listeners, clears the container and adds one child view. The child is the active-phase view when
 * contestPhaseActive is set, or otherwise the finished-phase view when contestPhaseFinished is
 * set.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.progress

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.contest.ReferralContest
import info.raldevex.ko.databinding.MainWidgetContestProgressBinding
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import info.raldevex.ko.presentation.main.feed.widgets.contest.progress.active.ContestActivePhaseView
import info.raldevex.ko.presentation.main.feed.widgets.contest.progress.finished.ContestFinishedPhaseView

import soft.eac.appmvptemplate.views.ABaseView

class ContestProgressWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ABaseView<MainWidgetContestProgressBinding>(MainWidgetContestProgressBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: MainWidgetContestProgressBinding
        get() = viewBinding

    private var data: ReferralContest? = null
    private var onShareClickListener: ((info: ShareInfo, from: ContestSharePlace) -> Unit)? = null
    private var getPrizeClickListener: (() -> Unit)? = null

    fun bind(
        data: ReferralContest,
        onShareClickListener: ((info: ShareInfo, from: ContestSharePlace) -> Unit)?,
        getPrizeClickListener: (() -> Unit)?
    ) {
        // A contest that is equal by ReferralContest's equals ends bind here. The listeners passed
        // with it are then not stored, and the children are not rebuilt.
        if (this.data == data) return
        this.data = data
        this.onShareClickListener = onShareClickListener
        this.getPrizeClickListener = getPrizeClickListener

        binding.flRoot.removeAllViews()

        // The return inside apply leaves bind, so when both phases are present only the active one
        // is shown. When neither is present, the container stays empty after removeAllViews.
        data.contestPhaseActive?.apply {
            val view = ContestActivePhaseView(context)
            view.bind(this, onShareClickListener)
            binding.flRoot.addView(view)
            return
        }

        data.contestPhaseFinished?.apply {
            val view = ContestFinishedPhaseView(context)
            view.bind(this, getPrizeClickListener, onShareClickListener)
            binding.flRoot.addView(view)
            return
        }
    }
}
