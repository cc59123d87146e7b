/*
 * Gson model of one producer account: its service lines plus an overpayment amount that
 * map2DetailItem sums across all accounts into one overhead row.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

class AccountDetail(
    @SerializedName("id_producer_account") val idProducerAccount: Int = 0,
    @SerializedName("id_producer") val idProducer: Int = 0,
    @SerializedName("producer_name") val producerName: String? = null,
    @SerializedName("services") val services: List<AccountDetailService> = ArrayList(),
    @SerializedName("over_money") val overHead: Long = 0L
)
