/*
 * Realm-stored text entry keyed by a numeric id, with nullable key, title and content.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TextRealm : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var key: String? = null
    var title: String? = null
    var content: String? = null
}
