/*
 * Gives Moxy a new IModalDialogView$$State for ModalDialogPresenter on each call.
 */
package info.raldevex.ko.presentation.main.modals

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ModalDialogPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IModalDialogView$$State`()

}
