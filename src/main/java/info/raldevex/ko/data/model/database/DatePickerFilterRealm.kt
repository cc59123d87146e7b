/*
 * Realm-stored form of DatePickerFilter, and toBase copies it back into a plain object.
 */
package info.raldevex.ko.data.model.database

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DatePickerFilterRealm: RealmModel {
    /**
     * The nullable firstDate is the primary key, so two stored ranges with the same start share
     * one key.
     */
    @PrimaryKey
    var firstDate: Long? = null
    var secondDate: Long? = null

    fun toBase(): DatePickerFilter {
        return DatePickerFilter(
            firstDate = firstDate,
            secondDate = secondDate
        )
    }

    /**
     * Returns true only when both ends are unset, so a range with just one end is not empty.
     */
    fun isEmpty() = firstDate == null && secondDate == null

}
