/*
 * Merchant id and name, written as a two-field JSON object for a Google Pay request.
 */
package soft.eac.gpay.data

import org.json.JSONObject

class MerchantInfo(val merchantId: String, val merchantName: String) : Json() {
    override fun json(): JSONObject = JSONObject().apply {
        put("merchantId", merchantId)
        put("merchantName", merchantName)
    }
}
