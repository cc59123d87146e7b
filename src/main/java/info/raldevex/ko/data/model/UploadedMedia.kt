/*
 * Describes an uploaded media item: id, MIME type, URL, numeric size and a readable size.
 */
package info.raldevex.ko.data.model

import com.google.gson.annotations.SerializedName

data class UploadedMedia(
    val id: Int,
    @SerializedName("mime_type") val mimeType: String?,
    val url: String?,
    @SerializedName("readable_size") val humanSize: String?,
    val size: Long
)
