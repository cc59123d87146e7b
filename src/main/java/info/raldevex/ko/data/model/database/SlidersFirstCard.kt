/*
 * Gson model of a card with a required id, an optional title and meta list, and shortName read
 * from short_name.
 */
package info.raldevex.ko.data.model.database

import com.google.gson.annotations.SerializedName

data class SlidersFirstCard(
    val id: Int,
    val title: String? = null,
    @SerializedName("short_name")
    val shortName: String? = null,
    val meta: List<Meta>? = null
)
