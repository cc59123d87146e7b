/*
 * The payment screen accepts loading a URL or raw HTML and closing with success or a failure
 * message; these four commands are queued with AddToEndStrategy.
 */
package info.raldevex.ko.presentation.jkh.payment

import info.raldevex.ko.presentation.common.moxymvp.IView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndStrategy::class)
interface IPaymentJkhScreenView : IView {
    fun loadUrl(url: String)
    fun loadHTMLPage(html: String)
    fun closeSuccess()
    fun closeFail(message: String)
}
