/*
 * Stores a proposal type in Realm, with the long id as its primary key.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ProposalTypeRealm : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var name: String? = null
}
