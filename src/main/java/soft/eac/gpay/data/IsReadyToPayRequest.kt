package soft.eac.gpay.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * Asks whether the user can pay with one of the given methods.
 */
class IsReadyToPayRequest(val allowedPaymentMethods: List<PaymentMethod>) : Request() {
    override fun json(): JSONObject = super.json().apply {
        put("allowedPaymentMethods", JSONArray().apply { allowedPaymentMethods.forEach { put(it.json()) } })
    }
}
