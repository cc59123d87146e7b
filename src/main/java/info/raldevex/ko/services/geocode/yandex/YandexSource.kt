/*
 * Turns a latitude and longitude into a street address through the Yandex geocoder's JSON API.
 * getAddressLocationByLocation runs the request inside a Single and uses Gson to check that a
 * top-level response object exists. It then walks GeoObjectCollection.featureMember with org.json
 * and maps each address component's kind to house, street, town or country through getType.
 * Missing top-level keys raise IllegalStateException, while a feature member that lacks any nested
 * key is skipped. The API key comes from the replaceable keyProvider, which falls back to API_KEY.
 */
package info.raldevex.ko.services.geocode.yandex

import android.util.Log
import info.raldevex.ko.app.App
import soft.eac.appmvptemplate.services.Location
import info.raldevex.ko.services.geocode.Source
import info.raldevex.ko.services.location.AddressLocation
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

class YandexSource : Source() {

    /**
     * Coordinates go latitude first to match sco=latlong, and %2C is an encoded comma, so 55.7,
     * 37.6 becomes geocode=55.7%2C37.6.
     */
    override fun getLink(location: Location) =
        "https://geocode-maps.yandex.ru/1.x/?apikey=${keyProvider() ?: API_KEY}&format=json&sco=latlong&geocode=${location.lat}%2C${location.lng}"

    override fun getAddressLocationByLocation(location: Location): Single<AddressLocation> =
        Single.fromCallable {
            val json = executeRequest(location)

            if (App.isDebug) Log.d("Location", json)

            // Gson gives null for empty input, and "{}" parses with a null response, so both cases
            // fail here before org.json runs.
            val response = gson.fromJson(json, Response::class.java) ?: throw IllegalStateException()
            if (response.response == null) throw IllegalStateException()

            val r = JSONObject(json).getJSONObject("response")

            if (!r.has("GeoObjectCollection")) throw IllegalStateException()
            val geoObjectCollection = r.getJSONObject("GeoObjectCollection")

            if (!geoObjectCollection.has("featureMember")) throw IllegalStateException()
            val featureMember = geoObjectCollection.getJSONArray("featureMember")

            val result = AddressLocation()

            // Every feature member feeds the same result, and fields are only set while null, so
            // earlier members take precedence.
            for (i in 0 until featureMember.length()) {
                val currentFeatureMember = featureMember.getJSONObject(i)
                if (!currentFeatureMember.has("GeoObject")) continue
                val geoObject = currentFeatureMember.getJSONObject("GeoObject")
                if (!geoObject.has("metaDataProperty")) continue
                val metaDataProperty = geoObject.getJSONObject("metaDataProperty")
                if (!metaDataProperty.has("GeocoderMetaData")) continue
                val geocoderMetaData = metaDataProperty.getJSONObject("GeocoderMetaData")
                if (!geocoderMetaData.has("Address")) continue
                val address = geocoderMetaData.getJSONObject("Address")
                if (!address.has("Components")) continue
                val components = address.getJSONArray("Components")
                // the first component of each kind wins
                for (j in 0 until components.length()) {
                    val currentComponent = components.getJSONObject(j)
                    var kind = currentComponent.getString("kind")
                    if (kind == null) kind = ""
                    when (getType(kind)) {
                        STREET_NUMBER -> {
                            if (result.house == null) {
                                result.house = currentComponent.getString("name")
                            }
                        }
                        STREET_NAME -> {
                            if (result.street == null) {
                                result.street = currentComponent.getString("name")
                            }
                        }
                        TOWN_NAME -> {
                            if (result.town == null) {
                                result.town = currentComponent.getString("name")
                            }
                        }
                        COUNTRY_NAME -> {
                            if (result.country == null) {
                                result.country = currentComponent.getString("name")
                            }
                        }
                        else -> {}
                    }
                }
            }

            result
        }

    /**
     * Substrings are tested in order, so a kind containing both house and street maps to house;
     * for example, locality gives TOWN_NAME and province gives UNDEFINED.
     */
    private fun getType(type: String): Int {
        return if (type.contains("house")) {
            STREET_NUMBER
        } else if (type.contains("street")) {
            STREET_NAME
        } else if (type.contains("locality")) {
            TOWN_NAME
        } else if (type.contains("country")) {
            COUNTRY_NAME
        } else {
            UNDEFINED
        }
    }

    companion object {
        /**
         * Used in the URL when keyProvider returns null.
         */
        const val API_KEY = "YOUR_YANDEX_API_KEY"

        /** Gives the geocoder key; YandexMap sets it from the key it picked. */
        @JvmStatic
        var keyProvider: () -> String? = { API_KEY }

        /**
         * Int codes returned by getType; the when ignores UNDEFINED components.
         */
        const val UNDEFINED = -1

        const val STREET_NUMBER = 0
        const val STREET_NAME = 1
        const val TOWN_NAME = 2
        const val COUNTRY_NAME = 3
    }
}
