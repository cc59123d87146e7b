/*
 * Stores a latitude, longitude and optional geo text, parcelled in that order.
 */
package info.raldevex.ko.data.model.rest

import android.os.Parcel
import android.os.Parcelable

data class LocationRest(
        val lat: Double,
        val lng: Double,
        val geo: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(geo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<LocationRest> {
        override fun createFromParcel(parcel: Parcel): LocationRest {
            // Reads must follow the write order; geo may come back null.
            return LocationRest(parcel.readDouble(), parcel.readDouble(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LocationRest?> {
            return arrayOfNulls(size)
        }
    }

}
