/*
 * Describes a bank by name, an optional Bitmap icon and a propForBack string, and makes it
 * Parcelable. Fields are written and read in the same order. Name and propForBack must be
 * non-null, since the reader asserts them with !!, while a null icon is read back as null.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class SbpAvailableBank(var name: String, var icon: Bitmap? = null, var propForBack: String) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(SbpAvailableBank::class.java.classLoader),
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(icon, flags)
        parcel.writeString(propForBack)
    }

    companion object CREATOR : Parcelable.Creator<SbpAvailableBank> {
        override fun createFromParcel(parcel: Parcel) = SbpAvailableBank(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SbpAvailableBank>(size)
    }
}
