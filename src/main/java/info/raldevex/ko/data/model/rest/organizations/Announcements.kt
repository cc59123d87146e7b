/*
 * Holds one page of announcements with paging info and parcels it, nesting each Announcement's own
 * parcel form after a size count. isLast is stored as 1 or 0, and the nullable currentPage and
 * count each get a presence marker before their value. Creator reads the same ints in the same
 * order, then calls Announcement.CREATOR once per item.
 */
package info.raldevex.ko.data.model.rest.organizations

import android.os.Parcel
import android.os.Parcelable

data class Announcements(
    val isLast: Boolean,
    val currentPage: Int? = null,
    val count: Int? = null,
    val data: List<Announcement>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLast) 1 else 0)
        if (currentPage != null) {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        } else {
            parcel.writeInt(0)
        }
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count)
        } else {
            parcel.writeInt(0)
        }
        // data is non-null, so no marker precedes the size; three items write 3 followed by three
        // full Announcement layouts.
        parcel.writeInt(data.size)
        for (announcement in data) {
            announcement.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Announcements> = Creator()
    }

    class Creator : Parcelable.Creator<Announcements> {
        override fun createFromParcel(parcel: Parcel): Announcements {
            // Any nonzero int reads as true.
            val isLast = parcel.readInt() != 0
            val currentPage = if (parcel.readInt() == 0) null else parcel.readInt()
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            // Items are written as a size followed by the bare announcements
            val size = parcel.readInt()
            // The size sets the starting capacity; each pass reads one whole Announcement, so a
            // write/read mismatch inside Announcement shifts every later item.
            val data = ArrayList<Announcement>(size)
            var i = 0
            while (i != size) {
                data.add(Announcement.CREATOR.createFromParcel(parcel))
                i++
            }
            return Announcements(isLast, currentPage, count, data)
        }

        override fun newArray(size: Int): Array<Announcements?> {
            return arrayOfNulls(size)
        }
    }
}
