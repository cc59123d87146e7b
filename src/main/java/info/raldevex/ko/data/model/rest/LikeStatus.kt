/*
 * Gson maps each status to its digit string, and value holds that same number.
 */
package info.raldevex.ko.data.model.rest

import com.google.gson.annotations.SerializedName

enum class LikeStatus(val value: Int) {
    @SerializedName("0")
    No(0),
    @SerializedName("1")
    Dislike(1),
    @SerializedName("2")
    Like(2)
}
