/*
 * Keeps the news list view calls so they reach every attached view and can be replayed to a view
 * that attaches later. Each overridden method wraps its arguments in a command object, lets that
 * command's strategy update the stored queue, forwards the call to each current view, then lets
 * the strategy act again. The inner command classes hold the arguments and, in apply, repeat the
 * same call on a given view during replay. The strategy class given to each command decides
 * whether it is appended to the queue, replaces the whole queue, or is never stored.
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
 * Implements the view interface itself, so a presenter can call it as if it were the view; the
 * base class supplies the views set and the viewCommands queue used below.
 */
class `INewsListView$$State` : MvpViewState<INewsListView>(), INewsListView {
    override fun showRefreshing() {
        val viewCommand = ShowRefreshingCommand()
        // beforeApply runs before the no-view check so the queue is updated even while detached;
        // with AddToEndStrategy this command is appended and later replayed on attach.
        viewCommands.beforeApply(viewCommand)

        // With no attached view the call ends here; the command survives only if its strategy
        // stored it in beforeApply.
        if (hasNotView()) return

        // Every attached view gets the call directly; views already attached are not sent the
        // stored queue again.
        views.forEach {
            it.showRefreshing()
        }

        // afterApply lets the strategy act on the queue once the views have the call; the early
        // return above bypasses it, so a strategy that removes commands here leaves them queued
        // for the next view.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The filter list may be null; the command keeps the same reference and replays it as passed.
     */
    override fun setFilters(filters: ArrayList<ContentFilter>?) {
        val viewCommand = SetFiltersCommand(filters)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.setFilters(filters)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showShareAppChooser(uri: Uri?, text: String?, link: String?, shareObject: Any?) {
        val viewCommand = ShowShareAppChooserCommand(uri, text, link, shareObject)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showShareAppChooser(uri, text, link, shareObject)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun stopRefreshing() {
        val viewCommand = StopRefreshingCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.stopRefreshing()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Example while detached: addToData(B), then setData(A), then addToData(C) leaves a queue of
     * setData(A), addToData(C); B is dropped by the single-state step.
     */
    override fun setData(dataSet: List<News>) {
        val viewCommand = SetDataCommand(dataSet)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.setData(dataSet)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * clearData also wipes the queue, so a newly attached view replays only clearData and whatever
     * was called after it.
     */
    override fun clearData() {
        val viewCommand = ClearDataCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.clearData()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Appended batches accumulate in the queue and are replayed in call order after the last
     * setData or clearData.
     */
    override fun addToData(otherData: List<News>) {
        val viewCommand = AddToDataCommand(otherData)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.addToData(otherData)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun addItem(item: News) {
        val viewCommand = AddItemCommand(item)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.addItem(item)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Positions pile up in the queue, so a new view is scrolled to each stored position in turn,
     * ending with the latest.
     */
    override fun scrollToPosition(position: Int) {
        val viewCommand = ScrollToPositionCommand(position)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.scrollToPosition(position)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun updateItemView(item: News, payload: String?) {
        val viewCommand = UpdateItemViewCommand(item, payload)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.updateItemView(item, payload)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showPopUp(text: String) {
        val viewCommand = ShowPopUpCommand(text)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showPopUp(text)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun removeItem(item: News) {
        val viewCommand = RemoveItemCommand(item)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.removeItem(item)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun invalidateByIndex(index: Int) {
        val viewCommand = InvalidateByIndexCommand(index)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.invalidateByIndex(index)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Each toggle is queued: calling true then false replays both, and the last call a new view
     * receives is false.
     */
    override fun showLoadingProgress(show: Boolean) {
        val viewCommand = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showLoadingProgress(show)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showToast(messageStringResId: Int) {
        val viewCommand = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showToast(messageStringResId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The String overload needs its own command class, ShowToast1Command, yet shares the tag
     * showToast with the resource-id variant.
     */
    override fun showToast(message: String?) {
        val viewCommand = ShowToast1Command(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The action lambda is captured in the command; under SkipStrategy it is never queued, so only
     * views attached now can run it.
     */
    override fun showErrorActionView(message: String?, action: () -> Unit) {
        val viewCommand = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showErrorActionView(message, action)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike showErrorActionView, hiding is queued, so a later view replays every stored hide
     * call.
     */
    override fun hideErrorActionView() {
        val viewCommand = HideErrorActionViewCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.hideErrorActionView()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showError(messageStringResId: Int) {
        val viewCommand = ShowErrorCommand(messageStringResId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showError(messageStringResId)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showError(message: String?) {
        val viewCommand = ShowError1Command(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * setNewsData and addNewsToData are queued by appending, like addToData, rather than clearing
     * the queue like setData.
     */
    override fun setNewsData(dataSet: List<News>) {
        val viewCommand = SetNewsDataCommand(dataSet)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.setNewsData(dataSet)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun addNewsToData(otherData: List<News>) {
        val viewCommand = AddNewsToDataCommand(otherData)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.addNewsToData(otherData)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Falls under the interface-wide SkipStrategy, so a referral pop-up raised while no view is
     * attached is lost.
     */
    override fun showReferralPopUp(onboardModel: OnboardModel) {
        val viewCommand = ShowReferralPopUpCommand(onboardModel)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showReferralPopUp(onboardModel)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the onboarding model for apply; its SkipStrategy keeps it out of the replay queue.
     */
    inner class ShowReferralPopUpCommand(val onboardModel: OnboardModel) :
        ViewCommand<INewsListView>("showReferralPopUp", SkipStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.showReferralPopUp(onboardModel)
        }
    }

    /**
     * Appended after earlier commands, so replay order matches call order.
     */
    inner class AddNewsToDataCommand(val otherData: List<News>) :
        ViewCommand<INewsListView>("addNewsToData", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.addNewsToData(otherData)
        }
    }

    inner class SetNewsDataCommand(val dataSet: List<News>) :
        ViewCommand<INewsListView>("setNewsData", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.setNewsData(dataSet)
        }
    }

    /**
     * Carries the String message; the Int variant below reuses the same tag, showError.
     */
    inner class ShowError1Command(val message: String?) :
        ViewCommand<INewsListView>("showError", SkipStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.showError(message)
        }
    }

    /**
     * message here holds the string resource id passed to showError(Int).
     */
    inner class ShowErrorCommand(val message: Int) :
        ViewCommand<INewsListView>("showError", SkipStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.showError(message)
        }
    }

    inner class HideErrorActionViewCommand :
        ViewCommand<INewsListView>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.hideErrorActionView()
        }
    }

    /**
     * Stores message and action together so apply hands the view the same callback.
     */
    inner class ShowErrorActionViewCommand(val message: String?, val action: () -> Unit) :
        ViewCommand<INewsListView>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.showErrorActionView(message, action)
        }
    }

    inner class ShowToast1Command(val message: String?) :
        ViewCommand<INewsListView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.showToast(message)
        }
    }

    inner class ShowToastCommand(val messageStringResId: Int) :
        ViewCommand<INewsListView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.showToast(messageStringResId)
        }
    }

    /**
     * show is the flag captured at call time; replay passes it unchanged.
     */
    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<INewsListView>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.showLoadingProgress(show)
        }
    }

    inner class InvalidateByIndexCommand(val index: Int) :
        ViewCommand<INewsListView>("invalidateByIndex", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.invalidateByIndex(index)
        }
    }

    inner class RemoveItemCommand(val item: News) :
        ViewCommand<INewsListView>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.removeItem(item)
        }
    }

    inner class ShowPopUpCommand(val text: String) :
        ViewCommand<INewsListView>("showPopUp", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.showPopUp(text)
        }
    }

    inner class UpdateItemViewCommand(val item: News, val payload: String?) :
        ViewCommand<INewsListView>("updateItemView", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.updateItemView(item, payload)
        }
    }

    inner class ScrollToPositionCommand(val position: Int) :
        ViewCommand<INewsListView>("scrollToPosition", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.scrollToPosition(position)
        }
    }

    inner class AddItemCommand(val item: News) :
        ViewCommand<INewsListView>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.addItem(item)
        }
    }

    inner class AddToDataCommand(val otherData: List<News>) :
        ViewCommand<INewsListView>("addToData", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.addToData(otherData)
        }
    }

    /**
     * SingleStateStrategy makes this the only queued command once stored, dropping every earlier
     * list and UI command.
     */
    inner class ClearDataCommand :
        ViewCommand<INewsListView>("clearData", SingleStateStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.clearData()
        }
    }

    /**
     * Also single-state: storing it discards every earlier queued command, including filters,
     * scrolls and progress toggles, not only list data.
     */
    inner class SetDataCommand(val dataSet: List<News>) :
        ViewCommand<INewsListView>("setData", SingleStateStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.setData(dataSet)
        }
    }

    inner class StopRefreshingCommand :
        ViewCommand<INewsListView>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.stopRefreshing()
        }
    }

    /**
     * All four share arguments are nullable and passed through unchanged; SkipStrategy means the
     * chooser is not reopened on a later view.
     */
    inner class ShowShareAppChooserCommand(val uri: Uri?, val text: String?, val link: String?, val shareObject: Any?) :
        ViewCommand<INewsListView>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }
    }

    inner class SetFiltersCommand(val filters: ArrayList<ContentFilter>?) :
        ViewCommand<INewsListView>("setFilters", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.setFilters(filters)
        }
    }

    /**
     * Queued on every call, so a later view replays each refresh start together with any
     * stopRefreshing calls in call order.
     */
    inner class ShowRefreshingCommand :
        ViewCommand<INewsListView>("showRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: INewsListView) {
            view.showRefreshing()
        }
    }
}
