package info.raldevex.ko.data.model.rest

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.stats.StatMeta

class UniversalWidgetData (
        @SerializedName("deep_link") val deeplink: String? = null,
        @SerializedName("bg_image_url") val bgImageUrl: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        val title: String? = null,
        val caption: String? = null,
        @SerializedName("caption_\u0441olor") val captionColor: String? = null,
        @SerializedName("caption_bg_color") val captionBgColor: String? = null,
        val meta: UniversalWidgetMeta? = null,
        @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null
)
