/*
 * Serializes a tokenization type and its caller-built parameters into JSON; the companion
 * constants give the two type strings.
 */
package soft.eac.gpay.data

import org.json.JSONObject

class PaymentMethodTokenizationSpecification(
    var type: String,
    val parameters: JSONObject
) : Json() {
    override fun json(): JSONObject = JSONObject().apply {
        put("type", type)
        put("parameters", parameters)
    }

    companion object {
        const val PAYMENT_GATEWAY = "PAYMENT_GATEWAY"
        const val DIRECT = "DIRECT"
    }
}
