/*
 * Carries one announcement with its likes, dates and optional comments, and flattens it into an
 * Android Parcel and back. writeToParcel and Creator.createFromParcel must handle the same fields
 * in the same order, since a Parcel holds no field names. Each nullable nested object, number or
 * list is preceded by an int marker, 1 for present and 0 for null, which the reader checks before
 * reading the value.
 */
package info.raldevex.ko.data.model.rest.organizations

import android.os.Parcel
import android.os.Parcelable
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.LikesTotal
import java.util.Date

data class Announcement(
    val id: Int = 0,
    val title: String? = null,
    val content: String? = null,
    val likes: LikesTotal? = null,
    val userLike: Int? = null,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val publishedAt: Date? = null,
    var commentsCount: Int = 0,
    val comments: List<Comment>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        // The marker comes before the nested likes, so the reader knows whether LikesTotal.CREATOR
        // should consume the bytes that follow.
        if (likes != null) {
            parcel.writeInt(1)
            likes.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (userLike != null) {
            parcel.writeInt(1)
            parcel.writeInt(userLike!!)
        } else {
            parcel.writeInt(0)
        }
        // Dates go through Java serialization, which records null itself, so no marker is written;
        // readSerializable gives back null for them.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(publishedAt)
        // commentsCount is written on its own and is not derived from comments, so a count of 5
        // can travel with a null list.
        parcel.writeInt(commentsCount)
        // The layout here is marker 1, then size, then each comment; two comments give 1, 2,
        // comment, comment, while a null list writes only 0.
        if (comments != null) {
            parcel.writeInt(1)
            parcel.writeInt(comments.size)
            for (comment in comments) {
                comment.writeToParcel(parcel, flags)
            }
        } else
            parcel.writeInt(0)
    }

    /**
     * Zero says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Announcement> = Creator()
    }

    class Creator : Parcelable.Creator<Announcement> {
        override fun createFromParcel(parcel: Parcel): Announcement {
            val id = parcel.readInt()
            val title = parcel.readString()
            val content = parcel.readString()
            // Reads back in the write order: the marker int is consumed first and decides whether
            // a nested value follows.
            val likes = if (parcel.readInt() == 0) null else LikesTotal.CREATOR.createFromParcel(parcel)
            val userLike = if (parcel.readInt() == 0) null else parcel.readInt()
            val createdAt = parcel.readSerializable() as Date?
            val updatedAt = parcel.readSerializable() as Date?
            val publishedAt = parcel.readSerializable() as Date?
            val commentsCount = parcel.readInt()
            var comments: ArrayList<Comment>? = null
            // A zero marker leaves comments null rather than empty, matching a null list on the
            // write side.
            if (parcel.readInt() != 0) {
                // Comments are written as a size followed by the bare items
                val size = parcel.readInt()
                comments = ArrayList(size)
                var i = 0
                // With size 0 the loop never runs and an empty list results.
                while (i != size) {
                    comments.add(Comment.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return Announcement(
                id,
                title,
                content,
                likes,
                userLike,
                createdAt,
                updatedAt,
                publishedAt,
                commentsCount,
                comments
            )
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }
}
