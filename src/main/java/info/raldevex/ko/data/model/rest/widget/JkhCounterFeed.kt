package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter

/**
 * Returns the "jkh_counter" list as parsed, so each counter is its own item and an empty array
 * yields no items.
 */
data class JkhCounterFeed(
    @SerializedName("jkh_counter") private val data: List<JkhWidgetCounter>
) : Feed<JkhWidgetCounter>() {
    override fun getData(): List<JkhWidgetCounter> {
        return data
    }
}
