/*
 * Contract for the work maps widget: a single setData command that carries the items and their
 * stat meta, using the add-to-end-single strategy.
 */
package info.raldevex.ko.presentation.design.feed.widgets.work_maps

import info.raldevex.ko.data.model.design.FeedWorkMapsController
import info.raldevex.ko.stats.StatMeta

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface IWorkMapsView : MvpView {

    fun setData(items: List<FeedWorkMapsController.Item>, statMeta: List<StatMeta>)
}
