/*
 * Parcelable question attachment read by Gson, with attachment_id mapped to id; its nullable
 * string fields default to empty when built in Kotlin.
 */
package info.raldevex.ko.data.model.rest.proposals

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionAttachment(
    @SerializedName("attachment_id") val id: Int,
    val original: String? = "",
    val preview: String? = "",
    val filename: String? = "",
    val type: String? = ""
) : Parcelable
