package info.raldevex.ko.presentation.jkh.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider and the view state by their generated class names
class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new generated view state for each presenter instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentJkhScreenView$$State`()
    }
}
