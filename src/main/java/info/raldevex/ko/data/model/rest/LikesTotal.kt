/*
 * Counts up and down votes plus the user's own vote, and travels between Android components as a
 * Parcelable.
 */
package info.raldevex.ko.data.model.rest

import android.os.Parcel
import android.os.Parcelable

class LikesTotal(
        var up: Int = 0,
        val down: Int = 0,
        var userLike: Int = 0
) : Parcelable {

    /**
     * userLike uses the LikeStatus numbers: 2 is a like, 1 a dislike, 0 none.
     */
    fun hasLike(): Boolean = userLike == 2

    fun hasDislike(): Boolean = userLike == 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(up)
        writeInt(down)
        writeInt(userLike)
    }

    class Creator : Parcelable.Creator<LikesTotal> {
        /**
         * Reads the three ints in write order, so they land positionally in up, down and userLike.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            LikesTotal(readInt(), readInt(), readInt())
        }

        override fun newArray(size: Int): Array<LikesTotal?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikesTotal> = Creator()
    }
}
