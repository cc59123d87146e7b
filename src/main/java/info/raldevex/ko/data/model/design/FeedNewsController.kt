/*
 * Shows a feed news widget and keeps its items current. On start, one coroutine shows the items
 * the controller was built with, plus an optional stub entry at the end, or fetches the widget
 * from its endpoint when there are none. A second coroutine listens on the event bus for like and
 * comment events and rewrites the matching item. The items list is the shared state: load replaces
 * it and updateItem maps over it, then the result is pushed to the view. Every start path ends in
 * setLoaded(true), and a fetch that yields no items hides the widget through its holder.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.app.event_bus.NewsEvent
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.presentation.design.feed.widgets.news.INewsView
import info.raldevex.ko.stats.StatMeta
import java.util.Date
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedNewsController(
    var items: List<News.Item>? = null,
    val stub: News.Stub? = null,
    @SerializedName("stat_meta") var statMeta: List<StatMeta>? = null,
) : ABaseWidgetController<INewsView>() {

    /**
     * Common supertype, so items and the stub can sit in one list handed to the view.
     */
    interface News {
        class Stub(
            val deeplink: String? = null,
            val image: RemoteImage? = null,
            @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null,
        ) : News

        /**
         * A data class, so event updates can build changed copies with copy() instead of editing
         * the shared instance.
         */
        data class Item(
            val id: Long,
            val title: String? = null,
            @SerializedName("category") val subTitle: String? = null,
            @SerializedName("publish_date") val date: Date? = null,
            @SerializedName("comments_count") val comments: Int,
            @SerializedName("views_count") val views: Int? = null,
            @SerializedName("likes") var likes: EntityLikesStatistic? = null,
            val deeplink: String? = null,
            val image: RemoteImage? = null,
            @SerializedName("is_seen") var isSeen: Boolean = false,
            val share: ShareInfo? = null,
            @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null,
        ) : News
    }

    override fun onStart() {
        presenterScope.launch {
            if (items != null) {
                val list = mutableListOf<News>().also { list ->
                    list.addAll(items!!)
                    // The stub always goes after every item.
                    if (stub != null) list.add(stub)
                }

                viewState.setData(list)
            } else {
                load()
            }

            setLoaded(true)
        }

        // collect suspends for as long as the scope lives, so it needs its own launch to avoid
        // blocking the first one.
        presenterScope.launch {
            EventBus.events.collect { event ->
                (event as? NewsEvent)?.let { el ->
                    when (el) {
                        is NewsEvent.Like -> {
                            updateItem(el.newsId) { item ->
                                item.copy(likes = el.newLikesStatistic)
                            }
                        }

                        is NewsEvent.CommentCreated -> {
                            updateItem(el.newsId) { item ->
                                item.copy(comments = item.comments + 1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces only the item whose id matches: for ids [1, 2, 3] and newsId 2, only the second
     * item is rebuilt. If no id matches, a list with the same content is still stored and pushed.
     */
    private fun updateItem(newsId: Long, update: (News.Item) -> News.Item) {
        val updated = items?.map { item ->
            if (item.id == newsId) update(item) else item
        }

        // Null items means nothing has loaded yet, so the event is dropped.
        updated?.let {
            items = updated
            viewState.updateData(updated)
        }
    }

    fun onLike(item: News.Item, onSuccess: () -> Unit = {}) = presenterScope.launch {
        // Unlike the event path, this sets likes on the passed item in place, because likes is a
        // var.
        like(item.id, EntityType.News, { newLikesStatistic ->
            item.likes = newLikesStatistic
            onSuccess()
        })
    }

    private fun load(needUpdate: Boolean = false) {
        presenterScope.launch {
            loadWidget(endpointUrl, needUpdate)?.news()?.let {
                if (it.items != null) {
                    items = it.items!!
                    statMeta = it.statMeta

                    val list = mutableListOf<News>().also { list ->
                        list.addAll(it.items!!)
                    }

                    if (it.stub != null) list.add(it.stub)

                    viewState.setData(list)

                    if (it.items != null) {
                        setLoaded(true)
                        return@launch
                    }
                }

                // Reached when the fetched news has no items.
                widgetHolder?.hideWidget(this@FeedNewsController)
                setLoaded(true)
            } ?: run {
                // Reached when loadWidget or news() returned null.
                widgetHolder?.hideWidget(this@FeedNewsController)
                setLoaded(true)
            }
        }
    }
}
