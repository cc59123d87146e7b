/*
 * Holds a user profile (phone, several Int flags, links to the offer and the personal data policy,
 * and a list of addresses) and makes it Parcelable so it can pass between Android components. The
 * Parcel constructor must read fields in the same order that writeToParcel writes them. Each
 * nullable Int and the address list is preceded by a 1/0 presence marker, so null values survive a
 * round trip.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable

data class ProfileJkh(
    var phone: String? = null,
    var is_send_meters: Int? = null,
    var is_accept_offer: Int? = null,
    // Ссылка на оферту
    var url_accept_offer: String? = null,
    // ссылка на концепцию обработки и защиты персональных данных
    var url_privacy_policy: String? = null,
    var is_need_estimation: Int? = null,
    var address: List<JkhAddress>? = null
)  : Parcelable {

    /**
     * When address is null, the getter creates an empty ArrayList and stores it in address. Later
     * calls, and parcelling, then see that same empty list instead of null.
     */
    val addresses: List<JkhAddress> get() = address ?: ArrayList<JkhAddress>().apply{
        address = this
    }

    /**
     * A marker of 0 means null; otherwise the value follows. Addresses are read as marker, size,
     * then that many parcelables, so 1, 2, a, b gives a two-element list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        when (parcel.readInt() != 0) {
            true -> {
                val size = parcel.readInt()
                ArrayList<JkhAddress>(size).apply {
                    repeat(size) {
                        add(parcel.readParcelable(ProfileJkh::class.java.classLoader))
                    }
                }
            }
            else -> null
        }
    ) {
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        is_send_meters?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        is_accept_offer?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(url_accept_offer)
        parcel.writeString(url_privacy_policy)
        is_need_estimation?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        // A null list writes only 0. An empty list writes 1 then 0, so it comes back as an empty
        // list, not null.
        address?.run {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { parcel.writeParcelable(it, flags) }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ProfileJkh> {
        override fun createFromParcel(parcel: Parcel) = ProfileJkh(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ProfileJkh>(size)
    }
}
