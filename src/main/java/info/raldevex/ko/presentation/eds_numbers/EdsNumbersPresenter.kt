/*
 * Loads the emergency service list from the repository and reports it, or an error, to the screen
 * through the view state.
 */
package info.raldevex.ko.presentation.eds_numbers

import info.raldevex.ko.data.model.rest.eds.EmergencyService
import info.raldevex.ko.domain.repository.eds_numbers.IEdsNumbersRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class EdsNumbersPresenter @Inject constructor(val repository: IEdsNumbersRepository) : ABasePresenter<IEdsNumbersView>() {

    fun loadNumbersList() {
        // The indicator is turned on before the request. Each outcome branch below turns it off
        // before it delivers data or an error.
        viewState.wait(true)
        repository.getEdsList(SubRX { result: List<EmergencyService>?, e: Throwable? ->
            result?.let {
                viewState.wait(false)
                viewState.initEmergencyServices(it)
            }

            // The two branches are checked separately, so a callback that carries both a result
            // and an error runs both.
            e?.let {
                logStackTrace(it)
                viewState.wait(false)
                viewState.showError(errorProcessing(it))
            }

        })
    }
}
