/*
 * Models one provider's unpaid document in a utility payment, read by Gson from JSON and passed
 * between Android components as a Parcelable. The amount and both commissions are Long fields.
 * getMoneyBankCommission builds on getMoneyAgentCommission unless a precomputed agent commission
 * is passed in, so both should get the same PaymentMethod. Each nullable text field has an
 * accessor that turns null into an empty string and stores it back. The Parcel constructor reads
 * values in exactly the order writeToParcel writes them, so the two must change together.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.utils.Utils

import kotlin.math.roundToLong

data class UnPaymentProducer(
        var id_document: String? = null,
        var id_producer: Int? = 0,
        private var producer_name: String? = null,
        var money: Long = 0,
        @SerializedName(value = "money_bank_comission")
        var moneyBankComission: Long = 0,//комиссия банка
        var money_agent_comission: Long = 0,//агентская комиссия
        var id_producer_account: Int? = null,
        var account_external: String? = null,//номер счета для поставщика в нашей платежной системе
        var id_payment_group: String? = null,
        var payment_group_name: String? = null,
        var code_group: String? = null,

        var status: Int = 0,//статус обработки документа
        @SerializedName(value = "status_name")
        var statusName: String,
        @SerializedName(value = "is_need_user_data")
        var isNeedUserData: Boolean = false,
        var meta: String? = null

) : Parcelable {

    /**
     * Sums only the stored commission fields; unlike the getters below, it derives nothing from a
     * payment method.
     */
    val commission: Long
            get() = money_agent_comission + moneyBankComission

    /**
     * A positive stored agent commission wins; without a method the result is 0; otherwise the
     * rounded money value is multiplied by the method's agent rate and by 100, then rounded to a
     * Long.
     */
    fun getMoneyAgentCommission(method: PaymentMethod? = null): Long {
        return when {
            money_agent_comission > 0 -> money_agent_comission
            method == null -> 0
            else -> {
                val kop = Utils.getRoundedDecimalValueRub(money)
                (kop * method.procAgentCommission() * 100).roundToLong()
            }
        }
    }

    fun getMoneyBankCommission(method: PaymentMethod?, agentCommission: Long? = null): Long {

        if (method == null) return 0

        // для этого типа оплаты комиссия банка берется как есть
        if (method.payTypeId == 38)
            return moneyBankComission

        val commissionAgent = agentCommission ?: getMoneyAgentCommission(method)

        // Grosses up both the agent commission and the amount so that removing procCommission
        // percent leaves them intact, and returns only the added parts. Example with
        // procCommission 2: money 9800 gives 9800 / 98 * 100 = 10000, adding 200; agent commission
        // 490 gives 500, adding 10; result 210.
        return ((commissionAgent / (100 - method.procCommission) * 100).roundToLong() - commissionAgent)
                .plus((money / (100 - method.procCommission) * 100).roundToLong() - money)
    }

    /**
     * Declared in the class body, so it is left out of equals, copy and the parcel.
     */
    var isSelected = false
    val moneyForPay: Long
        get() = money

    fun codeGroup(): String {
        var g = code_group
        if (g == null) {
            g = ""
            code_group = g
        }
        return g
    }

    fun paymentGroupName(): String {
        var g = payment_group_name
        if (g == null) {
            g = ""
            payment_group_name = g
        }
        return g
    }

    fun producerName(): String {
        var g = producer_name
        if (g == null) {
            g = ""
            producer_name = g
        }
        return g
    }

    fun accountExternal(): String {
        var g = account_external
        if (g == null) {
            g = ""
            account_external = g
        }
        return g
    }

    /**
     * Each nullable Int is preceded by a flag int, where 0 means null; statusName is asserted
     * non-null, so a parcel holding null there throws.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString()!!,
            source.readInt() != 0,
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id_document)
        val idProducer = id_producer
        if (idProducer == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(idProducer)
        }
        writeString(producer_name)
        writeLong(money)
        writeLong(moneyBankComission)
        writeLong(money_agent_comission)
        val idProducerAccount = id_producer_account
        if (idProducerAccount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(idProducerAccount)
        }
        writeString(account_external)
        writeString(id_payment_group)
        writeString(payment_group_name)
        writeString(code_group)
        writeInt(status)
        writeString(statusName)
        writeInt(if (isNeedUserData) 1 else 0)
        writeString(meta)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnPaymentProducer> = object : Parcelable.Creator<UnPaymentProducer> {
            override fun createFromParcel(source: Parcel): UnPaymentProducer = UnPaymentProducer(source)
            override fun newArray(size: Int): Array<UnPaymentProducer?> = arrayOfNulls(size)
        }
    }


}
