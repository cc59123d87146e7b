/*
 * Widget controller for a feed button whose title, color, deeplink and stat metadata come from its
 * constructor, with Gson reading the stat list from the stat_meta key. When started, it sends
 * these values to the view inside its presenter coroutine and then marks itself loaded.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.IFeedButtonView
import info.raldevex.ko.stats.StatMeta
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedButtonController(
    val title: String? = null,
    val color: String? = null,
    val deeplink: String? = null,
    @SerializedName("stat_meta")
    var statMeta: List<StatMeta>? = null
) : ABaseWidgetController<IFeedButtonView>() {

    override fun onStart() {
        presenterScope.launch {
            // All three params are required. A missing one ends the coroutine early, so
            // setLoaded(true) is never reached.
            if (title == null || color == null || deeplink == null) {
                return@launch
            } else {
                // A null statMeta is sent as an empty list, so the view always gets a non-null
                // list.
                viewState.setData(title, color, deeplink, statMeta ?: emptyList())
            }
            setLoaded(true)
        }
    }
}
