/*
 * Realm-stored town record keyed by an integer id; name defaults to empty and isActive to false.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TownRealm : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var name: String = ""
    var guid: String? = null
    var shortName: String? = null
    var emblem: String? = null
    var isActive: Boolean = false
}
