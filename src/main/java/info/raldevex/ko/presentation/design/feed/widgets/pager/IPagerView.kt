/*
 * View contract for the pager widget; each setData call is queued and replayed in order.
 */
package info.raldevex.ko.presentation.design.feed.widgets.pager

import info.raldevex.ko.data.model.design.FeedPagerController
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IPagerView : MvpView {
    fun setData(items: List<FeedPagerController.Item>)
}
