/*
 * Commands the presenter sends to the EDS list screen. The class-level AddToEndStrategy makes both
 * methods declared here queue and replay.
 */
package info.raldevex.ko.presentation.eds_numbers

import info.raldevex.ko.data.model.rest.eds.EmergencyService
import info.raldevex.ko.presentation.common.moxymvp.IView

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IEdsNumbersView : IView {

    fun initEmergencyServices(dataSet: List<EmergencyService>)

    fun wait(state: Boolean)
}
