/*
 * Gives Moxy a new IPollDetailView state, typed for Poll, on every call to getViewState.
 */
package info.raldevex.ko.presentation.main.feed.polls

import info.raldevex.ko.presentation.main.feed.models.Poll
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for [PollDetailFragmentPresenter].
 */
class `PollDetailFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IPollDetailView$$State`<Poll>()
}
