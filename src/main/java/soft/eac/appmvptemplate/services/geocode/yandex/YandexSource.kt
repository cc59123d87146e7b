/*
 * Turns a coordinate pair into an AddressLocation by calling the Yandex geocoder over HTTP and
 * walking its JSON reply. getAddressLocationByLocation wraps the blocking request in a Single. It
 * first uses Gson to check that a top-level response object exists, then uses org.json to step
 * through GeoObjectCollection, featureMember and each member's address components. getType maps a
 * component kind to one of the companion constants, and the result keeps only the first house,
 * street, town and country name found. The API key comes from keyProvider when it is set,
 * otherwise from API_KEY.
 */
package soft.eac.appmvptemplate.services.geocode.yandex

import io.reactivex.rxjava3.core.Single

import org.json.JSONObject

import soft.eac.appmvptemplate.services.Location
import soft.eac.appmvptemplate.services.geocode.Source
import soft.eac.appmvptemplate.services.location.AddressLocation

class YandexSource: Source() {

    /**
     * sco=latlong makes the service read the pair as latitude first; %2C is an encoded comma.
     * The system property "ko.geocoder" points a run or a test at another geocoder host.
     */
    override fun getLink(location: Location): String = System.getProperty("ko.geocoder", "https://geocode-maps.yandex.ru") + "/1.x/?" +
            "apikey=${getApiKey()}&" +
            "format=json&" +
            "sco=latlong&" +
            "geocode=${location.lat}%2C${location.lng}"

    /**
     * The request runs only when the Single is subscribed. An IOException, an
     * IllegalStateException for a missing level, or a JSONException from org.json reaches the
     * subscriber as an error.
     */
    override fun getAddressLocationByLocation(location: Location): Single<AddressLocation> = Single.fromCallable {
        val json = executeRequest(location)

        // The Gson pass only confirms the reply's shape. An empty body, read as "{}", has a null
        // response and fails at the next line.
        val result = gson.fromJson(json, Response::class.java) ?: throw IllegalStateException()
        result.response ?: throw IllegalStateException()

        val response = JSONObject(json).getJSONObject("response")

        // A missing collection or featureMember fails the whole call, while missing keys inside a
        // member only skip that member.
        if(!response.has("GeoObjectCollection")) throw IllegalStateException()
        val coll = response.getJSONObject("GeoObjectCollection")

        if(!coll.has("featureMember")) throw IllegalStateException()
        val members = coll.getJSONArray("featureMember")

        val al = AddressLocation()

        // Members that lack any level down to Components are skipped. A reply with no usable
        // members therefore returns an AddressLocation that this loop has not filled in.
        for(i in 0 until members.length()) {
            val member = members.getJSONObject(i)
            if(!member.has("GeoObject")) continue

            val geoObject = member.getJSONObject("GeoObject")
            if(!geoObject.has("metaDataProperty")) continue

            val metadata = geoObject.getJSONObject("metaDataProperty")
            if(!metadata.has("GeocoderMetaData")) continue

            val metadataObj = metadata.getJSONObject("GeocoderMetaData")
            if(!metadataObj.has("Address")) continue

            val address = metadataObj.getJSONObject("Address")
            if(!address.has("Components")) continue

            val components = address.getJSONArray("Components")
            for(j in 0 until components.length()) {
                val component = components.getJSONObject(j)

                // getString throws JSONException on a missing "kind", and the same applies to
                // "name" below. Either one fails the whole Single.
                val kind = component.getString("kind") ?: ""

                // first match of each kind wins
                when(getType(kind)) {
                    STREET_NUMBER -> if(al.house == null) { al.house = component.getString("name") }
                    STREET_NAME -> if(al.street == null) { al.street = component.getString("name") }
                    TOWN_NAME -> if(al.town == null) { al.town = component.getString("name") }
                    COUNTRY_NAME -> if(al.country == null) { al.country = component.getString("name") }
                }
            }
        }

        al
    }

    /**
     * The checks run in order and match substrings. A kind containing both "house" and "street"
     * becomes STREET_NUMBER, "locality" gives TOWN_NAME, and "province" gives UNDEFINED, which the
     * caller's when ignores.
     */
    private fun getType(type: String): Int = when {
        type.contains("house") -> STREET_NUMBER
        type.contains("street") -> STREET_NAME
        type.contains("locality") -> TOWN_NAME
        type.contains("country") -> COUNTRY_NAME
        else -> UNDEFINED
    }

    companion object {

        /**
         * These are the codes returned by getType, and UNDEFINED marks kinds that are not stored.
         */
        const val STREET_NUMBER = 0
        const val STREET_NAME = 1
        const val TOWN_NAME = 2
        const val COUNTRY_NAME = 3
        const val UNDEFINED = -1

        /**
         * It is read again on every getLink call, so a change applies to all later requests.
         */
        var keyProvider: (() -> String)? = null

        var API_KEY: String = "YOUR_YANDEX_API_KEY"

        // the provider's key takes precedence over API_KEY
        private fun getApiKey(): String = keyProvider?.invoke() ?: API_KEY

    }

}
