/*
 * Holds one link with an optional id, a url that Gson reads from either "url" or "href", and an
 * optional title. Its Parcelable code writes the id behind a presence flag, then url and title.
 * CREATOR reads them in that same order.
 */
package info.raldevex.ko.data.model.rest.guber

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Link(
    val id: Int? = null,
    @SerializedName(value = "url", alternate = ["href"]) val url: String,
    val title: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag, then the value
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The flag lets a null id survive the round trip, since writeInt has no null form.
            dest.writeInt(id)
        }
        dest.writeString(url)
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Link> {
            // Because url is non-null, the value read is asserted with !!, so a null string there
            // throws a NullPointerException.
            override fun createFromParcel(parcel: Parcel): Link {
                return Link(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }
    }
}
