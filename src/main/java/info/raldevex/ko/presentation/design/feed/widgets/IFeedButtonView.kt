/*
 * View contract through which a feed button receives its label, colour, deep link and stat
 * metadata. @AddToEnd queues every setData call.
 */
package info.raldevex.ko.presentation.design.feed.widgets

import info.raldevex.ko.stats.StatMeta
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IFeedButtonView : MvpView {

    fun setData(
        text: String,
        color: String,
        deeplink: String,
        statMeta: List<StatMeta>
    )

}
