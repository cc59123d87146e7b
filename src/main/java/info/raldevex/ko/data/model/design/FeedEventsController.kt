/*
 * Drives a feed widget that lists events, built from server data through the items, stub and
 * stat_meta fields. On start it either shows items it already holds, with the optional stub added
 * last, or shows loading placeholders and fetches the widget from endpointUrl. A second coroutine
 * listens on EventBus for favorite changes and rewrites the matching items. Favorite clicks flip
 * the item at once, then take the final status from the repository.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.app.event_bus.EventEvent
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.events.IEventsView
import info.raldevex.ko.stats.StatMeta
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedEventsController(
    var items: List<Events.Item>? = null,
    val stub: Events.Stub? = null,
    @SerializedName("stat_meta") var statMeta: List<StatMeta>? = null
) : ABaseWidgetController<IEventsView>() {

    companion object {
        /**
         * These ids are compared with PaymentType.id in isFree.
         */
        private const val FREE_TYPE = 1
        private const val PAID_TYPE = 2

        // Placeholder stubs shown while the widget is loading
        fun loadingItems(): List<Events.Stub> =
            listOf(Events.Stub(isLoaded = false), Events.Stub(isLoaded = false), Events.Stub(isLoaded = false))
    }

    /**
     * Lists sent to setData mix Item entries with at most one trailing Stub.
     */
    sealed interface Events {

        data class Item(
            val id: Long,
            val title: String? = null,
            val deeplink: String? = null,
            val image: RemoteImage? = null,
            val price: Int? = null,
            @SerializedName("payment_type") val paymentType: PaymentType? = null,
            @SerializedName("additional_category") val additionalInfo: String? = null,
            @SerializedName("is_favorite") var isFavorite: Boolean = false,
            @SerializedName("age_rating") val ageRating: String? = null,
            @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null
        ) : Events

        data class Stub(
            val image: RemoteImage? = null,
            val deeplink: String? = null,
            @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null,
            val isLoaded: Boolean = true
        ) : Events
    }

    class PaymentType(
        val id: Int? = null,
        @SerializedName("short_name") val shortName: String? = null,
        val title: String? = null
    ) {
        /**
         * Any id other than 1 or 2, including null, throws, so callers must only pass known
         * payment types.
         */
        fun isFree(): Boolean {
            return when (id) {
                FREE_TYPE -> true
                PAID_TYPE -> false
                else -> throw IllegalStateException("Unknown payment type")
            }
        }
    }

    override fun onStart() {
        // If items is null, load() runs in this same coroutine, so loaded is set only after the
        // fetch has finished or the widget was hidden.
        presenterScope.launch {
            items?.let {
                // Adding the stub after the items keeps it as the last entry in the list.
                val result = mutableListOf<Events>().apply {
                    addAll(it)
                    stub?.let(::add)
                }
                viewState.setData(result)
            } ?: load()
            loaded = true
        }
        presenterScope.launch {
            // Every item whose id matches eventId gets isFavorite set to the new status from the
            // event.
            EventBus.events.filterIsInstance<EventEvent.Favorite>().collectLatest {
                updateItem(it.eventId) { item ->
                    item.copy(isFavorite = it.newStatus)
                }
            }
        }
    }

    /**
     * Three unloaded placeholder stubs are shown first and are replaced once the fetch returns.
     */
    suspend fun load() {
        viewState.setData(loadingItems())
        val loaded = loadWidget(endpointUrl)?.events()

        // The widget is hidden when nothing or no items were loaded
        loaded?.let { loadedEvents ->
            loadedEvents.items?.let { loadedItems ->
                items = loadedItems
                // statMeta is replaced only when the response carries items.
                statMeta = loadedEvents.statMeta
                val result = mutableListOf<Events>().apply {
                    addAll(loadedItems)
                    loadedEvents.stub?.let(::add)
                }
                viewState.setData(result)
            }
        } ?: widgetHolder?.hideWidget(this)
    }

    /**
     * Replaces every item with a matching id. For example, ids [5, 7] with id 7 keep item 5 and
     * swap in a changed copy of 7. The new list goes to updateData without the stub. Nothing
     * happens when items is null.
     */
    private fun updateItem(id: Long, changeOperation: (item: Events.Item) -> Events.Item) {
        items?.map { if (it.id == id) changeOperation(it) else it }?.let {
            items = it
            viewState.updateData(it)
        }
    }

    fun onFavoriteClick(item: Events.Item) = presenterScope.launch {
        // The flip changes this object in place, before the request, so the change shows right
        // away.
        item.isFavorite = !item.isFavorite
        try {
            val follow = dependencyProvider.eventsRepository().followStatus(item.id.toInt(), item.isFavorite)
            item.isFavorite = follow.itsMe
        } catch (e: Exception) {
            // On failure the flag goes back to its value before the click. It is flipped back
            // before a CancellationException is rethrown, so cancelling the coroutine also undoes
            // the change.
            item.isFavorite = !item.isFavorite
            if (e is CancellationException) throw e
        }
    }
}
