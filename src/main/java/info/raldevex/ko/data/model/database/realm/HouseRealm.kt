package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * База данных (реалм) обекта House
 *
 * @property guid
 * @property parentguid
 * @property housenum
 */
open class HouseRealm : RealmObject() {

    /**
     * Primary key, so two houses must never share a guid.
     */
    @PrimaryKey
    var guid: String = ""
    var parentguid: String = ""
    var housenum: String = ""

}
