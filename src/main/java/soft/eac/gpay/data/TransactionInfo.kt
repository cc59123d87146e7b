/*
 * Validates and serializes transaction details. json() checks the currency code against the
 * available JVM currencies and checks the price against the status and a decimal pattern. It then
 * writes the fields and leaves out absent optional ones.
 */
package soft.eac.gpay.data

import android.util.Log
import org.json.JSONObject
import java.util.Currency

class TransactionInfo(
    var countryCode: String,
    var currencyCode: String,
    var totalPriceStatus: TotalPriceStatus,
    var totalPrice: String? = null,
    var checkoutOption: CheckoutOption? = null
) : Json() {

    companion object {
        /**
         * "10", "10.5" and "10.50" match; "10.505", ".5" and "" do not.
         */
        private const val totalPriceRegex = "^[0-9]+(\\.[0-9][0-9]?)?$"
        val totalPriceFormat = totalPriceRegex.toRegex()
    }

    override fun json(): JSONObject {
        val currencyList = Currency.getAvailableCurrencies()
        // The catch logs every available currency as "CODE - name" pairs, then rethrows the same
        // exception.
        try {
            if (!currencyList.any { it.currencyCode == currencyCode })
                throw IllegalStateException("Invalid currencyCode: $currencyCode")
        } catch (e : Exception) {
            // log every supported currency to help diagnose the invalid code
            val list = StringBuilder()
            currencyList.forEach {
                if(list.isNotEmpty()) list.append("; ")
                list.append("${it.currencyCode} - ${it.displayName}")
            }
            Log.e(TransactionInfo::class.java.simpleName, list.toString())
            throw e
        }
        // Any status but NOT_CURRENTLY_KNOWN needs a non-empty price. Under NOT_CURRENTLY_KNOWN, a
        // given price must still match the pattern, so an empty string throws there.
        if (totalPriceStatus != TotalPriceStatus.NOT_CURRENTLY_KNOWN && totalPrice.isNullOrEmpty()) {
            throw IllegalStateException("totalPrice is undefined")
        } else if(totalPrice?.matches(totalPriceFormat) == false) {
            throw IllegalStateException("totalPrice does not match the regular expression $totalPriceRegex")
        }
        val json = JSONObject()
            .put("countryCode", countryCode)
            .put("currencyCode", currencyCode)
            .put("totalPriceStatus", totalPriceStatus)
        if (totalPrice.isNullOrEmpty().not()) json.put("totalPrice", totalPrice!!)
        if (checkoutOption != null) json.put("checkoutOption", checkoutOption)
        return json
    }
}
