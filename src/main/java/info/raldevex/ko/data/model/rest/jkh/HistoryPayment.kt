/*
 * Holds one payment-history record that Gson fills from JSON keys such as id_pay and money_pay.
 * The money and sum_commission defaults of 0 apply only when Kotlin code calls the constructor.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

data class HistoryPayment(
   @SerializedName("id_pay") val id: Int,
   @SerializedName("dt_pay") val date: String?,
   @SerializedName("type_pay") val type: Int?,
   @SerializedName("money_pay") val money: Float? = 0f,
   @SerializedName("reward_agent") val rewardAgent: Float?,
   @SerializedName("reward_bank") val rewardBank: Float?,
   @SerializedName("sum_commission") val sumCommission: Float? = 0f,
   @SerializedName("card_pan") val cardPan: String?,
   @SerializedName("producers") val producers: List<HistoryPayProducer>?
) {
    companion object {
        const val CARD = 1
        const val CASH = 2
    }
}
