package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.presentation.main.feed.widgets.kuzbass_300_years.DirectRouteModel

/**
 * Wraps the single DirectRouteModel read from the "counter" key as a one-item list.
 */
data class Kuzbass300Feed(
    @SerializedName("counter") private val directRoute: DirectRouteModel
) : Feed<DirectRouteModel>() {
    override fun getData() = listOf(directRoute)
}
