/*
 * Serializes a card payment method into JSON with its type, card parameters and tokenization
 * specification. The type is fixed to CARD, so json() needs a tokenization specification.
 */
package soft.eac.gpay.data

import org.json.JSONObject

class PaymentMethod(
    val parameters: CardParameters,
    val tokenizationSpecification: PaymentMethodTokenizationSpecification? = null
) : Json() {
    val type = Type.CARD
    override fun json(): JSONObject {
        val json = JSONObject()
        // Because type is always CARD, a null tokenizationSpecification passes construction but
        // makes json() throw.
        if (Type.CARD == type && tokenizationSpecification == null) {
            throw IllegalStateException("""tokenizationSpecification undefined for type "${Type.CARD}"""")
        }
        json.put("type", type)
        json.put("parameters", parameters.json())
        if (tokenizationSpecification != null) {
            json.put("tokenizationSpecification", tokenizationSpecification.json())
        }
        return json
    }

    @Suppress("unused")
    enum class Type {
        CARD, PAYMENT_GATEWAY, DIRECT
    }
}
