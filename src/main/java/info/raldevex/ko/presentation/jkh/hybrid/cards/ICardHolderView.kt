/*
 * Lists the commands the card-holder screen receives. AddToEnd calls are replayed on reattach,
 * while @Skip calls are dropped when no view is attached.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards

import info.raldevex.ko.data.model.hybrid.PayCardBind
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.Skip

@AddToEnd
interface ICardHolderView : MvpView {

    fun wait(state: Boolean)

    fun setBinds(binds: List<PayCardBind>)

    fun toast(message: String)

    @Skip
    fun onSelected()

    @Skip
    fun remove(card: PayCardBind)
}
