/*
 * Gives Moxy the view state for FeedSettingController; each getViewState() call returns a new
 * IFeedSettings$$State instance.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.settings.`IFeedSettings$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FeedSettingController$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IFeedSettings$$State`()
}
