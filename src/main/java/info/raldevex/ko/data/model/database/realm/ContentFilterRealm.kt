/*
 * Realm filter entry with id, names, position, numeric type and a boolean state, without a primary
 * key.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject

open class ContentFilterRealm : RealmObject() {
    var id: Int = 0
    var name: String? = null
    var shortName: String? = null
    var position: Int = 0
    var type: Int = 0
    var state: Boolean = false

}
