/*
 * View contract for the polls widget: full poll lists build up in the replay queue, while only the
 * newest item update is kept.
 */
package info.raldevex.ko.presentation.design.feed.widgets.polls

import info.raldevex.ko.data.model.design.FeedPollsController
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEnd
interface IPollsView : MvpView {
    fun setData(data: List<FeedPollsController.Polls>)

    @AddToEndSingle
    fun updateData(data: List<FeedPollsController.Polls.Item>)
}
