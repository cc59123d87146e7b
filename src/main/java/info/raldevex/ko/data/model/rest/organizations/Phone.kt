/*
 * A titled phone number, parcelled as two strings: title first, then phone.
 */
package info.raldevex.ko.data.model.rest.organizations

import android.os.Parcel
import android.os.Parcelable

data class Phone(val title: String? = null, val phone: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(phone)
    }

    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR supplies the static creator Android expects; Organization reads
     * phones through it.
     */
    companion object CREATOR : Parcelable.Creator<Phone> {
        override fun createFromParcel(parcel: Parcel): Phone = Phone(parcel)
        override fun newArray(size: Int): Array<Phone?> = arrayOfNulls(size)
    }
}
