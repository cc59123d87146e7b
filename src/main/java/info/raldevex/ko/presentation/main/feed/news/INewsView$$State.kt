/*
 * Moxy view-state proxy for the news screen: each call on INewsView is wrapped in a ViewCommand,
 * recorded in the viewCommands queue according to its strategy, forwarded to every attached view,
 * and then handed back to the queue. The queue lets a view that attaches later, for example after
 * a configuration change, receive the state again. AddToEndStrategy commands are appended and
 * replayed, SingleStateStrategy commands replace the whole queue, and SkipStrategy commands are
 * not kept, so they reach only views attached at the moment of the call. Every method follows the
 * same order: beforeApply, view check, dispatch, afterApply.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.net.Uri

import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.main.feed.models.News

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements INewsView itself so a presenter can call it as if it were the view; views holds the
 * currently attached views and may be empty.
 */
class `INewsView$$State` : MvpViewState<INewsView>(), INewsView {

    /**
     * Shows the pattern every method repeats: the command is built first so the queue sees it even
     * when no view is attached.
     */
    override fun setNewsData(dataSet: List<News>) {
        val command = SetNewsDataCommand(dataSet)
        // beforeApply lets the strategy store the command before delivery; because it runs ahead
        // of the view check, an AddToEnd command like this one is kept while the screen is
        // detached and is replayed when a view attaches.
        viewCommands.beforeApply(command)

        // With no attached view nothing is dispatched and afterApply is skipped, so the queue
        // stays as beforeApply left it.
        if (hasNotView()) return

        // Attached views get the direct call, not command.apply; apply is used only when the queue
        // replays to a newly attached view.
        views.forEach { view -> view.setNewsData(dataSet) }

        // afterApply runs after delivery so the strategy can drop or adjust the command once it
        // has been shown.
        viewCommands.afterApply(command)
    }

