/*
 * Holds one emergency service entry (organization, its phone list, opening hours and a chosen
 * phone) and lets Android pass it between components as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor.
 */
package info.raldevex.ko.data.model.rest.eds

import android.os.Parcel
import android.os.Parcelable

data class EmergencyService(var organization: String? = null,
                            var phones: List<String>? = null,
                            var openingHours: String? = null,
                            var choosenPhone: String? = null) : Parcelable {

    /**
     * Read order must match writeToParcel; a null phones list written by writeStringList comes
     * back as null rather than empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(organization)
        parcel.writeStringList(phones)
        parcel.writeString(openingHours)
        parcel.writeString(choosenPhone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmergencyService> {
        override fun createFromParcel(parcel: Parcel): EmergencyService {
            return EmergencyService(parcel)
        }

        override fun newArray(size: Int): Array<EmergencyService?> {
            return arrayOfNulls(size)
        }
    }
}
