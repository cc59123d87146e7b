package soft.eac.gpay.data

import com.neovisionaries.i18n.CountryCode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Used to specify parameters that can be used to customize how a shipping address is collected
 * @param allowedCountryCodes array of [com.neovisionaries.i18n.CountryCode] names
 * representing countries accepted when collecting a shipping address. Values must be
 * ISO 3166-1 alpha-2 country codes
 * @param phoneNumberRequired set this to `true` to require a user phone number for their shipping address
 */
class ShippingAddressParameters(
    val allowedCountryCodes: List<String>? = null,
    val phoneNumberRequired: Boolean? = null
) : Json() {
    /**
     * Get [JSONObject] representation for the object
     * @return [JSONObject]
     */
    override fun json(): JSONObject {
        val json = JSONObject()
        allowedCountryCodes?.also {
            // An empty list is treated like null: the key is omitted rather than written as an
            // empty array.
            if(it.isEmpty()) return@also
            json.put("allowedCountryCodes",
                JSONArray().apply
                {
                    it.forEach {
                        // Each entry must be an exact, case-sensitive CountryCode constant name.
                        // valueOf throws IllegalArgumentException for any other string, aborting
                        // the whole json() call.
                        put(CountryCode.valueOf(it).alpha2)
                    }
                }
            )
        }
        phoneNumberRequired?.also {
            json.put("phoneNumberRequired", it)
        }
        return json
    }
}
