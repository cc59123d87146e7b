/*
 * Image reference read from JSON: a required url plus optional mime, ratio and replay count.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

data class RemoteImage(
    val url: String,
    val mime: String? = null,
    val ratio: Double? = null,
    @SerializedName("replay_count") val replayCount: Int? = null,
)
