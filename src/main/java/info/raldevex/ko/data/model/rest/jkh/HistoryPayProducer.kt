/*
 * Payment-history entry for one producer: its id, name, money amount and payment id.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

data class HistoryPayProducer(
    @SerializedName("id_producer") val id: Int,
    @SerializedName("producer_name")val name: String?,
    @SerializedName("money")val money: Float?,
    @SerializedName("id_pay")val payId : Int = 0
)
