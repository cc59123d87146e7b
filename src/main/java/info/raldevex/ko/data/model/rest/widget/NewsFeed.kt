/*
 * Carries news items and an optional SlidersFirstCard passed up to Feed; getData yields this feed
 * alone.
 */
package info.raldevex.ko.data.model.rest.widget

import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.presentation.main.feed.models.News

class NewsFeed(val news: List<News>, onboard: SlidersFirstCard? = null) : Feed<NewsFeed>(onboard = onboard) {

    override fun getData(): List<NewsFeed> = listOf(this)
}
