package soft.eac.gpay.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * Parameters of the CARD payment method: accepted auth methods and card networks.
 */
class CardParameters(
    val allowedAuthMethods: MutableList<AllowedCardMethods>,
    val allowedCardNetworks: MutableList<AllowedCardNetworks>
) : Json() {
    override fun json(): JSONObject = JSONObject().apply {
        put("allowedAuthMethods", JSONArray().apply { allowedAuthMethods.forEach { put(it.name) } })
        put("allowedCardNetworks", JSONArray().apply { allowedCardNetworks.forEach { put(it.name) } })
    }
}
