/*
 * Moxy view state for IWorkMapsView. Each setData call is recorded as a command, so a view that
 * attaches later receives the latest data again.
 */
package info.raldevex.ko.presentation.design.feed.widgets.work_maps

import info.raldevex.ko.data.model.design.FeedWorkMapsController
import info.raldevex.ko.stats.StatMeta

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `IWorkMapsView$$State` : MvpViewState<IWorkMapsView>(), IWorkMapsView {

    /**
     * Under AddToEndSingleStrategy the queue keeps only the newest setData command.
     */
    inner class SetDataCommand(
        val items: List<FeedWorkMapsController.Item>,
        val statMeta: List<StatMeta>,
    ) : ViewCommand<IWorkMapsView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IWorkMapsView) {
            view.setData(items, statMeta)
        }
    }


    override fun setData(items: List<FeedWorkMapsController.Item>, statMeta: List<StatMeta>) {
        // beforeApply stores the command even when no view is attached, which is what allows the
        // replay on attach.
        SetDataCommand(items, statMeta)
            .also(viewCommands::beforeApply)
            .let { command ->
                if (hasNotView()) {
                    return
                }
                views.forEach {
                    it.setData(items, statMeta)
                }
                // afterApply runs only after every attached view has received the data.
                viewCommands.afterApply(command)
            }
    }
}
