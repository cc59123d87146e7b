/*
 * Realm record for one feed entry, keyed by index; toBase rebuilds a FeedItem, converting the
 * nested poll and news when present.
 */
package info.raldevex.ko.presentation.main.feed.models

import info.raldevex.ko.data.toBase
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class FeedItemRealm : RealmModel {
    @PrimaryKey
    var index: Long = 0
    var news: NewsRealm? = null
    var poll: PollRealm? = null
    /**
     * Must be set before toBase runs, or reading it throws.
     */
    lateinit var type: String

    fun toBase(): FeedItem {
        return FeedItem(type, poll?.toBase(), news?.toBase())
    }
}
