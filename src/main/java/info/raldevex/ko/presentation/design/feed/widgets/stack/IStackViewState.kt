/*
 * Moxy view state for the stack contract: each setData call becomes a command that is recorded in
 * the queue, sent to every attached view, and replayed to views that attach later.
 */
package info.raldevex.ko.presentation.design.feed.widgets.stack

import info.raldevex.ko.data.model.design.FeedStackController

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

open class `IStackView$$State` : MvpViewState<IStackView>(), IStackView {

   override fun setData(items: List<FeedStackController.Item>) {
      val command = SetDataCommand(items)
      // The command is recorded before the hasNotView check, so a call made while no view is
      // attached is still kept and later replayed.
      viewCommands.beforeApply(command)

      if (hasNotView()) {
         return
      }
      for (view in views) {
         view.setData(items)
      }
      viewCommands.afterApply(command)
   }

   inner class SetDataCommand(
      val items: List<FeedStackController.Item>
   ) : ViewCommand<IStackView>("setData", AddToEndStrategy::class.java) {
      override fun apply(view: IStackView) {
         view.setData(items)
      }
   }
}
