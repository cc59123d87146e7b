/*
 * Realm-stored form of a news item, keyed by id, with its category and comments held as Realm
 * links.
 */
package info.raldevex.ko.presentation.main.feed.models

import info.raldevex.ko.data.model.database.realm.CategoryRealm
import info.raldevex.ko.data.model.database.realm.CommentRealm
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class NewsRealm : RealmModel {
    @PrimaryKey
    var id: Int = 0
    /**
     * These lateinit fields throw if they are read before anything assigns them.
     */
    lateinit var title: String
    lateinit var datePub: Date
    var category: CategoryRealm? = null
    lateinit var content: String
    var htmlContent: String? = null
    var imageLink: String? = null
    var isImportant: Boolean = false
    var commentsCount: Int = 0
    var comments: RealmList<CommentRealm> = RealmList()
}
