/*
 * Parcelable like and dislike counts, read by Gson from the keys up, down and userLike. The
 * likeStatus field is nullable, so the user's own vote may be absent.
 */
package info.raldevex.ko.data.model.database

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.rest.LikeStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntityLikesStatistic(
    @SerializedName("up")                   var likes: Int,
    @SerializedName("down")                 var disLikes: Int,
    @SerializedName("userLike")             var likeStatus: LikeStatus? = null
) : Parcelable