    /**
     * The list is stored without a copy, so a replay hands the view whatever that list holds at
     * replay time.
     */
    inner class SetNewsDataCommand(val dataSet: List<News>) : ViewCommand<INewsView>("setNewsData", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.setNewsData(dataSet)
        }
    }

    /**
     * Under AddToEndStrategy every batch is queued in order, so a reattached view replays the
     * initial setNewsData and then each appended batch in turn.
     */
    override fun addNewsToData(otherData: List<News>) {
        val command = AddNewsToDataCommand(otherData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.addNewsToData(otherData) }

        viewCommands.afterApply(command)
    }

    inner class AddNewsToDataCommand(val otherData: List<News>) : ViewCommand<INewsView>("addNewsToData", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.addNewsToData(otherData)
        }
    }

    /**
     * SkipStrategy: the referral pop-up reaches only views attached right now; if none is
     * attached, the call is lost rather than shown later.
     */
    override fun showReferralPopUp(onboardModel: OnboardModel) {
        val command = ShowReferralPopUpCommand(onboardModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showReferralPopUp(onboardModel) }

        viewCommands.afterApply(command)
    }

    inner class ShowReferralPopUpCommand(val onboardModel: OnboardModel) : ViewCommand<INewsView>("showReferralPopUp", SkipStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.showReferralPopUp(onboardModel)
        }
    }

    /**
     * showRefreshing and stopRefreshing are both AddToEnd, so a replay runs them in call order and
     * the view ends in whichever state came last.
     */
    override fun showRefreshing() {
        val command = ShowRefreshingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showRefreshing() }

        viewCommands.afterApply(command)
    }

    inner class ShowRefreshingCommand : ViewCommand<INewsView>("showRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.showRefreshing()
        }
    }

    /**
     * filters may be null; the null is stored and replayed unchanged.
     */
    override fun setFilters(filters: ArrayList<ContentFilter>?) {
        val command = SetFiltersCommand(filters)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setFilters(filters) }

        viewCommands.afterApply(command)
    }

    inner class SetFiltersCommand(val filters: ArrayList<ContentFilter>?) : ViewCommand<INewsView>("setFilters", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.setFilters(filters)
        }
    }

    /**
     * SkipStrategy means the share chooser is not reopened on reattach; shareObject is passed
     * through untouched.
     */
    override fun showShareAppChooser(uri: Uri?, text: String?, link: String?, shareObject: Any?) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showShareAppChooser(uri, text, link, shareObject) }

        viewCommands.afterApply(command)
    }

    inner class ShowShareAppChooserCommand(val uri: Uri?, val text: String?, val link: String?, val shareObject: Any?) : ViewCommand<INewsView>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }
    }

    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.stopRefreshing() }

        viewCommands.afterApply(command)
    }

    inner class StopRefreshingCommand : ViewCommand<INewsView>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.stopRefreshing()
        }
    }

    override fun setData(dataSet: List<News>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.setData(dataSet) }

        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy: this call clears every queued command, so after it only setData and any
     * later commands are replayed.
     */
    inner class SetDataCommand(val dataSet: List<News>) : ViewCommand<INewsView>("setData", SingleStateStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.setData(dataSet)
        }
    }

    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.clearData() }

        viewCommands.afterApply(command)
    }

    /**
     * Also SingleStateStrategy, so a clear wipes the queue and earlier data or scroll commands are
     * no longer replayed.
     */
    inner class ClearDataCommand : ViewCommand<INewsView>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.clearData()
        }
    }

    /**
     * addToData and addItem are appended to the queue, so after a setData a replay runs setData
     * and then every addition in call order.
     */
    override fun addToData(otherData: List<News>) {
        val command = AddToDataCommand(otherData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.addToData(otherData) }

        viewCommands.afterApply(command)
    }

    inner class AddToDataCommand(val otherData: List<News>) : ViewCommand<INewsView>("addToData", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.addToData(otherData)
        }
    }

    override fun addItem(item: News) {
        val command = AddItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.addItem(item) }

        viewCommands.afterApply(command)
    }

    inner class AddItemCommand(val item: News) : ViewCommand<INewsView>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.addItem(item)
        }
    }

    /**
     * Every queued position is replayed in order, so a reattached view ends at the last one
     * requested.
     */
    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.scrollToPosition(position) }

        viewCommands.afterApply(command)
    }

    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<INewsView>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.scrollToPosition(position)
        }
    }

    /**
     * payload may be null and is passed through as is; each update is queued, so a replay repeats
     * all of them.
     */
    override fun updateItemView(item: News, payload: String?) {
        val command = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.updateItemView(item, payload) }

        viewCommands.afterApply(command)
    }

    inner class UpdateItemViewCommand(val item: News, val payload: String?) : ViewCommand<INewsView>("updateItemView", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.updateItemView(item, payload)
        }
    }

    /**
     * Unlike showReferralPopUp this is AddToEnd, so the text is shown again each time a view
     * reattaches while the command stays queued.
     */
    override fun showPopUp(text: String) {
        val command = ShowPopUpCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showPopUp(text) }

        viewCommands.afterApply(command)
    }

    inner class ShowPopUpCommand(val text: String) : ViewCommand<INewsView>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.showPopUp(text)
        }
    }

    /**
     * removeItem and invalidateByIndex are queued in order; the index is a position at call time,
     * so a replay needs the earlier commands to have rebuilt the same list first.
     */
    override fun removeItem(item: News) {
        val command = RemoveItemCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.removeItem(item) }

        viewCommands.afterApply(command)
    }

    inner class RemoveItemCommand(val item: News) : ViewCommand<INewsView>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.removeItem(item)
        }
    }

    override fun invalidateByIndex(index: Int) {
        val command = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.invalidateByIndex(index) }

        viewCommands.afterApply(command)
    }

    inner class InvalidateByIndexCommand(val index: Int) : ViewCommand<INewsView>("invalidateByIndex", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.invalidateByIndex(index)
        }
    }

    /**
     * Each true or false call is queued, and a replay applies them in order so the last value
     * wins.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showLoadingProgress(show) }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<INewsView>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * The resource-id and String overloads share the tag "showToast"; the 1 suffix in
     * ShowToast1Command only separates the two classes. Both use SkipStrategy, so a toast is never
     * replayed.
     */
    override fun showToast(messageStringResId: Int) {
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showToast(messageStringResId) }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val messageStringResId: Int) : ViewCommand<INewsView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.showToast(messageStringResId)
        }
    }

    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showToast(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val message: String?) : ViewCommand<INewsView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.showToast(message)
        }
    }

    /**
     * The command holds the action lambda, but under SkipStrategy it reaches only attached views
     * and is not kept for later.
     */
    override fun showErrorActionView(message: String?, action: () -> Unit) {
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showErrorActionView(message, action) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) : ViewCommand<INewsView>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.showErrorActionView(message, action)
        }
    }

    /**
     * hideErrorActionView is AddToEnd while showErrorActionView is Skip, so on reattach the hide
     * is replayed but the matching show is not.
     */
    override fun hideErrorActionView() {
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideErrorActionView() }

        viewCommands.afterApply(command)
    }

    inner class HideErrorActionViewCommand : ViewCommand<INewsView>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.hideErrorActionView()
        }
    }

    /**
     * Like showToast, the Int and String showError overloads share the "showError" tag and are
     * both skipped when no view is attached.
     */
    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: Int) : ViewCommand<INewsView>("showError", SkipStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showError(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowError1Command(val message: String?) : ViewCommand<INewsView>("showError", SkipStrategy::class.java) {
        override fun apply(view: INewsView) {
            view.showError(message)
        }
    }
}
