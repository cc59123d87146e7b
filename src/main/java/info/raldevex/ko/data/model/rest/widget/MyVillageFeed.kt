/*
 * Holds village problems from JSON key "village"; getData returns this whole feed as its only
 * item.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.MyVillageProblem

data class MyVillageFeed(@SerializedName("village") val problems: List<MyVillageProblem>) : Feed<MyVillageFeed>() {

    /**
     * Declared outside the constructor, so data-class equals ignores it.
     */
    var address: Address? = null

    override fun getData(): List<MyVillageFeed> = listOf(this)
}
