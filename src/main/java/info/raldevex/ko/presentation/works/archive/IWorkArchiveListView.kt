/*
 * View contract for the archive list. The list, refresh and message calls come from
 * IStopPullRefresh over Work items. It adds three archive calls: the latest archive list, the
 * empty state and a share chooser. The view state class in this package buffers and replays these
 * calls.
 */
package info.raldevex.ko.presentation.works.archive

import android.net.Uri
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.data.model.rest.work.archive.WorkArchiveList
import info.raldevex.ko.presentation.common.moxymvp.lists.IStopPullRefresh
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IWorkArchiveListView : IStopPullRefresh<Work> {
    fun lastWorkArchiveList(workArchiveList: WorkArchiveList)
    fun showEmptyView(show: Boolean)
    fun showShareAppChooser(uri: Uri?, text: String, link: String, shareObject: Any)
}
