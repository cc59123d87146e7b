/*
 * Realm-stored answer keyed by id, with the same scalar fields as Answer but no images. The class
 * is open so Realm can subclass it.
 */
package info.raldevex.ko.presentation.main.feed.models

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class AnswerRealm : RealmModel {
    @PrimaryKey
    var id: Int = 0
    var text: String? = null
    var editable: Boolean = false
    var percent: Float = 0f
    var votes: Int = 0
    var isMyVote: Boolean = false
}
