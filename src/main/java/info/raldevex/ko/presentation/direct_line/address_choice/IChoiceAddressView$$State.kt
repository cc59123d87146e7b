/*
 * Records each IChoiceAddressView call as a Moxy ViewCommand, so the presenter can call the view
 * whether or not one is attached. Each override first builds a command and passes it to
 * viewCommands.beforeApply. There the command's strategy decides whether it joins the queue that
 * is replayed when a view attaches. The override then forwards the call to every attached view and
 * finally calls afterApply. If no view is attached, the method returns right after beforeApply, so
 * only queued commands reach a view later.
 */
package info.raldevex.ko.presentation.direct_line.address_choice

import info.raldevex.ko.data.model.rest.AddressEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IChoiceAddressView$$State` : MvpViewState<IChoiceAddressView>(), IChoiceAddressView {

    /**
     * Order matters here: beforeApply must run before the hasNotView check. That way a call made
     * while detached is still recorded under AddToEndStrategy and replayed on attach. In that case
     * afterApply is never reached.
     */
    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.stopRefreshing()
        }
        viewCommands.afterApply(command)
    }


    override fun setToolbarTitle(title: String) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setToolbarTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the title so replay can repeat the call. AddToEndStrategy keeps every title call in
     * order, so on reattach each queued title is applied in turn and the last one wins.
     */
    inner class SetToolbarTitleCommand(
        val title: String
    ) : ViewCommand<IChoiceAddressView>(
        "setToolbarTitle",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.setToolbarTitle(title)
        }
    }

    inner class StopRefreshingCommand : ViewCommand<IChoiceAddressView>(
        "stopRefreshing",
        AddToEndStrategy::class.java
    ) {

        /**
         * Runs during replay as well as for direct commands; the ?. call turns a null view into a
         * no-op.
         */
        override fun apply(view: IChoiceAddressView?) {
            view?.stopRefreshing()
        }
    }

    override fun setData(dataSet: List<AddressEntity>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setData(dataSet)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy empties the whole queue before adding this command. A view attached
     * after setData therefore replays only this list and the calls made after it. Earlier items,
     * scrolls, titles and hide calls are dropped.
     */
    inner class SetDataCommand(
        val dataSet: List<AddressEntity>
    ) : ViewCommand<IChoiceAddressView>(
        "setData",
        SingleStateStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.setData(dataSet)
        }
    }


    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.clearData()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Also uses SingleStateStrategy, so clearing wipes every queued command. A view attached
     * afterwards starts from this clearData plus whatever comes later.
     */
    inner class ClearDataCommand : ViewCommand<IChoiceAddressView>(
        "clearData",
        SingleStateStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.clearData()
        }
    }

    override fun addToData(otherData: List<AddressEntity>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addToData(otherData)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndStrategy, so each appended page is replayed in order after the most
     * recent setData or clearData.
     */
    inner class AddToDataCommand(
        val otherData: List<AddressEntity>
    ) : ViewCommand<IChoiceAddressView> (
        "addToData",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.addToData(otherData)
        }
    }

    override fun addItem(item: AddressEntity) {
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addItem(item)
        }
        viewCommands.afterApply(command)
    }

    inner class AddItemCommand(
        val item: AddressEntity
    ) : ViewCommand<IChoiceAddressView> (
        "addItem",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.addItem(item)
        }
    }

    /**
     * The position is forwarded unchanged, with no range check here. Any bounds handling is left
     * to the view.
     */
    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.scrollToPosition(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replayed at its place in the queue, after the item commands recorded before it. The position
     * therefore refers to the list as it stood when the call was made.
     */
    inner class ScrollToPositionCommand(
        val position: Int
    ) : ViewCommand<IChoiceAddressView> (
        "scrollToPosition",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.scrollToPosition(position)
        }
    }

    override fun updateItemView(item: AddressEntity, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.updateItemView(item, payload)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The payload is nullable and passed through as given, both now and on replay.
     */
    inner class UpdateItemViewCommand(
        val item: AddressEntity,
        val payload: String?
    ) : ViewCommand<IChoiceAddressView> (
        "updateItemView",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.updateItemView(item, payload)
        }
    }

    override fun showPopUp(text: String) {
        val command = ShowPopUpCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showPopUp(text)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPopUpCommand(
        val text: String
    ) : ViewCommand<IChoiceAddressView> (
        "showPopUp",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.showPopUp(text)
        }
    }

    override fun removeItem(item: AddressEntity) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.removeItem(item)
        }
        viewCommands.afterApply(command)
    }

    inner class RemoveItemCommand(
        val item: AddressEntity
    ) : ViewCommand<IChoiceAddressView> (
        "removeItem",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.removeItem(item)
        }
    }

    /**
     * Like scrollToPosition, the index is forwarded without checking, and it is replayed in queue
     * order.
     */
    override fun invalidateByIndex(index: Int) {
        val command = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.invalidateByIndex(index)
        }
        viewCommands.afterApply(command)
    }

    inner class InvalidateByIndexCommand(
        val index: Int
    ) : ViewCommand<IChoiceAddressView> (
        "invalidateByIndex",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.invalidateByIndex(index)
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IChoiceAddressView>(
        "showLoadingProgress",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.showLoadingProgress(show)
        }
    }

    /**
     * Toasts go straight to attached views and are never stored for replay.
     */
    override fun showToast(messageStringResId: Int) {
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showToast(messageStringResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never adds this command to the queue. A toast raised while no view is attached
     * is lost and is not shown again on reattach.
     */
    inner class ShowToastCommand(
        val messageStringResId: Int
    ) : ViewCommand<IChoiceAddressView>(
        "showToast",
        SkipStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.showToast(messageStringResId)
        }
    }

    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Overload for a message text. It shares the showToast tag and SkipStrategy with the
     * resource-id variant but needs its own class for the String? argument.
     */
    inner class ShowToast1Command(
        val message: String?
    ) : ViewCommand<IChoiceAddressView>(
        "showToast",
        SkipStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.showToast(message)
        }
    }

    override fun showErrorActionView(message: String?, action: () -> Unit) {
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showErrorActionView(message, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing, so the action lambda only reaches views attached at call time
     * and is not held by the queue.
     */
    inner class ShowErrorActionViewCommand(
        val message: String?,
        val action: () -> Unit
    ) : ViewCommand<IChoiceAddressView>(
        "showErrorActionView",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IChoiceAddressView?) {
            view?.showErrorActionView(message, action)
        }
    }

    override fun hideErrorActionView() {
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.hideErrorActionView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showErrorActionView, this command is queued with AddToEndStrategy. A reattached view
     * can therefore replay a hide with no matching show before it.
     */
    inner class HideErrorActionViewCommand : ViewCommand<IChoiceAddressView>(
        "hideErrorActionView",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.hideErrorActionView()
        }
    }

    override fun showError(messageStringResId: Int) {
        val command = ShowErrorCommand(messageStringResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showError(messageStringResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The field is named message but holds the string resource id passed to showError(Int).
     */
    inner class ShowErrorCommand(
        val message: Int
    ) : ViewCommand<IChoiceAddressView>(
        "showError",
        SkipStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * String variant of showError, also skipped. A null or text error raised while detached is
     * dropped rather than replayed.
     */
    inner class ShowError1Command(
        val message: String?
    ) : ViewCommand<IChoiceAddressView>(
        "showError",
        SkipStrategy::class.java
    ) {

        override fun apply(view: IChoiceAddressView?) {
            view?.showError(message)
        }
    }
}
