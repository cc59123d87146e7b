/*
 * Moxy view contract for list screens, whose commands are queued with AddToEndStrategy and
 * replayed when a view reattaches.
 */
package info.raldevex.ko.presentation.common.moxymvp.lists

import info.raldevex.ko.presentation.common.moxymvp.IView

import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IListView<D : Any> : IView {

    /**
     * Clears the queued commands and keeps only this one, so a reattached view starts from the
     * latest full list.
     */
    @StateStrategyType(SingleStateStrategy::class)
    fun setData(dataSet: List<D>)

    @StateStrategyType(SingleStateStrategy::class)
    fun clearData()

    fun addToData(otherData: List<D>)

    fun addItem(item: D)

    fun removeItem(item: D)

    fun updateItemView(item: D, payload: String? = null)

    fun scrollToPosition(position: Int)

    fun invalidateByIndex(index: Int)

    fun showPopUp(text: String)

}
