/*
 * Keeps the feed's bubbles in a state flow that drives the view and that user actions edit.
 * onStart fills the flow from the constructor items or from the loaded widget, then fetches each
 * incomplete bubble from its own endpoint. A second coroutine pushes every emitted list to the
 * view state. Viewing, bursting and failed loads remove bubbles, and a list that becomes empty
 * hides the widget.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.design.feed.widgets.bubbles.IBubblesView
import info.raldevex.ko.stats.StatMeta
import info.raldevex.ko.utils.suspendRunCatching

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FeedBubblesController(
    @SerializedName("items") var initialItems: List<Item>? = null,
) : ABaseWidgetController<IBubblesView>() {

    /**
     * Seeded with the constructor items; onStart emits the loaded ones when those were null.
     */
    private val allItems = MutableStateFlow(initialItems.orEmpty())

    override fun onStart() {
        presenterScope.launch {
            // A null or empty loaded list hides the widget and still sets loaded, but a non-null
            // empty initialItems is used as it is.
            val items = initialItems ?: loadWidget(endpointUrl)?.bubbles()?.initialItems?.ifEmpty { null } ?: run {
                widgetHolder?.hideWidget(this@FeedBubblesController)
                loaded = true
                return@launch
            }
            allItems.emit(items)
            loadUnloadedItems()
            loaded = true
        }
        presenterScope.launch {
            allItems.collect { viewState.setData(it, dependencyProvider) }
        }
    }

    fun markBubbleViewed(bubble: Item) = presenterScope.launch {
        // A null variant or a failed call counts as false, so the bubble is removed unless the
        // repository returns true.
        val isNeedToRemain = suspendRunCatching {
            dependencyProvider.feedRepository().markBubbleViewed(requireNotNull(bubble.variant))
        }.getOrDefault(false)
        if (!isNeedToRemain) {
            removeBubble(bubble)
        }
    }

    fun deleteBubble(bubble: Item) {
        presenterScope.launch {
            // The burst request runs in a child coroutine, so the bubble leaves the list without
            // waiting for it, and a failure is only reported.
            launch {
                suspendRunCatching {
                    bubble.variant?.let { dependencyProvider.feedRepository().burstBubble(it) }
                }.exceptionOrNull()?.let { error ->
                    ErrorReport.illegalState(ErrorProcessor.getMessage(error))
                }
            }
            removeBubble(bubble)
        }
    }

    fun setBubbleToDelete(bubble: Item) {
        presenterScope.launch {
            allItems.update { list -> list.map { if (it.variant == bubble.variant) it.copy(isDeleting = true) else it } }
            // Items that share the bubble's variant stay flagged as deleting for 3000 ms, then the
            // flag is cleared.
            delay(3_000)
            allItems.update { list -> list.map { if (it.variant == bubble.variant) it.copy(isDeleting = false) else it } }
        }
    }

    private fun removeBubble(bubble: Item) {
        // Removal uses data-class equality, so an item is dropped only if it matches in every
        // field, including isDeleting.
        allItems.update { list ->
            (list - bubble).apply {
                if (isEmpty()) widgetHolder?.hideWidget(this@FeedBubblesController)
            }
        }
    }

    private suspend fun loadUnloadedItems() = coroutineScope {
        allItems.value.forEach { item ->
            launch {
                // Bubbles that already have a title and subtitle, or that have no endpoint, are
                // skipped.
                if (item.isLoaded || item.endpointUrl == null) return@launch
                suspendRunCatching {
                    dependencyProvider.feedRepository().loadBubble(item.endpointUrl)
                }.onFailure { throwable ->
                    removeBubble(item)
                    throwable.printStackTrace()
                }.onSuccess { loadedItem ->
                    allItems.update { list ->
                        if (item !in list) return@update list
                        // The fetched item replaces the entry with its variant, and only while the
                        // original item is still in the list.
                        val itemIndex = list.indexOfFirst { it.variant == loadedItem.variant }
                        list.toMutableList().apply { if (itemIndex != -1) set(itemIndex, loadedItem) }
                    }
                }
            }
        }
    }

    data class Item(
        val title: String? = null,
        val subtitle: String? = null,
        @SerializedName("deep_link") val deeplink: String? = null,
        @SerializedName("endpoint_url") val endpointUrl: String? = null,
        val variant: String? = null,
        @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null,
        val isDeleting: Boolean = false,
    ) {
        /**
         * loadUnloadedItems fetches every item that fails this check.
         */
        val isLoaded get() = subtitle != null && title != null
    }
}
