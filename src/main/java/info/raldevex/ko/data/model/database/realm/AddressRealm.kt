/*
 * Realm address record keyed by a unique id that links optional town, street and house objects.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AddressRealm : RealmObject() {
    @PrimaryKey var id: Int = 0
    var isPrivateSector: Boolean = false
    var city: TownRealm? = null
    var street: StreetRealm? = null
    var house: HouseRealm? = null
}
