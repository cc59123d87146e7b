/*
 * Moxy view contract for the stories widget; AddToEnd appends each setData call to the command
 * queue.
 */
package info.raldevex.ko.presentation.design.feed.widgets.stories

import info.raldevex.ko.data.model.design.FeedStoriesController

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IStoriesView : MvpView {

   fun setData(items: List<FeedStoriesController.Item>)
}
