/*
 * Supplies Moxy with a fresh ICardHolderView$$State for CardHolderPresenter's view commands.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CardHolderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ICardHolderView$$State`()
}
