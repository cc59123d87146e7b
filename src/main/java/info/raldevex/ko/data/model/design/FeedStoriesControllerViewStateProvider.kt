/*
 * Tells Moxy which view-state class backs FeedStoriesController: each getViewState call returns a
 * new IStoriesView$$State.
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.presentation.design.feed.widgets.stories.`IStoriesView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FeedStoriesController$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IStoriesView$$State`()
    }
}
