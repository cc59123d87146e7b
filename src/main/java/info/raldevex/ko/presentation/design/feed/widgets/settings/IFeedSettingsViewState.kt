/*
 * Moxy view state for the settings contract; with no commands, it has nothing to record or replay.
 */
package info.raldevex.ko.presentation.design.feed.widgets.settings

import moxy.viewstate.MvpViewState

open class `IFeedSettings$$State` : MvpViewState<IFeedSettings>(), IFeedSettings
