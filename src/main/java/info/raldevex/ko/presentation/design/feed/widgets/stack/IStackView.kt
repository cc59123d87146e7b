/*
 * Moxy view contract for the stack widget; AddToEnd appends each setData call to the command
 * queue.
 */
package info.raldevex.ko.presentation.design.feed.widgets.stack

import info.raldevex.ko.data.model.design.FeedStackController

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IStackView : MvpView {

   fun setData(items: List<FeedStackController.Item>)
}
