/*
 * Drives a pager feed widget whose items and change timeout are either passed in or fetched. On
 * start, given items go straight to the view. Otherwise the widget is loaded from endpointUrl, its
 * pager values are written back into these vars and its items are shown. A missing pager hides the
 * widget, and loaded becomes true on every path.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.pager.IPagerView
import info.raldevex.ko.stats.StatMeta

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedPagerController(
    var items: List<Item>? = null,
    @SerializedName("change_timeout") var changeTimeout: Long? = null
) : ABaseWidgetController<IPagerView>() {

    override fun onStart() {
        presenterScope.launch {
            // items is a mutable var, so copying it to a local lets the non-null smart cast hold.
            val currentItems = items
            if (currentItems != null)
            {
                viewState.setData(currentItems)
                loaded = true
            }
            else
            {
                loadWidget(endpointUrl)
                    ?.pager()
                    .let {
                        if (it != null) {
                            // After this, a later onStart takes the direct branch without
                            // fetching, unless the fetched items were null.
                            items = it.items
                            changeTimeout = it.changeTimeout
                            // A pager whose items are null still shows an empty list instead of
                            // being hidden.
                            viewState.setData(it.items ?: listOf())
                        }
                        else widgetHolder?.hideWidget(this@FeedPagerController)
                    }
                loaded = true
            }
        }
    }

    class Item(
        val deeplink: String? = null,
        val image: RemoteImage? = null,
        @SerializedName("stat_meta")
        val statMeta: List<StatMeta>? = null
    )
}
