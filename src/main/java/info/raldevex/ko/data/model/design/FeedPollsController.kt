/*
 * Drives a feed widget of polls. onStart either shows the preset items or the polls fetched from
 * the endpoint, with an optional stub appended after them, and hides the widget when nothing
 * arrives. A second coroutine listens for poll events on the shared bus, rewrites the matching
 * item in items and pushes the new list to the view. items is the state both paths read and
 * replace, so updateItem has no effect while it is null.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.app.event_bus.PollEvent
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.presentation.design.feed.widgets.polls.IPollsView
import info.raldevex.ko.stats.StatMeta
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import java.util.Date

@InjectViewState
class FeedPollsController(
    var items: List<Polls.Item>? = null,
    val stub: Polls.Stub? = null,
    @SerializedName("stat_meta")
    var statMeta: List<StatMeta>? = null
) : ABaseWidgetController<IPollsView>() {

    override fun onStart() {
        presenterScope.launch {
            val items = mutableListOf<Polls>()

            // Preset items take priority: the constructor's stub joins them, the view gets the
            // list, and the coroutine ends without loading anything.
            this@FeedPollsController.items?.let {
                items.addAll(it)
                stub?.let { items.add(it) }

                viewState.setData(items)
                setLoaded(true)
                return@launch
            }

            loadWidget(endpointUrl)
                ?.polls()
                ?.also {
                    // Fetched items and stat meta are stored in the fields so that later events
                    // can update them; a null response or null items hides the widget instead.
                    if (it.items != null) {
                        this@FeedPollsController.items = it.items
                        this@FeedPollsController.statMeta = it.statMeta

                        items.addAll(it.items!!)
                        // The stub appended here comes from the response, not from the
                        // constructor.
                        it.stub?.let { stub -> items.add(stub) }
                        viewState.setData(items)
                    } else {
                        widgetHolder?.hideWidget(this@FeedPollsController)
                    }
                }
                ?: run {
                    widgetHolder?.hideWidget(this@FeedPollsController)
                }

            // This is reached both after data is shown and after the widget is hidden, so the
            // widget is marked loaded either way.
            setLoaded(true)
        }
        presenterScope.launch {
            // collectLatest cancels an unfinished handler when a newer poll event arrives.
            EventBus.events.filterIsInstance<PollEvent>().collectLatest { event ->
                when (event) {
                    is PollEvent.Like -> updateItem(event.pollId) {
                        it.copy(likes = event.likesStatistic)
                    }
                    is PollEvent.Vote -> updateItem(event.pollId) {
                        it.copy(isFinished = event.isFinished)
                    }
                    is PollEvent.CommentCreated -> updateItem(event.pollId) {
                        // The comment count is bumped locally rather than reloaded, so 4 comments
                        // become 5.
                        it.copy(comments = it.comments + 1)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list with only the item whose id matches replaced. If no id matches, the
     * unchanged items are still stored and sent to the view.
     */
    private fun updateItem(pollId: Long, update: (Polls.Item) -> Polls.Item) {
        items
            ?.map { item ->
                if (item.id == pollId) {
                    update(item)
                } else {
                    item
                }
            }
            ?.also { data ->
                this.items = data
                viewState.updateData(data)
            }
    }

    fun onLike(item: Polls.Item, onSuccess: () -> Unit = {}): Job =
        presenterScope.launch {
            like(item.id, EntityType.Poll) {
                // likes is a var, so the result is written into the passed item itself before
                // onSuccess runs.
                item.likes = it
                onSuccess()
            }
        }

    /**
     * Common type that lets real poll items and a trailing stub share one list for the view.
     */
    interface Polls {
        data class Item(
            val id: Long,
            val title: String? = null,
            @SerializedName("finish_date")
            val endDate: Date? = null,
            @SerializedName("likes")
            var likes: EntityLikesStatistic? = null,
            @SerializedName("comments_count")
            val comments: Int,
            val deeplink: String? = null,
            val image: RemoteImage? = null,
            @SerializedName("is_finished")
            val isFinished: Boolean,
            val share: ShareInfo? = null,
            @SerializedName("stat_meta")
            val statMeta: List<StatMeta>? = null
        ) : Polls

        data class Stub(
            val deeplink: String? = null,
            val image: RemoteImage? = null,
            @SerializedName("stat_meta")
            val statMeta: List<StatMeta>? = null
        ) : Polls
    }
}
