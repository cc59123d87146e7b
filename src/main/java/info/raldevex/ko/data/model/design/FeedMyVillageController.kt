/*
 * Drives the my-village feed widget, showing the items passed in directly or fetching them when
 * none were given. The fetch goes through loadWidget with endpointUrl, then myVillage, and hides
 * the widget through widgetHolder when no items come back.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.my_village.IMyVillageView
import info.raldevex.ko.stats.StatMeta

import kotlinx.coroutines.launch

import moxy.presenterScope

class FeedMyVillageController(val items: List<Item>? = null)
    : ABaseWidgetController<IMyVillageView>() {

    override fun onStart() {
        presenterScope.launch {
            if (items is List<FeedMyVillageController.Item>)
            {
                viewState.setData(items)
                loaded = true
            }
            else
            {
                // loadWidget may return null, and the safe calls then yield null items, which
                // leads to the hide branch.
                val widget = loadWidget(endpointUrl)
                // let also runs on null, so the inner check chooses between showing the fetched
                // items and hiding the widget; fetched items are not stored back in items.
                widget?.myVillage()?.items.let {
                    if (it != null) viewState.setData(it)
                    else widgetHolder?.hideWidget(this@FeedMyVillageController)
                }
                // loaded becomes true after either outcome, including when the widget was hidden.
                loaded = true
            }
        }
    }

    class Item(
        val title: String? = null,
        val image: RemoteImage? = null,
        @SerializedName("background_color")
        val background: String? = null,
        val deeplink: String? = null,
        @SerializedName("stat_meta")
        val statMeta: List<StatMeta>? = null
    )
}
