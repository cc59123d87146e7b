/*
 * Moxy view contract for the modal dialog, which declares no commands.
 */
package info.raldevex.ko.presentation.main.modals

import moxy.MvpView

interface IModalDialogView : MvpView {
}
