/*
 * Loads, selects and removes the user's saved payment card bindings and reports progress to
 * ICardHolderView. Each action runs in its own coroutine started through App.launch and sends its
 * result to the view through viewState. The loading indicator is turned on before the repository
 * call and turned off once it ends. If a call throws, it is first offered to retry with a lambda
 * that restarts the same action. Only when retry returns false does the presenter clear the
 * indicator and show the error text from ErrorProcessor.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards

import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.stats.StatHelper
import kotlinx.coroutines.Job
import moxy.InjectViewState
import soft.eac.appmvptemplate.tools.ABasePresenter
import javax.inject.Inject

@InjectViewState
class CardHolderPresenter @Inject constructor(
    private val repository: IJkhRepository
) : ABasePresenter<ICardHolderView>() {

    override fun onFirstViewAttach() {
        // Fetches the card list once, when Moxy first attaches a view; later reattaches replay the
        // queued commands instead of reloading.
        loadPayBinds()
    }

    fun loadPayBinds(): Job = App.launch {
        viewState.wait(true)
        try {
            val list = repository.loadPayBinds()
            // Only bindings whose payTypeId is PAY_METHOD_E_HYBRID reach the view; the others are
            // dropped.
            val atmBinds = list.filter { it.payTypeId == PaymentMethod.PAY_METHOD_E_HYBRID }
            viewState.setBinds(atmBinds)
            viewState.wait(false)
        } catch (e: Throwable) {
            if (!retry(e) { loadPayBinds() }) {
                viewState.wait(false)
                viewState.toast(ErrorProcessor.getMessage(e))
            }
        }
    }

    fun select(data: PayCardBind): Job = App.launch {
        viewState.wait(true)
        try {
            // A false result from the repository is a rejected selection, not an exception, so it
            // gets its own toast and no retry.
            if (repository.selectPayBind(data.bindingId)) {
                viewState.toast("Вырбор сохранён успешно")
                viewState.onSelected()
            } else {
                viewState.toast("Зарегистрировать выбор не удалось")
            }
            viewState.wait(false)
        } catch (e: Throwable) {
            if (!retry(e) { select(data) }) {
                viewState.wait(false)
                viewState.toast(ErrorProcessor.getMessage(e))
            }
        }
    }

    fun remove(data: PayCardBind): Job = App.launch {
        // The card leaves the view before the server call, so the list updates at once. A failed
        // call only shows a toast.
        viewState.remove(data)
        try {
            repository.removePayBind(data.bindingId)
            StatHelper.logStat("Удалил привязанную карту")
        } catch (e: Throwable) {
            if (!retry(e) { remove(data) }) viewState.toast(ErrorProcessor.getMessage(e))
        }
    }
}
