/*
 * Realm author record keyed by a unique id, with optional names, avatar text and a highlight flag.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AuthorRealm : RealmObject() {

    @PrimaryKey var id: Long = 0
    var firstName: String? = null
    var lastName: String? = null
    var avatar: String? = null
    var isHighlighted: Boolean = false
}
