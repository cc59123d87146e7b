/*
 * Forwards each proposals-view call to the attached views and records it as a command for views
 * attached later. Each method passes its command to the queue with beforeApply first, then calls
 * every view directly and ends with afterApply.
 */
package info.raldevex.ko.presentation.design.feed.widgets.proposals

import info.raldevex.ko.data.model.design.FeedProposalsController.Proposals
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy

open class `IProposalView$$State` : MvpViewState<IProposalView>(), IProposalView {

	override fun setData(data: List<Proposals>) {

		SetDataCommand(data).let {
			viewCommands.beforeApply(it)
			// With no view attached, the command stays only in the queue and is applied when a
			// view attaches.
			if (hasNotView()) return

			views.forEach {view ->
				view.setData(data)
			}
			viewCommands.afterApply(it)
		}
	}

	/**
	 * AddToEndStrategy keeps every setData call in the queue.
	 */
	inner class SetDataCommand(@JvmField val data: List<Proposals>) : ViewCommand<IProposalView>("setData", AddToEndStrategy::class.java) {

		override fun apply(view: IProposalView) {
			view.setData(data)
		}

	}

	override fun updateData(data: List<Proposals>) {

		UpdateDataCommand(data).let {
			viewCommands.beforeApply(it)
			if (hasNotView()) return

			views.forEach {view ->
				view.updateData(data)
			}
			viewCommands.afterApply(it)
		}
	}

	/**
	 * AddToEndSingleStrategy keeps only the most recent updateData command.
	 */
	inner class UpdateDataCommand(@JvmField val data: List<Proposals>) : ViewCommand<IProposalView>("updateData", AddToEndSingleStrategy::class.java) {

		override fun apply(view: IProposalView) {
			view.updateData(data)
		}

	}

}
