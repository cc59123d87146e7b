package soft.eac.gpay.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * Top-level object for requesting a user's payment data
 * @property merchantInfo information about the merchant requesting payment
 * @property allowedPaymentMethods an array of objects that define payment methods request payment data
 * @property transactionInfo information about the requested transaction
 * @property emailRequired if set, indicates that the requesting merchant accepts an email address
 * @property shippingAddressRequired if set, indicates that the requesting merchant accepts a shipping address
 * @property shippingAddressParameters parameters used to customize how a shipping address is collected
 */
class PaymentDataRequest(
    val merchantInfo: MerchantInfo,
    val allowedPaymentMethods: List<PaymentMethod>,
    val transactionInfo: TransactionInfo,
    val emailRequired: Boolean? = null,
    val shippingAddressRequired: Boolean? = null,
    val shippingAddressParameters: ShippingAddressParameters? = null
) : Request() {
    /**
     * Get [JSONObject] representation for the object
     * @return [JSONObject]
     * @throws IllegalStateException if allowedPaymentMethods is empty
     */
    override fun json(): JSONObject {
        // Starts from the apiVersion/apiVersionMinor pair from Request, so every request carries
        // the version fields.
        val json = super.json()
        // Checked before anything is built, so an empty list throws instead of producing an empty
        // array.
        if (allowedPaymentMethods.isEmpty())
            throw IllegalStateException("allowedPaymentMethods is empty")
        json.put("merchantInfo", merchantInfo.json())
        json.put("allowedPaymentMethods",
            JSONArray().apply { allowedPaymentMethods.forEach { put(it.json()) } })
        json.put("transactionInfo", transactionInfo.json())
        // Null flags are left out of the JSON entirely rather than sent as false.
        emailRequired?.also {
            json.put("emailRequired", it) }
        shippingAddressRequired?.also {
            json.put("shippingAddressRequired", it)
            // The parameters are written only when shippingAddressRequired is non-null (true or
            // false). With a null flag they are dropped even if set.
            shippingAddressParameters?.also {
                json.put("shippingAddressParameters", it.json())
            }
        }
        return json
    }
}
