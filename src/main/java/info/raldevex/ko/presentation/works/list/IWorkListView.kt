/*
 * View contract for the work list; it inherits the list and refresh commands for Work items and
 * adds a share chooser, with commands queued to the end by default.
 */
package info.raldevex.ko.presentation.works.list

import android.net.Uri
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.presentation.common.moxymvp.lists.IStopPullRefresh
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndStrategy::class)
interface IWorkListView : IStopPullRefresh<Work> {

    fun showShareAppChooser(uri: Uri?, text: String?, link: String?, shareObject: Work)

}
