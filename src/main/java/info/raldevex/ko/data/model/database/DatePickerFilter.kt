/*
 * Holds an optional date range as two Long values, and toRealm copies both of them into a new
 * DatePickerFilterRealm.
 */
package info.raldevex.ko.data.model.database

data class DatePickerFilter(
    var firstDate: Long? = null,
    var secondDate: Long? = null
) {
    fun toRealm(): DatePickerFilterRealm {
        return DatePickerFilterRealm().also {
            it.firstDate = firstDate
            it.secondDate = secondDate
        }
    }
}
