/*
 * Declares what a presenter can ask the unpaid-accounts screen to do, from showing data to
 * starting each payment flow. By default Moxy keeps only the latest call of each method and
 * replays it to a view that attaches later.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.UnPaymentGroup
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.jkh.IJkhView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IUnpaymentAccountsView : IJkhView {

    fun showUnPaymentData(address: JkhAddress?, allMoney: Float, bankCommission: Long)

    fun enableConnectBtn(enable: Boolean)

    fun showProcessing(show: Boolean)

    fun showPayWebScreen(address: JkhAddress, data: PaymentDTO)

    fun showPayVerifyWebScreen(html: String, data: PaymentDTO)

    fun getGooglePayToken(sum: Double)

    fun closeSuccess()

    fun closeFail(message: String)

    fun setGroups(groupList: List<UnPaymentGroup>)

    /**
     * This is a one-shot action that Moxy does not store. If no view is attached when it is
     * called, it is lost instead of replayed. The same holds for openSbpDialog.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openSberApp(invoiceId: String)

    @StateStrategyType(SkipStrategy::class)
    fun openSbpDialog(link: String)

    fun showLoadingProgress(show: Boolean)

    fun showError(message: String)

    fun showOnboardDialog(onboardModel: OnboardModel)

    fun showOnboardHideAddress(onboardModel: OnboardModel)

    fun updateView()
}
