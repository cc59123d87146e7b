/*
 * Fills a horizontal news slider. bind turns an optional first card and a news list into a flat
 * list of typed NewsFeedItem entries. It hands that list, with the share and like callbacks, to a
 * new NewsWidgetListAdapter and puts the adapter on rvList. When window visibility changes, the
 * adapter's highest reached position is reported as a scroll statistic.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.news

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.R
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.news.NewsAdapter
import info.raldevex.ko.presentation.main.feed.widgets.sliders.BaseSliderWidgetView

class NewsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSliderWidgetView(R.layout.item_main_widget_proposals, context, attrs, defStyleAttr) {

    var onShareClickListener: NewsAdapter.OnClickAction? = null
    var onLikeClicked: ((action: ActionLike) -> Unit)? = null

    private var news: List<News>? = null

    var adapter: NewsWidgetListAdapter? = null

    fun bind(
        news: List<News>?,
        firstCard: SlidersFirstCard?,
    ) {
        // Rebinding with an equal news list returns here, so the current adapter and its scroll
        // position stay as they are.
        if (this.news == news) return
        this.news = news
        // The title comes from the first card's meta entry keyed widgetTitle. Without the card or
        // that key, the fixed default title is used.
        var title = firstCard?.meta?.find { it.key == "widgetTitle" }?.value ?: "Новости"
        setTitle(title)
        // Items go in this order: the onboarding item if a first card exists, one message item per
        // news, then a closing item that is always added. For example, a first card and three news
        // give five items, and null news with no card still gives one item.
        val data = ArrayList<NewsFeedItem>()
        if (firstCard != null) data.add(NewsFeedItem(type = "NEWS_FEED_ITEM_ONBOARDING", newsOnboarding = firstCard))
        news?.forEach { data.add(NewsFeedItem(type = "NEWS_FEED_ITEM_MESSAGE", news = it)) }
        data.add(NewsFeedItem(type = "NEWS_FEED_ITEM_LAST_CARD"))

        // The listeners are copied into the adapter at this point, so they must be set before bind
        // to reach it.
        adapter = NewsWidgetListAdapter().also {
            it.onShareClickListener = onShareClickListener
            it.onLikeClicked = onLikeClicked
            it.data(data)
            rvList.adapter = it
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        adapter?.let {
            // The flag is cleared after sending, so the same maximum is not reported again on the
            // next visibility change.
            if (it.isMaxPositionUpdated) {
                sendScrollStat(
                    visibility,
                    "Горизонтальный скролл слайдера новостей (М)",
                    it.maxPosition,
                    "Количество пролистанных карточек новости"
                )
                it.isMaxPositionUpdated = false
            }
        }
    }
}
