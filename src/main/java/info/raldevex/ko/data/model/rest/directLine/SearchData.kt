/*
 * Turns a search query and an optional town into a Parcel and back. The search text is written
 * first, then a 0 or 1 flag and, after 1, the town's own parcel data.
 */
package info.raldevex.ko.data.model.rest.directLine

import android.os.Parcel
import android.os.Parcelable
import info.raldevex.ko.data.model.rest.Town
import kotlinx.parcelize.parcelableCreator

data class SearchData(
    var search: String = "",
    var town: Town? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(search)
            // A null town writes only the int 0, so the reader takes the null branch and reads
            // nothing more.
            if (town == null) writeInt(0)
            else {
                writeInt(1)
                town!!.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchData> = object : Parcelable.Creator<SearchData> {
            override fun createFromParcel(parcel: Parcel): SearchData {
                // The town is rebuilt with Town's creator, which must read exactly what
                // Town.writeToParcel wrote.
                return SearchData(
                    parcel.readString() as String,
                    parcel.readInt().let { if (it == 0) null else parcelableCreator<Town>().createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<SearchData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
