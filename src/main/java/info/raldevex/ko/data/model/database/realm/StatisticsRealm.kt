package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * База данных (реалм) обекта Statistics
 *
 * @property id
 * @property countProposals
 * @property countUsers
 */
open class StatisticsRealm : RealmObject() {

    /**
     * Primary key, so statistics with the same id address one record.
     */
    @PrimaryKey
    var id: Int = 0
    var countProposals: Int = 0
    var countUsers: Int = 0

}
