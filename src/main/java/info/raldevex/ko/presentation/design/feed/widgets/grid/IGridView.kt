/*
 * Moxy view contract for the grid widget, whose AddToEnd strategy queues setData calls.
 */
package info.raldevex.ko.presentation.design.feed.widgets.grid

import info.raldevex.ko.data.model.design.FeedGridController
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IGridView : MvpView {

    fun setData(items: List<FeedGridController.Item>)
}
