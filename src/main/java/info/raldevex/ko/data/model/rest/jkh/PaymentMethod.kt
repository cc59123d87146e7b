/*
 * Gson-mapped payment type and its commission rates, passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must handle the three fields in the same order.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("id_pay_type")
    val payTypeId: Int = 30,
    @SerializedName("proc_comission")
    val procCommission: Float = 0f,
    var procAgentCommission: Float = 0f
) : Parcelable {

    /**
     * Turns the stored agent percentage into a fraction, e.g. 1.5 becomes 0.015.
     */
    fun procAgentCommission(): Float = procAgentCommission * 0.01f

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(payTypeId)
        parcel.writeFloat(procCommission)
        parcel.writeFloat(procAgentCommission)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val PAY_METHOD_OLD_TYPES = -20
        const val PAY_METHOD_LEGACY = 30
        const val PAY_METHOD_SBP = 36
        const val PAY_METHOD_E_HYBRID = 38

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethod> {
            // Reads fields in the order writeToParcel wrote them: type id, bank commission, agent
            // commission.
            override fun createFromParcel(parcel: Parcel): PaymentMethod = PaymentMethod(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat()
            )

            override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
        }
    }
}
