/*
 * Declares the poll list screen's view contract, adding poll-specific list and dialog calls to the
 * shared news and polls list view, with Moxy strategy annotations that decide which calls are kept
 * for replay.
 */
package info.raldevex.ko.presentation.main.feed.polls

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.news_polls.INewsPollsListView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IPollListView : INewsPollsListView<Poll> {

    @StateStrategyType(AddToEndStrategy::class)
    fun setPolls(dataSet: MutableList<Poll>)

    @StateStrategyType(AddToEndStrategy::class)
    fun addPolls(otherData: MutableList<Poll>)

    /**
     * Dialog and referral calls use SkipStrategy, so they reach only an attached view and are
     * never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showEvaluationDialog(onDismiss: () -> Unit, onVoteClicked: (Int) -> Unit)

    @StateStrategyType(SkipStrategy::class)
    fun showReferralPopUp(onboardModel: OnboardModel)
}
