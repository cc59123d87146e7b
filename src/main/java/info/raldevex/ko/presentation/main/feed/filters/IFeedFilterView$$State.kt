/*
 * Moxy view state for IFeedFilterView. Each interface call is wrapped in a command object and
 * passed to viewCommands.beforeApply so its strategy can queue it. The call is then forwarded to
 * every attached view and finally passed to afterApply. AddToEndStrategy commands stay in the
 * queue and are replayed through apply on views that attach later. SkipStrategy commands are not
 * stored and reach only the views attached at call time. The nested command classes only hold the
 * call's arguments and repeat the call in apply.
 */
package info.raldevex.ko.presentation.main.feed.filters

import info.raldevex.ko.data.model.database.ContentFilter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `IFeedFilterView$$State` : MvpViewState<IFeedFilterView>(), IFeedFilterView {
    override fun addFilters(filters: List<ContentFilter>, title: String) {
        val command = AddFiltersCommand(filters, title)
        // beforeApply runs before the view check, so an AddToEndStrategy command is queued even
        // when no view is attached and is replayed on attach.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here and afterApply is skipped.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addFilters(filters, title)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(messageStringResId: Int) {
        // Toast and error calls use SkipStrategy, so a message sent while no view is attached is
        // dropped rather than shown later.
        val command = ShowToastCommand(messageStringResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(messageStringResId)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorActionView(message: String?, action: () -> Unit) {
        // The action lambda is held in the command, but with SkipStrategy it is not replayed to
        // views that attach later.
        val command = ShowErrorActionViewCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorActionView(message, action)
        }

        viewCommands.afterApply(command)
    }

    override fun hideErrorActionView() {
        // Hiding uses AddToEndStrategy, so every hide is queued and replayed to a newly attached
        // view, even though the matching show was skipped.
        val command = HideErrorActionViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideErrorActionView()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the filter list and title. Under AddToEndStrategy every addFilters call stays queued,
     * so a view that attaches later gets each group added again in call order.
     */
    inner class AddFiltersCommand(
        val filters: List<ContentFilter>,
        val title: String
    ) : ViewCommand<IFeedFilterView>("addFilters", AddToEndStrategy::class.java) {
        override fun apply(view: IFeedFilterView) {
            view.addFilters(filters, title)
        }
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IFeedFilterView>("showLoadingProgress", AddToEndStrategy::class.java) {
        override fun apply(view: IFeedFilterView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ShowToastCommand(
        val messageStringResId: Int
    ) : ViewCommand<IFeedFilterView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IFeedFilterView) {
            view.showToast(messageStringResId)
        }
    }

    /**
     * Both showToast overloads share the tag "showToast"; the 1 suffix only keeps the two class
     * names apart.
     */
    inner class ShowToast1Command(
        val message: String?
    ) : ViewCommand<IFeedFilterView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: IFeedFilterView) {
            view.showToast(message)
        }
    }

    inner class ShowErrorActionViewCommand(
        val message: String?,
        val action: () -> Unit
    ) : ViewCommand<IFeedFilterView>("showErrorActionView", SkipStrategy::class.java) {
        override fun apply(view: IFeedFilterView) {
            view.showErrorActionView(message, action)
        }
    }

    inner class HideErrorActionViewCommand : ViewCommand<IFeedFilterView>("hideErrorActionView", AddToEndStrategy::class.java) {
        override fun apply(view: IFeedFilterView) {
            view.hideErrorActionView()
        }
    }

    inner class ShowErrorCommand(
        val message: Int
    ) : ViewCommand<IFeedFilterView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IFeedFilterView) {
            view.showError(message)
        }
    }

    inner class ShowError1Command(
        val message: String?
    ) : ViewCommand<IFeedFilterView>("showError", SkipStrategy::class.java) {
        override fun apply(view: IFeedFilterView) {
            view.showError(message)
        }
    }
}
