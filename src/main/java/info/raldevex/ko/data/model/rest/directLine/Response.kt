/*
 * Holds one response and turns it into a Parcel and back, field by field in a fixed order.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order. The nullable author and attachments are each written after an int flag.
 */
package info.raldevex.ko.data.model.rest.directLine

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Response(
    val id: Int,
    val questionId: Int,
    val message: String,
    val author: Author?,
    val attachments: List<Attachment>?,
    val createdAt: Date
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeInt(questionId)
            writeString(message)
            // Flag 0 means no author and nothing else follows; flag 1 means the author's own
            // parcel data follows, and the reader checks this flag before calling Author.CREATOR.
            if (author == null) writeInt(0)
            else {
                writeInt(1)
                author.writeToParcel(this, flags)
            }
            attachments.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    // The count goes before the items so the reader can size its list and know how
                    // many entries to read. For example, two attachments write 1, 2, then the two
                    // entries.
                    writeInt(it.size)
                    it.map { it.writeToParcel(this, flags) }
                }
            }
            // createdAt goes last and is read back with readSerializable, then cast to Date.
            writeSerializable(createdAt)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return with(parcel) {
                    // Arguments are evaluated in order, so each read consumes exactly the value
                    // the matching write put there; reordering either side would misalign every
                    // later field.
                    Response(
                        readInt(),
                        readInt(),
                        readString() as String,
                        readInt().let { if (it == 0) null else Author.CREATOR.createFromParcel(parcel)},
                        readInt().let {
                            if (it == 0) null
                            else {
                                // Read only after a flag of 1, so a null list consumes a single
                                // int.
                                val size = readInt()
                                val attachments = ArrayList<Attachment>(size)
                                for (i in 0 until size) attachments.add(Attachment.CREATOR.createFromParcel(parcel))
                                attachments
                            }
                        },
                        readSerializable() as Date
                    )
                }
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }
}
