/*
 * Moxy view contract through which the my-village widget receives its item list; AddToEnd queues
 * each call.
 */
package info.raldevex.ko.presentation.design.feed.widgets.my_village

import info.raldevex.ko.data.model.design.FeedMyVillageController
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IMyVillageView : MvpView {

    fun setData(data: List<FeedMyVillageController.Item>)
}
