package info.raldevex.ko.data.model.rest.guber

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The mayor's appeal: the feed card (title, description, button) and the detail page (content,
 * link to the video reports).
 */
@Parcelize
data class Mayor(
    val title: String? = null,
    val description: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("button_link") val buttonLink: String? = null,
    @SerializedName("widget_image") val widgetImage: String? = null,
    val image: String? = null,
    @SerializedName("content_title") val contentTitle: String? = null,
    val content: String? = null,
    @SerializedName("link_to_videos_text") val linkToVideosText: String? = null,
    @SerializedName("link_to_videos") val linkToVideos: String? = null,
) : Parcelable
