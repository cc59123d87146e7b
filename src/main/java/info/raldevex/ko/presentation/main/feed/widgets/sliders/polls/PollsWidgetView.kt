/*
 * Shows a horizontal slider of polls in the feed, built on BaseSliderWidgetView with the polls
 * layout. bind turns a poll list and an optional first card into PollsFeedItem entries, creates a
 * fresh PollsWidgetListAdapter and hands it to rvList. The share and like callbacks are copied
 * into that adapter when bind creates it, so they must be set on the view before bind is called.
 * On each window visibility change, the adapter's furthest scrolled position is sent as a scroll
 * statistic, but only if it has changed since the last report.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.polls

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.R
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.polls.PollsAdapter
import info.raldevex.ko.presentation.main.feed.widgets.sliders.BaseSliderWidgetView

class PollsWidgetView : BaseSliderWidgetView {
    private var polls: List<Poll>? = null

    var adapter: PollsWidgetListAdapter? = null

    var onShareClickListener: PollsAdapter.OnShareClickListener? = null

    var onLikeClicked: ((action: ActionLike) -> Unit)? = null

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        adapter?.also {
            // The flag is cleared after sending, so the same max position is not reported again
            // until the adapter marks it updated.
            if (it.isMaxPositionUpdated) {
                sendScrollStat(
                    visibility,
                    "Горизонтальный скролл слайдера опросов (М)",
                    it.maxPosition,
                    "Количество пролистанных карточек опросов"
                )
                it.isMaxPositionUpdated = false
            }
        }
    }

    fun bind(polls: List<Poll>, slidersFirstCard: SlidersFirstCard?) {
        // Skips the rebuild when the new list equals the current one under List equality, so the
        // existing adapter stays in place.
        if (this.polls == polls) return
        this.polls = polls
        val title = slidersFirstCard?.meta?.find { it.key == "widgetTitle" }?.value ?: "Опросы"
        setTitle(title)

        val data = polls.toMutableList()
        val feedItems = mutableListOf<PollsFeedItem>()
        slidersFirstCard?.also {
            feedItems.add(
                PollsFeedItem(
                    "POLLS_FEED_ITEM_ONBOARDING",
                    pollOnboarding = slidersFirstCard
                )
            )
        }
        data.forEach {
            feedItems.add(
                PollsFeedItem(
                    "POLLS_FEED_ITEM_MESSAGE",
                    poll = it,
                )
            )
        }
        feedItems.add(
            PollsFeedItem(
                "POLLS_FEED_ITEM_LAST_CARD",
            )
        )
        adapter = PollsWidgetListAdapter().also {
            it.onShareClickListener = onShareClickListener
            it.onLikeClicked = onLikeClicked
        }
        adapter?.data(feedItems)
        rvList.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        R.layout.item_main_widget_polls,
        context,
        attrs,
        defStyleAttr,
    )
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
