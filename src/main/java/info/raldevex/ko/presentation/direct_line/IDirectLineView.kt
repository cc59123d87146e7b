/*
 * Declares the direct line screen commands, close and wait, each replayed only as its latest call.
 */
package info.raldevex.ko.presentation.direct_line

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IDirectLineView : MvpView {
    fun close()
    fun wait(state: Boolean)
}
