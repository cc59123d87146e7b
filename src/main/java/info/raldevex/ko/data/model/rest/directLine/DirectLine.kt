/*
 * Describes a direct-line item: its title, text, question and answer counts, optional image and
 * share data, active flag and button texts. Gson maps it from JSON and it is carried as a
 * Parcelable. The Parcel constructor must mirror writeToParcel field by field. Nested Image and
 * Share are each preceded by a 0/1 presence flag, and title is read with !!, so it must have been
 * written non-null.
 */
package info.raldevex.ko.data.model.rest.directLine

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DirectLine(

    val id: Int,

    val title: String,

    @SerializedName("text")
    val message: String?,

    val questionsCount: Int,

    val answeredCount: Int,

    val image: Image?,

    private val isActive: Boolean,

    @SerializedName("btn_text")
    val actionText: String?,

    @SerializedName("shared")
    val share: Share?,

    @SerializedName("btn_recording_link")
    val btnRecordingLink: String?,

    @SerializedName("btn_recording_text")
    val btnRecordingTitle: String?

): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) Share.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Gives outside code read access to the private flag; Gson still sets the field from the
     * "isActive" key by reflection.
     */
    fun isActive(): Boolean = isActive

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {

            writeInt(id)
            writeString(title)
            writeString(message)
            writeInt(questionsCount)
            writeInt(answeredCount)
            if (image == null) writeInt(0)
            else {
                writeInt(1)
                // The nested object writes into the same parcel right after its flag, so the
                // constructor reads it inline through Image.CREATOR.
                image.writeToParcel(parcel, flags)
            }
            // Parcel stores the Boolean as an int, 1 or 0, and the constructor treats any nonzero
            // value as true.
            writeInt(if (isActive) 1 else 0)
            writeString(actionText)

            if (share == null) writeInt(0)
            else {
                writeInt(1)
                share.writeToParcel(parcel, flags)
            }

            writeString(btnRecordingLink)
            writeString(btnRecordingTitle)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectLine> {
        override fun createFromParcel(parcel: Parcel): DirectLine {
            return DirectLine(parcel)
        }

        override fun newArray(size: Int): Array<DirectLine?> {
            return arrayOfNulls(size)
        }
    }
}
