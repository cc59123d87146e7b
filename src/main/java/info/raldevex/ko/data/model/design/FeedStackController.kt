/*
 * Moxy presenter for a stack widget of items, each holding a deeplink, image and stat metadata; on
 * start it shows preset items or fetches them from endpointUrl.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.stack.IStackView
import info.raldevex.ko.stats.StatMeta

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedStackController(
    var items: List<Item>? = null,
) : ABaseWidgetController<IStackView>() {

    override fun onStart() {
        presenterScope.launch {
            // Items already set, by the constructor or an earlier start, go straight to the view
            // with no network load.
            items?.let {
                viewState.setData(it)
                loaded = true
                return@launch
            }
            val widget = loadWidget(endpointUrl)
            val stack = widget?.stack()
            val items = stack?.items
            // If the widget, its stack or the item list is missing, the holder is asked to hide
            // this widget.
            if (widget == null || stack == null || items == null) {
                widgetHolder?.hideWidget(this@FeedStackController)
            } else {
                this@FeedStackController.items = items
                viewState.setData(items)
            }
            // Set after a failed load too, so a hidden widget still counts as loaded.
            loaded = true
        }
    }


    class Item(
        val deeplink: String? = null,
        val image: RemoteImage? = null,
        @SerializedName("stat_meta")
        val statMeta: List<StatMeta>? = null,
    )
}
