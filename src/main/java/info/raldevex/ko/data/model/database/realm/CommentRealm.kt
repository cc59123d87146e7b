/*
 * Realm comment keyed by a unique id, tying a message, date, status and author to a commentable id
 * and type.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class CommentRealm : RealmObject() {
    @PrimaryKey var id: Long = 0
    var commentableId: Int = 0
    var commentableType: String? = null
    var message: String? = null
    var dateAt: Date? = null
    var status: String? = null
    var author: AuthorRealm? = null
    var editable: Boolean? = false

    /**
     * Reads the nullable editable flag, treating null as false.
     */
    @JvmName("editable")
    fun editable():Boolean = editable ?: false
}
