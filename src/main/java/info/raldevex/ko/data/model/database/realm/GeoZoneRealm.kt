package info.raldevex.ko.data.model.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * База данных (реалм) обекта GeoZone
 *
 * @property polygon
 * @property id
 */
open class GeoZoneRealm : RealmObject() {

    @PrimaryKey
    var id: Int = 0

    /**
     * Nullable, so an unset zone holds null rather than an empty list.
     */
    var polygon: RealmList<GeoPointRealm>? = null

}
