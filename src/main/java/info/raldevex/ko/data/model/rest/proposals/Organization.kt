/*
 * Carries an organization's numeric id and optional title, and lets Android pass it between
 * components by writing both into a Parcel and rebuilding it through CREATOR.
 */
package info.raldevex.ko.data.model.rest.proposals

import android.os.Parcel
import android.os.Parcelable

data class Organization (val id: Int,
                         val title: String? = null): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Organization> {
            // Reads id before title because a Parcel is read in sequence and must mirror the order
            // writeToParcel used.
            override fun createFromParcel(parcel: Parcel): Organization {
                val id = parcel.readInt()
                val title = parcel.readString()

                return Organization(id, title)
            }

            override fun newArray(size: Int): Array<Organization?> {
                return arrayOfNulls(size)
            }
        }
    }
}
