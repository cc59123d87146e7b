/*
 * Question model read from JSON, where share and isViewed come from the keys shared and is_viewed,
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must stay field for field in the same order. Booleans are stored as int 1 or 0, the date as a
 * Serializable, and the nullable share behind a 0/1 presence flag.
 */
package info.raldevex.ko.data.model.rest.directLine

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.Author

import java.util.Date

data class Question(
        val id: Int,
        val message: String,
        val author: Author,
        val questionResponses: Int,
        var likes: Int,
        val isOwner: Boolean,
        var isOwnLike: Boolean,
        val createdAt: Date,
        @SerializedName("shared")
        val share: Share?,
        @SerializedName("is_viewed")
        var isViewed: Boolean
): Parcelable {

    constructor(parcel: Parcel): this(
            parcel.readInt(),
            parcel.readString()!!,
            Author.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readSerializable() as Date,
            if (parcel.readInt() == 0) {
                // A flag of 0 means writeToParcel saw a null share, so no Share data follows.
                null
            } else {
                Share.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(message)
        // Author writes itself inline with no presence flag, and Author.CREATOR reads it back at
        // this same position.
        author.writeToParcel(dest, flags)
        dest.writeInt(questionResponses)
        dest.writeInt(likes)
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeInt(if (isOwnLike) 1 else 0)
        dest.writeSerializable(createdAt)
        if (share == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            share.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isViewed) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Declared in the body, so it is left out of the data class equals, hashCode and copy, and it
     * is never parcelled. After unparcelling it is null.
     */
    var onShowed: ((Int) -> Unit)? = null

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<Question> {

            override fun createFromParcel(parcel: Parcel) = Question(parcel)

            override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
        }
    }
}
