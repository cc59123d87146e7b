/*
 * Holds one page of organizations with its count, last-page flag and page number.
 */
package info.raldevex.ko.data.model.rest.organizations

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.Town

data class Organizations(
        val data: List<Organization>,
        val count: Int = 0,
        val isLast: Boolean = false,
        @SerializedName("currentPage")
        val page: Int = 0) {

    var town: Town? = null
        set(value) {
            // Setting town also pushes it into every Organization on the page.
            field = value
            data.forEach { item: Organization -> item.town = value }
        }

    fun isEmpty(): Boolean = data.isEmpty()

}
