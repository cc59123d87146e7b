/*
 * Address given by town, street and house ids plus an optional flat, mapped to JSON names and
 * parcelable.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConnectAddressRequest(
    @SerializedName("id_town") var townId: Int,
    @SerializedName("id_street") var streetId: Int,
    @SerializedName("id_house") var houseId: Int,
    var flat: String? = null

) : Parcelable {
    override fun describeContents() = 0

    /**
     * The three ids are non-null, so they are written without presence flags. createFromParcel
     * reads them back in the same town, street, house, flat order, so both sides must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(townId)
        parcel.writeInt(streetId)
        parcel.writeInt(houseId)
        parcel.writeString(flat)
    }

    companion object CREATOR : Parcelable.Creator<ConnectAddressRequest> {
        override fun createFromParcel(parcel: Parcel) = ConnectAddressRequest(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ConnectAddressRequest>(size)
    }
}
