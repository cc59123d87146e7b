/*
 * One named field of a confirmation method, mapped from JSON and parcelable so it can be nested
 * inside ConfirmAddressMethod's parcel.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConfirmFiled(

    @SerializedName("id_field")
    var fieldId: Int? = null,
    @SerializedName("field_name")
    var fieldName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only a 0 flag, otherwise 1 then the id, and createFromParcel reads the
        // flag first to know whether an id follows.
        if (fieldId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            fieldId?.let(parcel::writeInt)
        }
        parcel.writeString(fieldName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmFiled> {
            override fun createFromParcel(parcel: Parcel): ConfirmFiled {
                val fieldId = if (parcel.readInt() == 0) null else parcel.readInt()
                val fieldName = parcel.readString()
                return ConfirmFiled(fieldId, fieldName)
            }

            override fun newArray(size: Int) = arrayOfNulls<ConfirmFiled?>(size)
        }
    }
}
