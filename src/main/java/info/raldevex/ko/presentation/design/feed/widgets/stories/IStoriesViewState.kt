/*
 * Moxy view state for the stories contract: each setData call becomes a command that is recorded
 * in the queue, sent to every attached view, and replayed to views that attach later.
 */
package info.raldevex.ko.presentation.design.feed.widgets.stories

import info.raldevex.ko.data.model.design.FeedStoriesController

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

open class `IStoriesView$$State` : MvpViewState<IStoriesView>(), IStoriesView {

   override fun setData(items: List<FeedStoriesController.Item>) {
      val command = SetDataCommand(items)
      // Recording happens before the hasNotView check, so a call made while no view is attached is
      // kept for replay.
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
      val items: List<FeedStoriesController.Item>
   ) : ViewCommand<IStoriesView>("setData", AddToEndStrategy::class.java) {
      override fun apply(view: IStoriesView) {
         view.setData(items)
      }
   }
}
