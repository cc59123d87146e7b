/*
 * Gson-mapped saved card whose integer status backs an auto-pay flag; a zero binding id marks the
 * placeholder entry for adding a new card.
 */
package info.raldevex.ko.data.model.hybrid

import com.google.gson.annotations.SerializedName

class PayCardBind(
    @SerializedName("id_binding")
    val bindingId: Int,
    @SerializedName("id_pay_type")
    val payTypeId: Int,
    @SerializedName("card_pan")
    val cardPan: String,
    @SerializedName("card_expiration")
    val cardExpiration: String,
    @SerializedName("status")
    private var status: Int = 0
) {
    val isNewBind get() = bindingId == 0

    /**
     * Only status 1 reads as active, and setting it writes back 1 or 0.
     */
    var isAutoPayActive: Boolean
        get() = status == 1
        set(value) {
            status = if (value) 1 else 0
        }

    companion object {
        fun newCard() = PayCardBind(0, 0, "Новая карта", "", 0)
    }
}
