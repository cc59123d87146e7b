/*
 * Presenter for the modal dialog. It forwards a form's chosen or close action to
 * ModalFormRepository and keeps no state of its own.
 */
package info.raldevex.ko.presentation.main.modals

import info.raldevex.ko.data.model.rest.modals.ModalAction
import info.raldevex.ko.data.model.rest.modals.ModalForm
import info.raldevex.ko.domain.repository.modals.ModalFormRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class ModalDialogPresenter @Inject constructor(
    private val repository: ModalFormRepository
): ABasePresenter<IModalDialogView>() {

    fun sendModalAction(form: ModalForm, action: ModalAction) {
        // Errors are only logged, and the result is not passed to the view.
        repository.sendModalAction(SubRX { _, e ->
            e.logStackTrace()
        }, form, action)
    }

}
