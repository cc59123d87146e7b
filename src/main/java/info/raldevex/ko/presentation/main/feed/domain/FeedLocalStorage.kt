/*
 * Caches feed data in Realm: feed list items grouped by a feed type string, plus polls and news
 * with their comment lists. Writes run inside the inherited transaction block, which hands each
 * lambda a Realm instance; reads run inside query. Values are converted with toRealm on the way in
 * and toBase on the way out, so callers get plain models back rather than Realm objects.
 */
package info.raldevex.ko.presentation.main.feed.domain

import info.raldevex.ko.data.toAuthor
import info.raldevex.ko.data.toBase
import info.raldevex.ko.data.toRealm
import info.raldevex.ko.data.model.database.Author
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.domain.repository.localStorage.realm.ABaseStorageRealm
import info.raldevex.ko.presentation.main.feed.models.FeedListItems
import info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.NewsRealm
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.models.PollRealm

class FeedLocalStorage: ABaseStorageRealm(),
    IFeedLocalStorage {

    override fun update(poll: Poll) {
        save(poll.toRealm())
    }

    override fun update(news: News) {
        save(news.toRealm())
    }

    override fun saveFeedListItems(feedListItems: FeedListItems) {
        transaction {
            // The max id is read inside the same transaction as the write, so the new row gets the
            // next id. An empty table makes max null, giving 0, so the first row gets id 1. If max
            // is 7, toRealm receives 8. A non-Long max also falls back to 0.
            val maxId = it.where(FeedListItemsRealm::class.java).max("id") as? Long ?: 0L
            it.copyToRealmOrUpdate(feedListItems.toRealm(maxId + 1))
        }
    }

    override fun clearData(feedType: String) {
        transaction { closeable ->
            closeable.where(FeedListItemsRealm::class.java)
                .equalTo("feedType", feedType)
                .findAll()
                .apply {
                    // Each parent's nested data list is deleted first. Once the parent rows are
                    // removed, their lists can no longer be reached, and those child rows would be
                    // left behind.
                    forEach { it.data.deleteAllFromRealm() }
                    deleteAllFromRealm()
                }
        }
    }

    override fun getFeedListItems(feedType: String): List<FeedListItems> {
        return query {
            it.where(FeedListItemsRealm::class.java)
                .equalTo("feedType", feedType)
                .findAll()
                .map {
                    // An unknown feedType matches nothing and yields an empty list, not null.
                    it.toBase()
                }
        }
    }

    override fun getPoll(pollId: Int): Poll? {
        return query {
            it.where(PollRealm::class.java)
                .equalTo("id", pollId)
                .findFirst()?.toBase()
        }
    }

    /**
     * If no poll has this id, or its comments list is null, the comment is silently dropped and
     * nothing is written.
     */
    override fun addCommentToPoll(pollId: Int, comment: Comment) {
        transaction {
            it.where(PollRealm::class.java)
                .equalTo("id", pollId)
                .findFirst()?.comments?.let {comments ->
                    comments.add(comment.toRealm())
                }
        }
    }

    override fun getNews(newsId: Int): News? {
        return query {
            it.where(NewsRealm::class.java)
                .equalTo("id", newsId)
                .findFirst()?.toBase()
        }
    }

    /**
     * Same rule as addCommentToPoll: if there is no matching news item, the comment is not stored.
     */
    override fun addCommentToNews(newsId: Int, comment: Comment) {
        transaction {
            it.where(NewsRealm::class.java)
                .equalTo("id", newsId)
                .findFirst()?.comments?.let {comments ->
                    comments.add(comment.toRealm())
                }
        }
    }

    /**
     * Returns null when the inherited getProfile finds no profile.
     */
    override fun getAuthor(): Author? {
        return getProfile()?.toAuthor()
    }

}
