/*
 * Question model that is parsed from JSON and also passed between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must agree field by field. Each
 * nullable object is preceded by an int flag, 0 for absent and 1 for present, and the response
 * list also writes its size. Dates go through Serializable, and CREATOR gives the Android
 * framework access to the Parcel constructor.
 */
package info.raldevex.ko.data.model.rest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.directLine.Author
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.directLine.Response

import java.util.Date

data class CommonQuestion(
    val id: Int,
    val message: String,
    var author: Author?,
    val questionResponses: List<Response>?,
    @SerializedName("directLine", alternate = ["directline"])
    val directLine: DirectLine?,
    var likes: Int,
    var isOwnLike: Boolean,
    val lastStatusUpdatedAt: Date?,
    val createdAt: Date
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side shifts every
     * later value. A null message read here throws through the !!.
     */
    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        if (source.readInt() == 0) null else Author.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else source.readInt().let { size ->
            // Responses are stored as a count followed by each item
            ArrayList<Response>(size).apply { repeat(size) { add(Response.CREATOR.createFromParcel(source)) } }
        },
        if (source.readInt() == 0) null else DirectLine.CREATOR.createFromParcel(source),
        source.readInt(),
        source.readInt() != 0,
        source.readSerializable() as Date?,
        source.readSerializable() as Date
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(message)
        // The property is copied to a local because a var property cannot be smart-cast after the
        // null check.
        val currentAuthor = author
        if (currentAuthor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currentAuthor.writeToParcel(dest, flags)
        }

        if (questionResponses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For example, two responses write 1, then 2, then both items, and they are read back
            // as a list of size 2.
            writeInt(questionResponses.size)
            questionResponses.forEach { it.writeToParcel(dest, flags) }
        }

        if (directLine == null) {
            writeInt(0)
        } else {
            writeInt(1)
            directLine.writeToParcel(dest, flags)
        }
        writeInt(likes)
        writeInt((if (isOwnLike) 1 else 0))
        writeSerializable(lastStatusUpdatedAt)
        writeSerializable(createdAt)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommonQuestion> = object : Parcelable.Creator<CommonQuestion> {
            override fun createFromParcel(source: Parcel) = CommonQuestion(source)
            override fun newArray(size: Int) = arrayOfNulls<CommonQuestion>(size)
        }
    }
}
