/*
 * Realm-stored form of a poll, keyed by id, with its category, comments and answers kept as Realm
 * links. It has no fields for Poll's likes, views or attachments.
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
open class PollRealm : RealmModel {
    @PrimaryKey
    var id: Int = 0
    /**
     * title, question and both dates are lateinit and throw if they are read before being set.
     */
    lateinit var title: String
    lateinit var question: String
    var htmlQuestion: String? = null
    var imageLink: String? = null
    var isImportant: Boolean = false
    lateinit var startDate: Date
    lateinit var completionDate: Date
    var votable: Boolean = false
    /**
     * Defaults to one answer, the same as Poll's default maxAnswers.
     */
    var maxAnswers: Int = 1
    var commentsCount: Int = 0
    var category: CategoryRealm? = null
    var comments: RealmList<CommentRealm> = RealmList()
    var answers: RealmList<AnswerRealm> = RealmList()
}
