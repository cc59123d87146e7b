/*
 * Realm-stored address with separate country, town, street and house text, a full text form and an
 * optional linked location.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject

open class AddressLocationRealm : RealmObject() {
    var country: String? = null
    var town: String? = null
    var street: String? = null
    var house: String? = null
    var location: LocationRealm? = null
    var fullAddress: String? = null
}
