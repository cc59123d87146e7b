package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.app.App

/**
 * Open so JkhAddressStub can extend it. Parcel reading always builds a plain JkhAddress, so a
 * parceled subclass comes back as the base type.
 */
open class JkhAddress(
    @SerializedName("id_address")
    var addressId: Int = 0,
    private val status: Int? = null,
    private var is_send_meters: Int? = null,
    private var id_automation_center: Int = 0,
    @SerializedName("is_confirm_address") private val isConfirmAddress: Int? = null,
    @SerializedName("confirm_attempts") private var confirmAttempts: Int? = null,
    @SerializedName("confirm_types") var confirmTypes: List<ConfirmAddressMethod>? = null,
    var town: String? = null,
    var street: String? = null,
    var house: String? = null,
    var flat: String? = null,
    var money: Double? = null,
    @SerializedName("is_hidden") private var isHidden: Boolean = false,
    @SerializedName("url_image_add_address") var addAddressImageUrl: String? = null,
    @SerializedName("is_egibrid") private val isEHybrid: Int = 0
) : Parcelable {

    companion object {
        const val STATUS_OK = 1
        const val STATUS_NOT_AVAILABLE = 3

        const val ACID_BUSINESS_SOFT = 2
        const val ACID_URAL_SIB = 3
        const val ACID_E_HYBRID = 7

        @JvmField
        val CREATOR: Parcelable.Creator<JkhAddress> = Creator()

        /**
         * Only the id is set; every other field keeps its default.
         */
        @JvmStatic
        fun create(addressId: Int) = JkhAddress(addressId)
    }

    class Creator : Parcelable.Creator<JkhAddress> {
        /**
         * Reads must follow writeToParcel's order exactly. Each nullable value is preceded by an
         * int flag, where 0 means null.
         */
        override fun createFromParcel(source: Parcel) = JkhAddress(
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else mutableListOf<ConfirmAddressMethod>().apply {
                // The item count written before the list sets how many items are read back.
                repeat(source.readInt()) {
                    add(ConfirmAddressMethod.CREATOR.createFromParcel(source))
                }
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readDouble(),
            source.readInt() != 0,
            source.readString(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<JkhAddress?> {
            return arrayOfNulls<JkhAddress>(size)
        }
    }

    /**
     * A null street or house prints as "null", and a null flat adds nothing. For example, "A", "5"
     * and "12" give "A, 5 кв. 12".
     */
    val stringAddress get() = "$street, $house${flat.let { if (it == null) "" else " кв. $it" }}"

    /**
     * A missing status counts as available; only STATUS_NOT_AVAILABLE hides it.
     */
    fun isAvailable() = status == null || status != STATUS_NOT_AVAILABLE

    fun isConfirmAddress() = isConfirmAddress == 1

    /**
     * Returns true whenever App.isDebug is true, whatever the server flag says.
     */
    fun isSendMeters() = is_send_meters == 1 || App.isDebug

    fun isHidden() = isHidden

    fun getAutomationCenterId() = id_automation_center

    /**
     * Any nonzero value counts as true.
     */
    fun isEHybrid() = isEHybrid != 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(addressId)

        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }

        if (is_send_meters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_send_meters!!)
        }

        dest.writeInt(id_automation_center)

        if (isConfirmAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isConfirmAddress)
        }

        if (confirmAttempts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(confirmAttempts!!)
        }

        if (confirmTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(confirmTypes?.size ?: 0)

            confirmTypes?.forEach { type ->
                type.writeToParcel(dest, flags)
            }
        }

        dest.writeString(town)
        dest.writeString(street)
        dest.writeString(house)
        dest.writeString(flat)

        if (money == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(money!!)
        }

        // A Boolean is written as 1 or 0 and read back as != 0.
        dest.writeInt(if (isHidden) 1 else 0)

        dest.writeString(addAddressImageUrl)
        dest.writeInt(isEHybrid)
    }
}
