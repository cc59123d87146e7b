/*
 * Holds an optional latitude, longitude and free-text geo value for a proposal and makes it
 * Parcelable, so CREATOR must read fields in exactly the order writeToParcel writes them.
 */
package info.raldevex.ko.data.model.rest.proposals

import android.os.Parcel
import android.os.Parcelable

data class ProposalAddress (var lat: Double? = null,
                            var lng: Double? = null,
                            var geo: String? = null): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Double is written as an int flag followed by the value; for lat = null only 0
        // is written and no double follows.
        if (lat == null) dest.writeInt(0)
        else {dest.writeInt(1); dest.writeDouble(lat!!) }

        if (lng == null) dest.writeInt(0)
        else {dest.writeInt(1); dest.writeDouble(lng!!) }
        dest.writeString(geo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProposalAddress> {
            override fun createFromParcel(parcel: Parcel): ProposalAddress {
                // Reads the flag first and a double only when the flag is nonzero, so a missing
                // value comes back as null.
                val lat = if (parcel.readInt() == 0) null else parcel.readDouble()
                val lng = if (parcel.readInt() == 0) null else parcel.readDouble()
                val geo = parcel.readString()

                return ProposalAddress(lat, lng, geo)
            }

            override fun newArray(size: Int): Array<ProposalAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
