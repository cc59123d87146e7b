/*
 * Moxy view state for IFeedButtonView. Each setData call is wrapped in a SetDataCommand and
 * recorded through the command queue's beforeApply. It is then forwarded to every attached view
 * and marked applied with afterApply. With no view attached, the command is only recorded, so
 * apply can replay it later.
 */
package info.raldevex.ko.presentation.design.feed.widgets

import info.raldevex.ko.stats.StatMeta
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

// Moxy looks this class up by its generated name
open class `IFeedButtonView$$State` : MvpViewState<IFeedButtonView>(), IFeedButtonView {

    override fun setData(
        text: String,
        color: String,
        deeplink: String,
        statMeta: List<StatMeta>
    ) {
        val command = SetDataCommand(text, color, deeplink, statMeta)
            .apply {
                viewCommands.beforeApply(this)
            }
        // An early return skips both the forwarding and afterApply; the command stays recorded.
        if (hasNotView())
            return
        views.forEach { view -> view.setData(text, color, deeplink, statMeta) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the setData arguments under the AddToEndStrategy, so each call is appended rather than
     * replacing earlier ones.
     */
    inner class SetDataCommand(
        val text: String,
        val color: String,
        val deeplink: String,
        val statMeta: List<StatMeta>
    ) :
        ViewCommand<IFeedButtonView>("setData", AddToEndStrategy::class.java) {
        override fun apply(view: IFeedButtonView) {
            view.setData(text, color, deeplink, statMeta)
        }
    }

}
