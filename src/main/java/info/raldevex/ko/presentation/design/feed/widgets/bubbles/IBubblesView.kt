/*
 * Declares the bubbles view contract: one setData call taking bubble items and a dependency
 * provider, and only the latest call is kept for replay.
 */
package info.raldevex.ko.presentation.design.feed.widgets.bubbles

import info.raldevex.ko.data.model.design.FeedBubblesController
import info.raldevex.ko.domain.injections.IDependencyProvider
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface IBubblesView : MvpView {
    fun setData(items: List<FeedBubblesController.Item>, provider: IDependencyProvider)
}
