/*
 * Wraps the single Guber read from the "appeal" key as a one-item list.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.guber.Guber

data class GovernorFeed(
    @SerializedName("appeal") private val guber: Guber
) : Feed<Guber>() {
    override fun getData() = listOf(guber)
}
