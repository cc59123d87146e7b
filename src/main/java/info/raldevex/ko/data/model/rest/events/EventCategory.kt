/*
 * Describes one event category that Gson fills from JSON, with short_name mapped to shortName, and
 * that is carried as a Parcelable. writeToParcel emits id, title, a presence flag plus position
 * when position is present, then shortName, and the Parcel constructor reads them back in that
 * order.
 */
package info.raldevex.ko.data.model.rest.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventCategory(
        val id: Int,
        val title: String = "",
        val position: Int? = 0,
        @SerializedName("short_name") val shortName: String? = null) : Parcelable {

    /**
     * Position 5 is read as flag 1 then 5, while a null position is read as flag 0 alone; the !!
     * throws if the parcel holds a null title.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        parcel.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventCategory> {
        override fun createFromParcel(parcel: Parcel): EventCategory {
            return EventCategory(parcel)
        }

        override fun newArray(size: Int): Array<EventCategory?> {
            return arrayOfNulls(size)
        }
    }
}
