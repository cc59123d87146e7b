/*
 * Drives a feed videos widget by showing items it already holds, or else loading the widget from
 * its endpoint and copying the returned videos and stat metadata into its own fields before
 * pushing them to the view. Both paths run in the presenter scope and set loaded when they finish.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.videos.IVideosView
import info.raldevex.ko.stats.StatMeta
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedVideosController(
    var items: List<Item>? = null,
    @SerializedName("stat_meta") var statMeta: List<StatMeta>? = null
) : ABaseWidgetController<IVideosView>() {

    data class Item(
        val deeplink: String? = null,
        @SerializedName("views_count") val views: Int? = null,
        @SerializedName("viewed") val seen: Boolean? = null,
        val image: RemoteImage? = null,
        @SerializedName("stat_meta") var statMeta: List<StatMeta>? = null
    )

    override fun onStart() {
        presenterScope.launch {
            // Items that are already present are shown without loading the widget
            items?.let {
                viewState.setData(it)
                loaded = true
                return@launch
            }

            // If the widget or its videos section is null, the widget holder is asked to hide this
            // controller rather than show an empty list.
            val widget = loadWidget(endpointUrl)
            widget?.videos()?.let { videos ->
                items = videos.items
                statMeta = videos.statMeta
                viewState.setData(items.orEmpty())
            } ?: widgetHolder?.hideWidget(this@FeedVideosController)
            loaded = true
        }
    }

    fun refresh() {
        presenterScope.launch {
            // A null result leaves the earlier items on screen, and unlike onStart nothing is
            // hidden.
            loadWidget(endpointUrl, true)?.videos()?.let { videos ->
                items = videos.items
                statMeta = videos.statMeta
                viewState.setData(items.orEmpty())
            }
            loaded = true
        }
    }
}
