/*
 * Extends the list view contract with a stop-refreshing command, queued with AddToEndStrategy.
 */
package info.raldevex.ko.presentation.common.moxymvp.lists

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IStopPullRefresh<D : Any> : IListView<D> {
    fun stopRefreshing()
}
