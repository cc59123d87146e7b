package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject

/**
 * База данных (реалм) обекта Location
 *
 * @property lat
 * @property lng
 */
open class LocationRealm : RealmObject() {

    /**
     * There is no primary key, so identical coordinates are stored as separate objects.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0

}
