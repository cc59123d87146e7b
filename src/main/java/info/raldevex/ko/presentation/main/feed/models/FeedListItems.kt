/*
 * One page of feed items with a last-page flag; toRealm copies the page and every item into a new
 * Realm record.
 */
package info.raldevex.ko.presentation.main.feed.models

import io.realm.RealmList
import java.util.Date

data class FeedListItems(
    val isLast: Boolean,
    var data: List<FeedItem>?
) {
    /**
     * Both lateinit fields must be assigned before toRealm, which reads them.
     */
    lateinit var feedType: String
    lateinit var itemLastDate: Date

    fun toRealm(lastId: Long): FeedListItemsRealm {
        val realm = FeedListItemsRealm()
        // The new id is one past lastId, so lastId 7 gives id 8.
        realm.id = lastId + 1
        realm.feedType = feedType
        realm.isLast = isLast
        realm.itemLastDate = itemLastDate
        val list = RealmList<FeedItemRealm>()
        data?.forEach { list.add(it.map2Realm()) }
        realm.data = list
        return realm
    }
}
