/*
 * Moves a work's address through a Parcel as its title followed by its two coordinates.
 * createFromParcel reads them in the order writeToParcel writes them.
 */
package info.raldevex.ko.data.model.rest.work

import android.os.Parcel
import android.os.Parcelable

/**
 * An address a work touches: its text and the point on the map.
 */
data class Geoposition(
    val title: String? = null,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // lat and then lng are written as doubles. Swapping the order here or in createFromParcel
        // would swap the point's coordinates.
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Geoposition> {
        override fun createFromParcel(parcel: Parcel) = Geoposition(parcel.readString(), parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<Geoposition>(size)
    }
}
