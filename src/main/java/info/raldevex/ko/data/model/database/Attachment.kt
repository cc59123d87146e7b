/*
 * Moves an attachment between Android components through a Parcel. writeToParcel writes its nine
 * fields and CREATOR.createFromParcel reads them back in the same order. Gson fills createdAt from
 * either "createdAt" or "created_at".
 */
package info.raldevex.ko.data.model.database

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A picture or file attached to a proposal, draft or comment: the original and its preview URL, and
 * for a photo with a credit, the source's text and link.
 */
data class Attachment(
    var id: Long = 0,
    var source: String? = null,
    var original: String? = null,
    var preview: String? = null,
    var filename: String? = null,
    var type: String? = null,
    @SerializedName(value = "createdAt", alternate = ["created_at"])
    var createdAt: Date? = null,
    var sourceLink: String? = null,
    var sourceText: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each write here must match the read at the same position in createFromParcel. A
            // field added, removed or reordered on one side only shifts every value after it.
            writeLong(id)
            writeString(source)
            writeString(original)
            writeString(preview)
            writeString(filename)
            writeString(type)
            // A null date is written as -1 and read back as null. Any other date goes as its epoch
            // milliseconds.
            writeLong(createdAt?.time ?: -1L)
            writeString(sourceLink)
            writeString(sourceText)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attachment> {
            override fun createFromParcel(source: Parcel) = Attachment(
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong().let { if (it == -1L) null else Date(it) },
                source.readString(),
                source.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Attachment>(size)
        }
    }
}
