/*
 * Wraps one DirectLine as a one-item list, accepting either the "directline" or the "directLine"
 * key.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.directLine.DirectLine

data class DirectLineFeed(
    @SerializedName("directline", alternate = ["directLine"]) private val data: DirectLine
) : Feed<DirectLine>() {
    override fun getData() = listOf(data)
}
