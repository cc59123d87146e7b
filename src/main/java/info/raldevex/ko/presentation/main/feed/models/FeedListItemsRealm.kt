/*
 * Realm record for a stored feed page, keyed by id; toBase turns it back into FeedListItems,
 * converting each stored item and restoring the two lateinit fields the constructor does not take.
 */
package info.raldevex.ko.presentation.main.feed.models

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class FeedListItemsRealm : RealmModel {
    var data: RealmList<FeedItemRealm> = RealmList()
    lateinit var feedType: String
    @PrimaryKey
    var id: Long = 0
    var isLast: Boolean = false
    lateinit var itemLastDate: Date

    fun toBase(): FeedListItems {
        val list = data.map { it.toBase() }
        val items = FeedListItems(isLast, list)
        // Set after construction because these fields are not constructor parameters.
        items.itemLastDate = itemLastDate
        items.feedType = feedType
        return items
    }
}
