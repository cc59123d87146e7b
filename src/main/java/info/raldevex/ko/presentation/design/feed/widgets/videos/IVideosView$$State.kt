/*
 * Records each setData call as a command under Moxy's add-to-end strategy and forwards the list to
 * every attached view.
 */
package info.raldevex.ko.presentation.design.feed.widgets.videos

import info.raldevex.ko.data.model.design.FeedVideosController
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IVideosView$$State` : MvpViewState<IVideosView>(), IVideosView {

    inner class SetDataCommand(val list: List<FeedVideosController.Item>) :
        ViewCommand<IVideosView>("setData", AddToEndStrategy::class.java) {

        override fun apply(view: IVideosView) {
            view.setData(list)
        }

    }

    override fun setData(list: List<FeedVideosController.Item>) {
        val viewCommand = SetDataCommand(list)

        viewCommands.beforeApply(viewCommand)

        // With no view attached, the call still stays queued by beforeApply, so a view attached
        // later gets it replayed.
        if (hasNotView()) return

        views.forEach {
            it.setData(list)
        }

        viewCommands.afterApply(viewCommand)
    }

}
