/*
 * An author record that Android can pass between components inside a Parcel. writeToParcel writes
 * the six fields in a fixed order (id, last name, first name, highlight flag, avatar, itsMe), with
 * both booleans stored as 0 or 1 ints, and CREATOR rebuilds an Author by reading them back in that
 * same order.
 */
package info.raldevex.ko.data.model.database

import android.os.Parcel
import android.os.Parcelable

data class Author(
        val id: Long = 0,
        val lastName: String? = null,
        val firstName: String? = null,
        val isHighlighted: Boolean = false,
        val avatar: String? = null,
        @JvmField var itsMe: Boolean = false
) : Parcelable {

    /**
     * A null name part is rendered as the text "null", so a null last name with first name "Ann"
     * gives "null Ann".
     */
    fun fullName() =
            lastName + " " + firstName

    override fun describeContents() =
            0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(lastName)
            writeString(firstName)
            writeInt((if (isHighlighted) 1 else 0))
            writeString(avatar)
            writeInt((if (itsMe) 1 else 0))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = object : Parcelable.Creator<Author> {

            // The reads must match the write order exactly, because Parcel values carry no field
            // names; any nonzero int is read back as true.
            override fun createFromParcel(source: Parcel) =
                    Author(
                            source.readLong(),
                            source.readString(),
                            source.readString(),
                            source.readInt() != 0,
                            source.readString(),
                            source.readInt() != 0)

            override fun newArray(size: Int) =
                    arrayOfNulls<Author>(size)
        }
    }
}
