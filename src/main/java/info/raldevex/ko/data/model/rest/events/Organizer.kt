/*
 * Moves an event organizer through a Parcel. writeToParcel writes title, phones, email and url,
 * and CREATOR reads them back in that same order.
 */
package info.raldevex.ko.data.model.rest.events

import android.os.Parcel
import android.os.Parcelable

/**
 * Who holds an event, with the contacts the detail card offers (phones, email, site).
 */
data class Organizer(
        val title: String? = null,
        val phones: List<String>? = null,
        val email: String? = null,
        val url: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // writeStringList pairs with createStringArrayList in createFromParcel. A null phone list
        // comes back as null, and any other list comes back as an ArrayList.
        parcel.writeStringList(phones)
        parcel.writeString(email)
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild Organizer objects.
     */
    companion object CREATOR : Parcelable.Creator<Organizer> {
        override fun createFromParcel(parcel: Parcel) =
                Organizer(parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Organizer>(size)
    }
}
