/*
 * Moxy view contract for the header widget, which declares no commands.
 */
package info.raldevex.ko.presentation.design.feed.widgets.header

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IHeaderView : MvpView
