/*
 * Holds one way of confirming an address, mapped from JSON by Gson, and lets it travel in an
 * Android Parcel. Nullable Int fields are written as a 0/1 presence flag followed by the value,
 * and strings are written directly. The field list is written as a flag, a count, then each
 * ConfirmFiled's own parcel form. createFromParcel reads the same sequence in the same order, so
 * any change to writeToParcel must be mirrored there.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConfirmAddressMethod(

    @SerializedName("id_confirm_type")
    var confirmTypeId: Int? = null,
    @SerializedName("id_producer")
    var producerId: Int? = null,
    @SerializedName("confirm_name")
    var confirmName: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("confirm_attempts")
    var confirmAttempts: Int = 0,
    @SerializedName("priority")
    var priority: Int? = null,
    @SerializedName("confirm_fields")
    private var confirmFields: List<ConfirmFiled>? = null,
    @SerializedName("delimiter_fields")
    var delimiter: String? = " "
) : Parcelable {

    /**
     * Swaps a null list for an empty one and stores it, so callers never receive null while the
     * private backing property can still be left null by Gson.
     */
    fun confirmFields(): List<ConfirmFiled> {
        if (confirmFields == null) {
            confirmFields = listOf()
        }
        return confirmFields!!
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (confirmTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            confirmTypeId?.let(parcel::writeInt)
        }
        if (producerId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            producerId?.let(parcel::writeInt)
        }
        parcel.writeString(confirmName)
        parcel.writeString(description)
        parcel.writeInt(confirmAttempts)
        if (priority == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            priority?.let(parcel::writeInt)
        }
        // Example: two fields parcel as 1, 2, then each field's flag, id and name, while a null
        // list parcels as just 0.
        if (confirmFields == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(confirmFields!!.size)
            confirmFields!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(delimiter)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmAddressMethod> {
            override fun createFromParcel(parcel: Parcel): ConfirmAddressMethod {
                val confirmTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
                val producerId = if (parcel.readInt() == 0) null else parcel.readInt()
                val confirmName = parcel.readString()
                val description = parcel.readString()
                val confirmAttempts = parcel.readInt()
                val priority = if (parcel.readInt() == 0) null else parcel.readInt()
                val filedsNotNull = parcel.readInt() != 0
                val confirmFileds = if (filedsNotNull) ArrayList<ConfirmFiled>().apply {
                    // The range is built once, so the count is read a single time before the loop
                    // reads that many fields.
                    for (i in 0 until parcel.readInt()) {
                        add(ConfirmFiled.CREATOR.createFromParcel(parcel))
                    }
                } else null
                val delimiter = parcel.readString()
                return ConfirmAddressMethod(
                    confirmTypeId,
                    producerId,
                    confirmName,
                    description,
                    confirmAttempts,
                    priority,
                    confirmFileds,
                    delimiter
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ConfirmAddressMethod>(size)
        }
    }
}
