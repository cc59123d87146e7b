package soft.eac.gpay.data

import org.json.JSONObject

/**
 * The payment sheet's answer (its JSON text): the chosen method and its payment token.
 */
class PaymentData(val response: String) {
    private val json = JSONObject(response)

    val paymentMethodData = MethodData(json.getJSONObject("paymentMethodData"))

    class MethodData(json: JSONObject) {
        val type: String? = json.optString("type").takeIf { it.isNotEmpty() }
        val description: String? = json.optString("description").takeIf { it.isNotEmpty() }
        val tokenizationData = TokenizationData(json.getJSONObject("tokenizationData"))
    }

    class TokenizationData(json: JSONObject) {
        val type: String = json.optString("type")
        val token: String = json.getString("token")

        /** The token with its quotes escaped, to be put inside another JSON string. */
        val tokenScreened: String
            get() = token.replace("\\", "\\\\").replace("\"", "\\\"")
    }
}
