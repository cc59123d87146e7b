/*
 * Gson-mapped billing period for one document and producer account, with money amounts and a
 * payment group, made Parcelable by hand. writeToParcel and CREATOR share one fixed field order.
 * Each nullable number travels as an int flag, followed by the value only when the flag is 1. Any
 * new field must be added at the same position in both places, or every later read shifts.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * meta has no default, so callers must pass it even when the other fields keep their null
 * defaults.
 */
data class Period(
    @SerializedName("period")
    var period: String? = null,
    @SerializedName("id_document")
    var idDocument: String? = null,
    @SerializedName("id_producer_account")
    var idProducerAccount: Int? = null,
    @SerializedName("money_producer")
    var producerMoney: Long? = null,
    @SerializedName("money_producer_bank_comission")
    var producerBankComission: Long? = null,
    @SerializedName("money_producer_agent_comission")
    var producerAgentComission: Long? = null,
    @SerializedName("id_payment_group")
    var idPaymentGroup: String? = null,
    @SerializedName("payment_group_name")
    var namePaymentGroup: String? = null,
    @SerializedName("meta")
    val meta: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(period)
        dest.writeString(idDocument)
        // A null writes just 0, and a value writes 1 and then the number, so 42 becomes the ints 1
        // and 42.
        idProducerAccount.also {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        producerMoney.also {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        producerBankComission.also {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        producerAgentComission.also {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        dest.writeString(idPaymentGroup)
        dest.writeString(namePaymentGroup)
        // meta is written last here and must stay the last read in createFromParcel.
        dest.writeString(meta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Period> {
            override fun createFromParcel(dest: Parcel): Period = Period(
                dest.readString(),
                dest.readString(),
                dest.readInt().let { if (it == 0) null else dest.readInt() },
                dest.readInt().let { if (it == 0) null else dest.readLong() },
                dest.readInt().let { if (it == 0) null else dest.readLong() },
                dest.readInt().let { if (it == 0) null else dest.readLong() },
                dest.readString(),
                dest.readString(),
                dest.readString()
            )

            override fun newArray(size: Int): Array<Period?> = arrayOfNulls(size)
        }
    }
}
