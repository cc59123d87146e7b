/*
 * Holds a set of contact details that Gson fills from JSON, with "phone_description" mapped to
 * phoneDescription, and that Android can pass between components as a Parcelable. writeToParcel
 * writes the three strings and then the optional link list, and CREATOR reads them back in exactly
 * that order, leaving each Link to parse its own fields.
 */
package info.raldevex.ko.data.model.rest.guber

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Contacts(
    @SerializedName("phone_description") val phoneDescription: String? = null,
    val phone: String? = null,
    val mail: String? = null,
    val links: List<Link>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneDescription)
        dest.writeString(phone)
        dest.writeString(mail)
        // presence flag, then size and items
        if (links == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            // Links are written one after another with no separator, so the reader must call
            // Link.CREATOR exactly size times.
            links.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Contacts> {
            override fun createFromParcel(parcel: Parcel): Contacts {
                return Contacts(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else arrayListOf<Link>().apply {
                        // An empty list writes flag 1 and size 0, so it comes back as an empty
                        // list, not null.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(Link.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Contacts?> = arrayOfNulls(size)
        }
    }
}
