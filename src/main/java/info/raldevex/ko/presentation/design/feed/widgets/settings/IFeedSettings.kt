/*
 * Moxy view contract for the settings widget, declaring no commands.
 */
package info.raldevex.ko.presentation.design.feed.widgets.settings

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IFeedSettings : MvpView
