/*
 * Acts as the view for a presenter in Moxy's MVP setup. Each call becomes a command object that is
 * recorded according to its strategy and then forwarded to every attached view. When a view
 * attaches later, Moxy replays the recorded commands, so the screen is restored without the
 * presenter calling again. Every method follows one order: build the command, let the queue record
 * it, return early if no view is attached, deliver it, then let the strategy act after delivery.
 * Commands are inner classes that hold the call's arguments and repeat the call in apply.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.PaymentDTO
import info.raldevex.ko.data.model.rest.jkh.UnPaymentGroup
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.jkh.IJkhView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

// Name follows Moxy's generated view state convention, which Moxy resolves by name
class `IUnpaymentAccountsView$$State` : MvpViewState<IUnpaymentAccountsView>(),
    IUnpaymentAccountsView {
    override fun showUnPaymentData(address: JkhAddress?, allMoney: Float, bankCommission: Long) {
        // The command captures the arguments so the exact call can be replayed. For example,
        // (address, 1250.5f, 30L) reaches a later view unchanged.
        val command = ShowUnPaymentDataCommand(address, allMoney, bankCommission)

        // Recording happens before the view check so the call survives when no view is attached.
        // Under AddToEndSingleStrategy, any earlier ShowUnPaymentDataCommand is dropped from the
        // queue and this one is added at the end.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here, but the command stays queued and is applied
        // when a view attaches.
        if (hasNotView()) return

        // Several views can be attached at once, and each one receives the same call.
        views.forEach { view ->
            view.showUnPaymentData(address, allMoney, bankCommission)
        }
        // Lets the strategy act after delivery. AddToEndSingleStrategy leaves the queue unchanged,
        // so the command remains for replay.
        viewCommands.afterApply(command)
    }

    override fun enableConnectBtn(enable: Boolean) {
        // Example: enableConnectBtn(false) then enableConnectBtn(true) while detached leaves only
        // the true command. A new view therefore sees the button enabled.
        val command = EnableConnectBtnCommand(enable)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.enableConnectBtn(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showProcessing and showLoadingProgress use separate command classes. Each keeps its own
     * latest value in the queue, and neither replaces the other.
     */
    override fun showProcessing(show: Boolean) {
        val command = ShowProcessingCommand(show)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProcessing(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest call is kept, so an attaching view receives this web screen request again until a
     * later showPayWebScreen replaces it.
     */
    override fun showPayWebScreen(address: JkhAddress, data: PaymentDTO) {
        val command = ShowPayWebScreenCommand(address, data)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showPayWebScreen(address, data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries raw HTML together with the payment data. Only the most recent pair is kept for
     * replay.
     */
    override fun showPayVerifyWebScreen(html: String, data: PaymentDTO) {
        val command = ShowPayVerifyWebScreenCommand(html, data)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showPayVerifyWebScreen(html, data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike openSberApp and openSbpDialog, this request is recorded, so a view attaching later
     * still receives the last requested sum.
     */
    override fun getGooglePayToken(sum: Double) {
        val command = GetGooglePayTokenCommand(sum)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.getGooglePayToken(sum)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is recorded like the others, so the last closeSuccess is also replayed to a view that
     * attaches afterwards.
     */
    override fun closeSuccess() {
        val command = CloseSuccessCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.closeSuccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest failure message is kept, because an earlier closeFail command is replaced.
     */
    override fun closeFail(message: String) {
        val command = CloseFailCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.closeFail(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command stores the list reference it was given, and the whole list is delivered again on
     * replay.
     */
    override fun setGroups(groupList: List<UnPaymentGroup>) {
        val command = SetGroupsCommand(groupList)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setGroups(groupList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy records nothing, so this call reaches only views attached at this moment. With
     * no view, the method returns and the invoice id is not delivered later.
     */
    override fun openSberApp(invoiceId: String) {
        val command = OpenSberAppCommand(invoiceId)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSberApp(invoiceId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This follows the same one-shot rule as openSberApp: a link sent while no view is attached is
     * dropped.
     */
    override fun openSbpDialog(link: String) {
        val command = OpenSbpDialogCommand(link)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSbpDialog(link)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The last value passed here is what a reattached view shows, independently of showProcessing.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last error message survives in the queue for replay.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each onboarding method has its own command class. Showing the dialog and hiding the address
     * therefore never replace each other's queued command.
     */
    override fun showOnboardDialog(onboardModel: OnboardModel) {
        val command = ShowOnboardDialogCommand(onboardModel)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOnboardDialog(onboardModel)
        }
        viewCommands.afterApply(command)
    }

    override fun showOnboardHideAddress(onboardModel: OnboardModel) {
        val command = ShowOnboardHideAddressCommand(onboardModel)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOnboardHideAddress(onboardModel)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments. Repeated calls collapse into one queued command, so a reattached view
     * updates once.
     */
    override fun updateView() {
        val command = UpdateViewCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Inherited from IJkhView and recorded with AddToEndSingleStrategy like this view's own
     * methods. chosenAddressPosition is passed through with no range check here.
     */
    override fun showAddressListDialog(
        addresses: List<JkhAddress>,
        chosenAddressPosition: Int
    ) {
        val command = ShowAddressListDialogCommand(
            addresses, chosenAddressPosition
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAddressListDialog(addresses, chosenAddressPosition)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Also inherited from IJkhView. The last placeholder state set here is the one restored on
     * replay.
     */
    override fun setPlaceholderState(state: IJkhView.PlaceholderState) {
        val command = SetPlaceholderStateCommand(state)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPlaceholderState(state)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command holds the call's arguments as read-only properties. The string tag names the
     * method, and the strategy class decides how the queue treats the command.
     */
    inner class ShowUnPaymentDataCommand(val address: JkhAddress?,
                                         val allMoney: Float,
                                         val bankCommission: Long
                                         ) :
        ViewCommand<IUnpaymentAccountsView>(
            "showUnPaymentData", AddToEndSingleStrategy::class.java
        )
    {
        /**
         * Replay repeats the original call with the stored arguments on the given view.
         */
        override fun apply(view: IUnpaymentAccountsView) {
            view.showUnPaymentData(address, allMoney, bankCommission)
        }
    }

    inner class EnableConnectBtnCommand(val enable: Boolean) :
        ViewCommand<IUnpaymentAccountsView>(
            "enableConnectBtn", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.enableConnectBtn(enable)
        }
    }

    inner class ShowProcessingCommand(val show: Boolean) :
        ViewCommand<IUnpaymentAccountsView>(
            "showProcessing", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.showProcessing(show)
        }
    }

    inner class ShowPayWebScreenCommand(val address: JkhAddress, val data: PaymentDTO) :
        ViewCommand<IUnpaymentAccountsView>(
            "showPayWebScreen", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.showPayWebScreen(address, data)
        }
    }

    inner class ShowPayVerifyWebScreenCommand(val html: String, val data: PaymentDTO) :
        ViewCommand<IUnpaymentAccountsView>(
            "showPayVerifyWebScreen", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.showPayVerifyWebScreen(html, data)
        }
    }

    inner class GetGooglePayTokenCommand(val sum: Double) :
        ViewCommand<IUnpaymentAccountsView>(
            "getGooglePayToken", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IUnpaymentAccountsView) {
            view.getGooglePayToken(sum)
        }
    }

    /**
     * Has no fields, so a later instance differs from an earlier one only in position. Under
     * AddToEndSingleStrategy the later one replaces the earlier.
     */
    inner class CloseSuccessCommand :
        ViewCommand<IUnpaymentAccountsView>(
            "closeSuccess", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.closeSuccess()
        }
    }

    inner class CloseFailCommand(val message: String) :
        ViewCommand<IUnpaymentAccountsView>(
            "closeFail", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.closeFail(message)
        }
    }

    inner class SetGroupsCommand(val groupList: List<UnPaymentGroup>) :
        ViewCommand<IUnpaymentAccountsView>(
            "setGroups", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.setGroups(groupList)
        }
    }

    /**
     * The strategy class passed here is what the queue uses for this command. It matches the
     * SkipStrategy annotation on openSberApp in the interface.
     */
    inner class OpenSberAppCommand(val invoiceId: String) :
        ViewCommand<IUnpaymentAccountsView>(
            "openSberApp", SkipStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.openSberApp(invoiceId)
        }
    }

    /**
     * Uses SkipStrategy as well, so this command is never stored in the queue.
     */
    inner class OpenSbpDialogCommand(val link: String) :
        ViewCommand<IUnpaymentAccountsView>(
            "openSbpDialog", SkipStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.openSbpDialog(link)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IUnpaymentAccountsView>(
            "showLoadingProgress", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<IUnpaymentAccountsView>(
            "showError", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.showError(message)
        }
    }

    inner class ShowOnboardDialogCommand(val onboardModel: OnboardModel) :
        ViewCommand<IUnpaymentAccountsView>(
            "showOnboardDialog", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.showOnboardDialog(onboardModel)
        }
    }

    inner class ShowOnboardHideAddressCommand(val onboardModel: OnboardModel) :
        ViewCommand<IUnpaymentAccountsView>(
            "showOnboardHideAddress", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.showOnboardHideAddress(onboardModel)
        }
    }

    inner class UpdateViewCommand :
        ViewCommand<IUnpaymentAccountsView>(
            "updateView", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.updateView()
        }
    }

    /**
     * Stores both the list and the chosen index so that replay restores the same selection.
     */
    inner class ShowAddressListDialogCommand(
        val addresses: List<JkhAddress>,
        val chosenAddressPosition: Int
    ) :
        ViewCommand<IUnpaymentAccountsView>(
            "showAddressListDialog", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.showAddressListDialog(addresses, chosenAddressPosition)
        }
    }

    /**
     * The placeholder state is kept as given and re-applied unchanged.
     */
    inner class SetPlaceholderStateCommand(
        val state: IJkhView.PlaceholderState
    ) :
        ViewCommand<IUnpaymentAccountsView>(
            "setPlaceholderState", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(view: IUnpaymentAccountsView) {
            view.setPlaceholderState(state)
        }
    }

}
