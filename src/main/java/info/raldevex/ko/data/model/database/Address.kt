/*
 * Holds a chosen town, street and house, and joins the street and house into one display string.
 * The id is copied from the town only once, at construction, so assigning city later leaves id
 * unchanged.
 */
package info.raldevex.ko.data.model.database

import info.raldevex.ko.data.model.rest.House
import info.raldevex.ko.data.model.rest.Street
import info.raldevex.ko.data.model.rest.Town

class Address(
        var id: Int = 0,
        var city: Town? = null,
        var street: Street? = null,
        var house: House? = null,
        var isPrivateSector: Boolean = false
) {

    init {
        // The address id always follows the city id
        id = city?.id ?: 0
    }

    fun addressFormat(): String {
        val address = StringBuilder()
        if (street != null) {
            address.append(street)
        }
        // With street and house whose string forms are "Main" and "5" the result is "Main, 5"; a
        // house alone gives " 5" with a leading space, and neither set gives "".
        if (house != null) {
            if (street != null) {
                address.append(",")
            }
            address.append(" $house")
        }
        return address.toString()
    }

}
