package info.raldevex.ko.data.model.database

import com.google.gson.annotations.SerializedName

/**
 * A text the server keeps under a key (agreement, policy, help pages).
 */
data class Text(
    var id: Long = 0,
    var key: String? = null,
    var title: String? = null,
    var content: String? = null,
    /** A video shown above the text (WebTextFragment plays it before the content). */
    @SerializedName("video_link") var videoLink: String? = null,
)
