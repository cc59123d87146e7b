/*
 * Describes an attached file: its id, original, optional preview and filename, kind and creation
 * time. Gson fills it from JSON, and it travels between components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order that writeToParcel writes them.
 */
package info.raldevex.ko.data.model.rest.directLine

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Attachment(

    @SerializedName("attachment_id")
    val id: Int,

    val original: String,

    val preview: String?,

    val filename: String?,

    /**
     * image или document
     */
    val type: AttachmentType?,

    val createdAt: Date?

) : Parcelable {
    /**
     * original is non-null, so a parcel holding a null string in that slot throws at the !! during
     * reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AttachmentType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as Date?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(original)
            writeString(preview)
            writeString(filename)

            // The kind is written as a 0/1 flag and then its constant name, which the constructor
            // turns back with valueOf. A name that is not in AttachmentType would throw
            // IllegalArgumentException.
            if (type == null) writeInt(0)
            else {
                writeInt(1)
                writeString(type.name)
            }

            writeSerializable(createdAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel)
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
