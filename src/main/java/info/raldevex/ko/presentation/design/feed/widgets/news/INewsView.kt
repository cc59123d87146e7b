/*
 * Moxy view contract for the news widget. Every setData call is queued in order, while only the
 * latest updateData is kept.
 */
package info.raldevex.ko.presentation.design.feed.widgets.news

import info.raldevex.ko.data.model.design.FeedNewsController
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEnd
interface INewsView : MvpView {

    fun setData(data: List<FeedNewsController.News>)

    @AddToEndSingle
    fun updateData(data: List<FeedNewsController.News>)
}
