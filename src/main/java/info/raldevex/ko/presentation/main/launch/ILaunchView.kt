/*
 * Commands the launch presenter sends to its screen. With AddToEndStrategy, wait, toast and
 * statistics calls are kept for replay to a reattached view; the two navigation calls use
 * SkipStrategy and are not kept.
 */
package info.raldevex.ko.presentation.main.launch

import info.raldevex.ko.data.model.database.Statistics

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface ILaunchView : MvpView {

    fun wait(show: Boolean)

    fun toast(message: String)

    fun setStatistics(statistics: Statistics)

    @StateStrategyType(SkipStrategy::class)
    fun goToMainScreen()

    @StateStrategyType(SkipStrategy::class)
    fun goToAuthScreen()
}
