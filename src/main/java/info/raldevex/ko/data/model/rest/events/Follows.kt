package info.raldevex.ko.data.model.rest.events

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether the user asked to be reminded of an event; itsMe is true once they did.
 */
data class Follows(val itsMe: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (itsMe) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Follows> {
        override fun createFromParcel(parcel: Parcel) = Follows(parcel.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<Follows>(size)
    }
}
