/*
 * Declares the one view call a videos widget receives, queued with Moxy's add-to-end strategy.
 */
package info.raldevex.ko.presentation.design.feed.widgets.videos

import info.raldevex.ko.data.model.design.FeedVideosController
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IVideosView : MvpView {
    fun setData(list: List<FeedVideosController.Item>)
}
