/*
 * Empty view state for IModalDialogView, which declares no view commands.
 */
package info.raldevex.ko.presentation.main.modals

import moxy.viewstate.MvpViewState

open class `IModalDialogView$$State` : MvpViewState<IModalDialogView>(), IModalDialogView {
}
