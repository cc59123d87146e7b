/*
 * Holds one page of urban objects, with total count, last-page flag and the page number read from
 * the currentPage JSON key.
 */
package info.raldevex.ko.data.model.rest.urban_plans

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.rest.Town

data class UrbanObjects(
        val data: List<UrbanObject>,
        val count: Int = 0,
        val isLast: Boolean = false,
        @SerializedName("currentPage") val page: Int = 0
) {
    /**
     * Setting town also assigns it to every item in data.
     */
    var town: Town? = null
        set(value) {
            field = value
            for (item in data) {
                item.town = value
            }
        }
}
