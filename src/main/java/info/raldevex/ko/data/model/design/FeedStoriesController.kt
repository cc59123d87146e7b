/*
 * Controller for a stories feed widget: items begin as ten skeleton placeholders, then take the
 * items and stat meta from a loaded widget's stories(). onStart and refresh both run in
 * presenterScope, write the shared items and statMeta, and call setLoaded(true) when they finish.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.stories.IStoriesView
import info.raldevex.ko.stats.StatMeta

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedStoriesController(
    var items: List<Item>? = List(10) { Item(isSkeleton = true) },
    @SerializedName("stat_meta")
    var statMeta: List<StatMeta>? = null
) : ABaseWidgetController<IStoriesView>() {

    override fun onStart() {
        presenterScope.launch {
            items?.let {
                viewState.setData(it)
                // If any item is real, the data came with this controller and no load is needed; a
                // list of only skeletons, such as the default ten, falls through to loadWidget.
                if (it.any { item -> !item.isSkeleton }) {
                    setLoaded(true)
                    return@launch
                }
            }
            
            loadWidget()
            setLoaded(true)
        }
    }

    fun refresh() {
        @Suppress("UNCHECKED_CAST")
        presenterScope.launch {
            // A null load result leaves the current items on screen and does not hide the widget,
            // while a null stories() clears the view to an empty list.
            loadWidget(endpointUrl, true)?.let {
                statMeta = it.stories()?.statMeta
                items = it.stories()?.items
                viewState.setData(items ?: listOf())
            }
            setLoaded(true)
        }
    }

    suspend fun loadWidget() {
        loadWidget(endpointUrl)?.also {
            (it.stories() ?: return).also { controller ->
                statMeta = controller.statMeta
                items = controller.items
                viewState.setData(items ?: listOf())
            }
        } ?: widgetHolder?.hideWidget(this)
    }

    data class Item(
        val title: String? = null,
        val image: RemoteImage? = null,
        val deeplink: String? = null,
        @SerializedName("unwatched_count")
        val unwatchedCount: Int? = null,
        @SerializedName("circle_color")
        val circleColor: String? = null,
        @SerializedName("stat_meta")
        var statMeta: List<StatMeta>? = null,
        var isSkeleton: Boolean = false,
    )
}
