/*
 * Gson-mapped payment link response whose integer status drives two flags: below 2 sets
 * isPayStart, exactly 2 sets isPaySilent, and anything above 2 sets neither.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

data class PayUrl(
    @SerializedName("url_bank_payment") val payurl: String = "",
    @SerializedName("invoice_id")       val invoiceId: String = "",
    @SerializedName("url_qr_code")      val urlQrCode: String = "",
    @SerializedName("payment_status")   private val payStatus: Int
) {
    val isPayStart: Boolean get()   = payStatus < 2
    val isPaySilent: Boolean get()  = payStatus == 2
}
