/*
 * Moves a cut-off utility through a Parcel. The id, title and short name are written and then read
 * back in one fixed order, so shortName reaches the receiver unchanged.
 */
package info.raldevex.ko.data.model.rest.work

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A utility a work cuts off (shortName cold, hot, power, heating or gas).
 */
data class Services(
    val id: Int = 0,
    val title: String? = null,
    @SerializedName("short_name") val shortName: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These three writes mirror the readInt, readString, readString sequence in
        // createFromParcel. Changing one side alone misreads every value after it.
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(shortName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Services> {
        override fun createFromParcel(parcel: Parcel) = Services(parcel.readInt(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Services>(size)
    }
}
