/*
 * Shows a work-maps widget in the feed. On start it either pushes items it already holds to the
 * view, or fetches the widget from endpointUrl, keeps the returned items and statMeta, and shows
 * them. When the fetch gives nothing, it asks widgetHolder to hide the widget. loaded is set to
 * true on both paths.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.work_maps.IWorkMapsView
import info.raldevex.ko.stats.StatMeta

import java.util.Date

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedWorkMapsController(
    var items: List<Item>? = null,
    @SerializedName("stat_meta") var statMeta: List<StatMeta>? = null
) : ABaseWidgetController<IWorkMapsView>() {

    override fun onStart() {
        presenterScope.launch {
            // Items that are already set skip the network call entirely, and a null statMeta is
            // passed on as an empty list.
            if (items != null) {
                viewState.setData(items!!, statMeta ?: emptyList())
                loaded = true
            } else {
                // If loadWidget or workMaps() returns null, the elvis branch hides the widget;
                // loaded still becomes true afterwards.
                loadWidget(endpointUrl)?.workMaps()?.let {
                    items = it.items
                    statMeta = it.statMeta

                    viewState.setData(it.items ?: emptyList(), it.statMeta ?: emptyList())
                } ?: widgetHolder?.hideWidget(this@FeedWorkMapsController)

                loaded = true
            }
        }
    }

    class Item(
        val address: String? = null,
        @SerializedName("works") val workMaps: List<Work>? = null,
        val deeplink: String? = null
    )

    class Work(
        val title: String? = null,
        @SerializedName("background_color") val backgroundColor: String? = null,
        val image: RemoteImage? = null,
        @SerializedName("org_name") val orgName: String? = null,
        val periods: List<Period>? = null,
        var isOpen: Boolean = true
    )

    class Period(
        @SerializedName("date_start") val start: Date? = null,
        @SerializedName("date_end") val end: Date? = null
    )

}
