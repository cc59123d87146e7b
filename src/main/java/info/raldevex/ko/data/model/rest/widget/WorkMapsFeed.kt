/*
 * Holds works from JSON key "workmaps"; getData returns this feed itself, address included, as its
 * only item.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.work.Work

data class WorkMapsFeed(@SerializedName("workmaps") val workMaps: List<Work>) : Feed<WorkMapsFeed>() {
    var address: Address? = null

    override fun getData(): List<WorkMapsFeed> = listOf(this)
}
