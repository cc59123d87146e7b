/*
 * Drives a grid widget in the feed by pushing its Gson-read item list to the view once the
 * presenter starts. Each Item maps the y/x length and coordinate keys to row and column counts and
 * skips, plus an image, deeplink and stat metadata.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.grid.IGridView
import info.raldevex.ko.stats.StatMeta

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedGridController(val items: List<Item>? = null)
    : ABaseWidgetController<IGridView>() {

    override fun onStart()
    {
        presenterScope.launch {
            // A null list skips setData, but loaded still becomes true, so the widget ends up
            // loaded with nothing shown.
            if (items is List<FeedGridController.Item>)
            {
                viewState.setData(items)
            }
            loaded = true
        }
    }

    class Item(
        @SerializedName("y_length") val rowCount: Int? = null,
        @SerializedName("x_length") val columnCount: Int? = null,
        @SerializedName("y_cord") val rowSkip: Int? = null,
        @SerializedName("x_cord") val columnSkip: Int? = null,
        val image: RemoteImage? = null,
        val deeplink: String? = null,
        @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null
    )
}
