/*
 * Gson model for a widget that holds a list of UniversalWidgetData items together with display
 * settings and statistics metadata.
 */
package info.raldevex.ko.data.model.rest

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.stats.StatMeta

class UniversalWidget (
        @SerializedName("main_deep_link") val mainDeeplink: String? = null,
        @SerializedName("change_timeout") val changeTimeout: Long = 0,
        val ratio: Float = 1f,
        val infinite: Boolean? = false,
        @SerializedName("skip_count") val skipCount: Int = 0,
        val data: List<UniversalWidgetData>? = null,
        @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null
)
