/*
 * Defines the local cache used by the feed: feed list items are saved individually and read back
 * or cleared by feed type. News and polls are updated and fetched by id, with a null result when
 * an id is not stored, and comments are appended to them.
 */
package info.raldevex.ko.presentation.main.feed.domain

import info.raldevex.ko.data.model.database.Author
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.presentation.main.feed.models.FeedListItems
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.Poll

interface IFeedLocalStorage {
    fun getAuthor(): Author?

    fun saveFeedListItems(feedListItems: FeedListItems)
    fun getFeedListItems(feedType: String): List<FeedListItems>
    fun clearData(feedType: String)

    fun update(news: News)
    fun update(poll: Poll)

    fun getNews(newsId: Int): News?
    fun getPoll(pollId: Int): Poll?

    fun addCommentToNews(newsId: Int, comment: Comment)
    fun addCommentToPoll(pollId: Int, comment: Comment)
}
