/*
 * Wraps one page of emergency services with paging info and makes it Parcelable. Each nullable Int
 * is written as a presence flag and then its value, and the list as its size and then each
 * element's own fields, so reading must mirror that layout exactly.
 */
package info.raldevex.ko.data.model.rest.eds

import android.os.Parcel
import android.os.Parcelable

data class EmergencyServices(val isLast: Boolean,
                             val currentPage: Int? = null,
                             val count: Int? = null,
                             val data: List<EmergencyService>) : Parcelable {

    /**
     * Example: currentPage 3 arrives as flag 1 then 3, while a null count arrives as flag 0 alone,
     * so the value read is skipped.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            mutableListOf<EmergencyService>().apply {
                (0 until parcel.readInt()).forEach { _ ->
                    add(EmergencyService.createFromParcel(parcel))
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLast) 1 else 0)
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        }
        if (count == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }

        // The size written first tells the reader how many EmergencyService records to read back.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmergencyServices> {
        override fun createFromParcel(parcel: Parcel): EmergencyServices {
            return EmergencyServices(parcel)
        }

        override fun newArray(size: Int): Array<EmergencyServices?> {
            return arrayOfNulls(size)
        }
    }
}
