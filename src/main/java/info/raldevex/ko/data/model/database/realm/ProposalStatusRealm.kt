/*
 * Stores a proposal status in Realm, with the integer id as its primary key.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ProposalStatusRealm : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var name: String? = null
}
