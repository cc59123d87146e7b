/*
 * Describes one event date option that Gson fills from JSON, with short_name mapped to shortName,
 * and that is passed as a Parcelable.
 */
package info.raldevex.ko.data.model.rest.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventDate(
        val id: Int,
        val title: String = "",
        @SerializedName("short_name") val shortName: String? = null) : Parcelable {

    /**
     * Fields are read as id, title, then shortName, matching writeToParcel; title uses !!, so a
     * null title in the parcel throws instead of producing an object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventDate> {
        override fun createFromParcel(parcel: Parcel): EventDate {
            return EventDate(parcel)
        }

        override fun newArray(size: Int): Array<EventDate?> {
            return arrayOfNulls(size)
        }
    }
}
