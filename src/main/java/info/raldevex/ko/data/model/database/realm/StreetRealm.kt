/*
 * Realm-stored street record keyed by a unique guid; prefix is the only field allowed to be null.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StreetRealm : RealmObject() {
    @PrimaryKey
    var guid: String = ""
    var name: String = ""
    var type: Int = 0
    var regioncode: String = ""
    var parentguid: String = ""
    var prefix: String? = null
}
