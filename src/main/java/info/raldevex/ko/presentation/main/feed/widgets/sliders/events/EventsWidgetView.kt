/*
 * Hosts the events slider on the main feed: a horizontal list, a title, an optional subtitle and
 * an "all events" button. bind builds EventFeedItem entries, with the optional first card before
 * the events, and hands them to the adapter. onEventLikeClick must be set before bind because bind
 * copies it into the adapter. On window visibility changes, the furthest position reached is
 * reported once and the adapter's flag is cleared, so the next report needs further scrolling.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.events

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.databinding.ItemMainWidgetEventsBinding
import info.raldevex.ko.presentation.main.feed.widgets.sliders.BaseSliderWidgetView
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.tools.setThrottlingClick

class EventsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseSliderWidgetView(
    ItemMainWidgetEventsBinding::class.java,
    context, attrs, defStyle) {

    /**
     * Last bound list, compared in bind to skip repeated binds.
     */
    private var events: List<Event>? = null
    var onAllEventsClicked: (() -> Unit)? = null
    var onEventLikeClick: ((item: Event, callback: () -> Unit) -> Unit)? = null
    private val adapter = EventsWidgetListAdapter()

    private val binding: ItemMainWidgetEventsBinding
        get() = viewBinding as ItemMainWidgetEventsBinding

    init {
        with(adapter) {
            // This carousel value holds only until bind recomputes it from the item count.
            carousel = true
            skipCount = 1
        }
        rvList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.btnEventsAll.setThrottlingClick {
            StatHelper.logStat("Открытие раздела \"События\" с ленты (М)")
            onAllEventsClicked?.invoke()
        }
    }

    fun bind(events: List<Event>?, title: String?, subTitle: String?, firstCard: SlidersFirstCard?) {
        // Uses equals, so an equal list returns before the title, subtitle or adapter change.
        // Because events starts null, a first bind with null events also returns here, leaving the
        // title and adapter unset.
        if (this.events == events)
            return
        this.events = events

        // Falls back to a fixed title when none is given.
        setTitle(title ?: "Афиша событий")
        subTitle?.let {
            // A null or blank subtitle leaves the subtitle view's visibility unchanged; it is
            // never hidden here.
            if (it.isNotBlank()) {
                binding.tvSubTitle.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }

        val items = ArrayList<EventFeedItem>()
        firstCard?.let {
            items.add(EventFeedItem(EventFeedItem.EVENTS_FEED_ITEM_ONBOARDING, null, it))
        }
        events?.forEach {
            items.add(EventFeedItem(EventFeedItem.EVENTS_FEED_ITEM_MESSAGE, it, null))
        }
        adapter.data(items)
        // Carousel mode is on only above three items. A first card plus three events gives 4 and
        // turns it on; three events alone give 3 and turn it off.
        adapter.carousel = items.size > 3
        adapter.onEventLikeClick = onEventLikeClick
        // The adapter is attached again on every bind that gets past the equality check.
        rvList.adapter = adapter
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        adapter.let {
            // The stat is sent only if maxPosition rose since the last report.
            if (it.isMaxPositionUpdated) {
                sendScrollStat(visibility, "Горизонтальный скролл слайдера событий (М)",
                    it.maxPosition, "Количество пролистанных карточек событий")
                it.isMaxPositionUpdated = false
            }
        }
    }
}
