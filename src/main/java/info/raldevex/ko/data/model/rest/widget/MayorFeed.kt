/*
 * Wraps one Mayor, read by Gson from JSON key "district_appeal", and returns it as a single-item
 * list.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.rest.guber.Mayor

data class MayorFeed(@SerializedName("district_appeal") private val mayor: Mayor): Feed<Mayor>() {
    override fun getData(): List<Mayor> = listOf(mayor)

}
