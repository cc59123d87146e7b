/*
 * Realm-stored copy of EventTopToggle with id as its primary key, and toBase builds a new plain
 * object from the same three fields.
 */
package info.raldevex.ko.data.model.database

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class EventTopToggleRealm: RealmModel {
    @PrimaryKey
    var id: Int = 0
    /**
     * Because state is nullable, a toggle with no recorded choice is kept apart from one set to
     * false.
     */
    var state: Boolean? = null
    var title: String? = null

    fun toBase(): EventTopToggle {
        return EventTopToggle (
            id = id,
            state = state,
            title = title
        )
    }
}
