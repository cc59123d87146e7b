/*
 * Realm latitude and longitude pair; both default to zero.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject

open class GeoPointRealm : RealmObject() {
    var lat: Double = 0.toDouble()
    var lng: Double = 0.toDouble()
}
