/*
 * Stores a single integer count as a Realm object whose primary key is the count itself.
 */
package info.raldevex.ko.data.model.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ActiveFiltersCounterRealm: RealmObject() {

    @PrimaryKey
    var count: Int = 0

}
