/*
 * Declares the root JKH screen contract. Methods default to AddToEndStrategy, so their commands
 * replay on reattach, while showConfirmAddress is delivered only once.
 */
package info.raldevex.ko.presentation.jkh.root

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.presentation.common.moxymvp.IView

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IRootJkhScreenView : IView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmAddress(address: JkhAddress)

    fun refresh(state: Boolean)
}
