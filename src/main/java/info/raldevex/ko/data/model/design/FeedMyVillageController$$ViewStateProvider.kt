/*
 * Supplies Moxy with a new IMyVillageView$$State each time a view state is requested for
 * FeedMyVillageController.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.my_village.`IMyVillageView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedMyVillageController$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IMyVillageView$$State`()
}
