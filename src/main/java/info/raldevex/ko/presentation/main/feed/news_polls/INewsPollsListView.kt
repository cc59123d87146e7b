/*
 * Extends IStopPullRefresh with refresh, filter and share calls; @AddToEnd queues them for replay
 * by default, while @Skip keeps the share chooser from being replayed.
 */
package info.raldevex.ko.presentation.main.feed.news_polls

import android.net.Uri
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.presentation.common.moxymvp.lists.IStopPullRefresh
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.Skip

@AddToEnd
interface INewsPollsListView <T : Any> : IStopPullRefresh<T> {
    fun showRefreshing()
    fun setFilters(filters: ArrayList<ContentFilter>?)
    @Skip
    fun showShareAppChooser(uri: Uri?, text: String?, link: String?, shareObject: Any?)
}
