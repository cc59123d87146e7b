/*
 * Holds one page of Okolo items, its count, a last-page flag and a page number read from
 * "currentPage".
 */
package info.raldevex.ko.data.model.rest.okolo

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.Town

data class OkoloList(val data: List<Okolo>,
                     val count: Int = 0,
                     val isLast: Boolean = false,
                     @SerializedName(value = "currentPage")
                     val page: Int = 0) {
    var town: Town? = null
        set(value) {
            field = value
            // Pushes the same Town reference into every item currently held in data.
            data.forEach { it.town = value }
        }

}
