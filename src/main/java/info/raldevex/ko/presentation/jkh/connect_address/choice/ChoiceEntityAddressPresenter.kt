package info.raldevex.ko.presentation.jkh.connect_address.choice

import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.tools.ABasePresenter

@InjectViewState
class ChoiceEntityAddressPresenter  @Inject constructor(
    private val repository: IJkhRepository
) : ABasePresenter<IChoiceEntityAddressView>() {

    /**
     * Shows the spinner, then fetches entities for typeLaunch and entityId; the spinner is hidden
     * when a non-null list arrives or when the error toast is shown.
     */
    fun loadEntities(typeLaunch: Int, entityId: Int) {
        viewState.wait(true)
        repository.getJkhEntityList(SubRX { entities, err ->
            when {
                entities != null -> {
                    viewState.wait(false)
                    viewState.setAddresses(entities)
                }

                // retry gets a block that reruns the same request; the error toast shows only when
                // retry returns false.
                !retry(err) { loadEntities(typeLaunch, entityId) } -> {
                    viewState.wait(false)
                    viewState.toast(ErrorProcessor.getMessage(err))
                }
            }
        }, typeLaunch, entityId)
    }
}
