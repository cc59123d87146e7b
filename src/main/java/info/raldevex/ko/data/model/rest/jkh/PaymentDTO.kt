/*
 * Builds and carries a payment request for one or more unpaid accounts, with fields mapped to JSON
 * names by Gson. The factories total producer money, agent commissions and bank commissions, and
 * turn each producer into a Period. producersCommission grosses amounts up by the payment method's
 * processing percentage. writeToParcel and createFromParcel must keep one field order, with a 0/1
 * flag before each nullable int or list.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.math.roundToLong

/**
 * Nullable fields default to null except platform, which defaults to "android". The factory
 * methods leave all of them at their defaults except idPayType and periods.
 */
class PaymentDTO(
    var money : Long,
    @SerializedName("money_agent_comission")
    var agentCommission : Long,
    @SerializedName("money_bank_comission")
    var bankCommission : Long,
    @SerializedName("autopay_agree")
    var autoPay : Int,
    @SerializedName("phone")
    var phone : String,
    @SerializedName("id_binding")
    var idBinding : Int,
    @SerializedName("periods")
    var periods : List<Period>? = null,
    @SerializedName("id_automation_center")
    var automationCenterId : Int,
    @SerializedName("platform_payment_type")
    var platformPaymentType : Int? = null,
    @SerializedName("ip")
    var deviceIp: String? = null,
    @SerializedName("payment_token")
    var paymentToken: String? = null,
    @SerializedName("platform")
    var platform: String? = "android",
    @SerializedName("deep_link")
    var deeplink: String? = null,
    @SerializedName("id_pay_type")
    var idPayType: Int? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDTO> = object : Parcelable.Creator<PaymentDTO> {

            // Reads in exactly the order writeToParcel writes. The list and the two nullable ints
            // are each preceded by a presence flag, where 0 means null.
            override fun createFromParcel(parcel: Parcel): PaymentDTO {
                return PaymentDTO(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        // The size follows the flag, then each Period is rebuilt through its own
                        // CREATOR.
                        val size = parcel.readInt()
                        val list = ArrayList<Period>(size)
                        for (i in 0 until size) {
                            list.add(Period.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PaymentDTO?> = arrayOfNulls(size)
        }

        /**
         * Money is calcFullSum of the account plus the given agentCommission. A negative
         * commissionBank argument means the bank commission is computed from the account under its
         * own payment method.
         */
        fun createPayDTO(item: UnPaymentAccount?, agentCommission: Long, automationCenterId : Int, commissionBank : Long,  idPayType: Int):PaymentDTO {
            val commissionBank = if (commissionBank >= 0) commissionBank else calcCommissionBank(item)
            val fullSum : Long =  (calcFullSum(item) + agentCommission)
            return PaymentDTO(
                money = fullSum,
                automationCenterId = automationCenterId,
                agentCommission = agentCommission,
                bankCommission = commissionBank,
                autoPay = 0,
                phone = "",
                idBinding = 0,
                periods = createPeriods(item),
                idPayType = idPayType
            )
        }

        /**
         * This multi-account overload takes the bank commission as an Int. A negative
         * inBankCommission means it is summed from the accounts.
         */
        fun createPayDTO(selectedAccounts: List<UnPaymentAccount>?, inAgentCommission: Long, automationCenterId : Int, inBankCommission : Int, idPayType: Int):PaymentDTO {
            var commissionBank = if (inBankCommission >= 0) inBankCommission.toLong() else calcCommissionBankList(selectedAccounts)
            var commissionAgent = inAgentCommission


            // Если агентская комиссия 0, агентская и банковская комиссии собираются по поставщикам
            if(commissionAgent == 0L) {
                // Discards the bank commission from above, including a caller-supplied one. Both
                // totals are then rebuilt from each producer under its account's payment method.
                commissionBank = 0

                selectedAccounts?.forEach { selectedAccount ->
                    selectedAccount.producers.forEach {producer ->
                        val agentCommissionInProducer = producer.getMoneyAgentCommission(selectedAccount.paymentMethod)
                        commissionAgent += agentCommissionInProducer
                        commissionBank += producer.getMoneyBankCommission(selectedAccount.paymentMethod, agentCommissionInProducer)
                    }
                }
            }
            // A negative caller-supplied agent commission skips the producer sums and is clamped
            // to 0 here.
            if (commissionAgent < 0) {
                commissionAgent = 0
            }
            val fullSum = calcFullSumList(selectedAccounts, commissionAgent)

            return PaymentDTO(
                money = fullSum - if ((inAgentCommission == 0L)) {
                    commissionAgent
                } else {
                    0
                },
                automationCenterId = automationCenterId,
                agentCommission = commissionAgent,
                bankCommission = commissionBank,
                autoPay = 0,
                phone = "",
                idBinding = 0,
                periods = selectedAccounts?.flatMap { createPeriods(it) },
                idPayType = idPayType
            )
        }

        /**
         * Delegates to producersCommission. A null paymentMethod makes it use the account's own
         * method, and a null account yields 0.
         */
        fun calcCommissionBank(selectedAccount: UnPaymentAccount?, isAddAgentCommission : Boolean = false, paymentMethod: PaymentMethod? = null) : Long {
            return selectedAccount?.producersCommission(paymentMethod) ?: 0
        }

        fun calcCommissionBankList (selectedAccounts: List<UnPaymentAccount>? ) : Long {
            // Passes no method, so each account is charged under its own paymentMethod; a null
            // list sums to 0.
            return selectedAccounts?.sumOf { calcCommissionBank(it, false, null) } ?: 0
        }

        /**
         * Producer money, plus producer agent commissions when the account has a method, plus the
         * grossed-up bank commission for that method.
         */
        fun calcFullSum(account: UnPaymentAccount?) : Long = account.fullSum(account?.paymentMethod) + calcCommissionBank(account, false,account?.paymentMethod )
        fun calcFullSumList (selectedAccounts: List<UnPaymentAccount>?, agentCommission: Long) : Long = (selectedAccounts?.sumOf { calcFullSum(it) } ?: 0L).plus(agentCommission)

        /**
         * Creates one Period per producer, tagged with the account's period. The agent commission
         * is computed first because the bank commission takes it as input. A null account or
         * producer list gives an empty list.
         */
        private  fun createPeriods(u: UnPaymentAccount?) = u?.producers?.map {
            val agentComission = it.getMoneyAgentCommission(u?.paymentMethod)
            Period(
                u?.period,
                it.id_document,
                it.id_producer_account,
                it.money,
                it.getMoneyBankCommission(u?.paymentMethod,agentComission),
                agentComission,
                it.id_payment_group,
                it.payment_group_name,
                it.meta
            )
        } ?:  emptyList()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is what createFromParcel reads back, so any added field must go in the same
     * place in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(money)
        parcel.writeLong(agentCommission)
        parcel.writeLong(bankCommission)
        parcel.writeInt(autoPay)
        parcel.writeString(phone)
        parcel.writeInt(idBinding)
        val listPeriods = periods
        if (listPeriods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listPeriods.size)
            listPeriods.forEach { period ->
                period.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(automationCenterId)
        val type = platformPaymentType
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(deviceIp)
        parcel.writeString(paymentToken)
        parcel.writeString(platform)
        parcel.writeString(deeplink)
        val payType = idPayType
        if (payType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payType)
        }

    }
}


/**
 * A null receiver or producer list yields 0. Producer agent commissions are added only when a
 * method is passed; for example, money 500 and 300 with commissions 10 and 5 gives 815.
 */
fun UnPaymentAccount?.fullSum(paymentMethod: PaymentMethod? = null): Long =
    this?.producers?.sumOf { producer ->
        producer.money + (paymentMethod?.let { producer.getMoneyAgentCommission(it) } ?: 0L)
    } ?: 0L

/**
 * The method argument overrides the account's own paymentMethod, and with neither set each
 * producer adds 0. With procCommission 2, moneyForPay 1000 becomes round(1000 / 98 * 100) = 1020,
 * adding 20. An agent commission of 50 becomes 51, adding 1, for 21 in total.
 */
fun UnPaymentAccount.producersCommission(method: PaymentMethod? = null): Long =
    producers.sumOf { producer ->
        val currentMethod = method ?: paymentMethod ?: return@sumOf 0L
        unPaymentCommission ?: UnPaymentCommission()
        val moneyForPay = producer.moneyForPay
        val moneyAgentCommission = producer.getMoneyAgentCommission(currentMethod)
        val percent = 100f
        // Grosses each amount up so that it remains after the processing percentage is taken off
        (moneyForPay / (percent - currentMethod.procCommission) * percent).roundToLong() - moneyForPay +
            ((moneyAgentCommission / (percent - currentMethod.procCommission) * percent).roundToLong() - moneyAgentCommission)
    }
