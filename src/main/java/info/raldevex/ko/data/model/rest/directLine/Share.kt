/*
 * Turns a share entry with an optional id and three optional strings into a Parcel and back. Only
 * the id gets a presence flag; the strings are written directly, and CREATOR reads them back in
 * the same order.
 */
package info.raldevex.ko.data.model.rest.directLine

import android.os.Parcel
import android.os.Parcelable

data class Share(
    var entityId: Int?,
    val text: String?,
    val link: String?,
    val image: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // An Int cannot hold null in a parcel, so a flag goes first. For example, id 42 writes
            // 1, 42, while null writes only 0.
            entityId.let {
                if (it == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    dest.writeInt(it)
                }
            }
            // No flag is needed here, because writeString and readString already handle null
            // strings.
            dest.writeString(text)
            dest.writeString(link)
            dest.writeString(image)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Share> = object : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                return Share(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }
    }
}
