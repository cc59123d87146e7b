/*
 * Moxy view state for IHeaderView; with no commands, it queues and replays nothing.
 */
package info.raldevex.ko.presentation.design.feed.widgets.header

import moxy.viewstate.MvpViewState

class `IHeaderView$$State` : MvpViewState<IHeaderView>(), IHeaderView
