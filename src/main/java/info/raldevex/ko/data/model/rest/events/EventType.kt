package info.raldevex.ko.data.model.rest.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A kind of event (the short names "online" and "offline" mark the format) or its payment type.
 */
data class EventType(
        val id: Int = 0,
        val title: String? = null,
        @SerializedName("short_name") val shortName: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(shortName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EventType> {
        override fun createFromParcel(parcel: Parcel) = EventType(parcel.readInt(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<EventType>(size)
    }
}
