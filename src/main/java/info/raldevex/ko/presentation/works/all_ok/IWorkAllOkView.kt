/*
 * Marker view contract for WorkAllOkActivity: it adds no methods to IView and queues its commands
 * with AddToEndStrategy.
 */
package info.raldevex.ko.presentation.works.all_ok

import info.raldevex.ko.presentation.common.moxymvp.IView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IWorkAllOkView : IView
