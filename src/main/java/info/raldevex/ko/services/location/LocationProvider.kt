/*
 * Obtains the device's coarse location through a geolocation provider, routing its permission
 * requests through the host's permission-result provider, and turns locations into addresses with
 * a geocoding source. The geocoding path without a given location takes a fix, geocodes it, caches
 * the address briefly and hands it to every listener queued while the lookup ran. A running flag
 * makes later callers only join the queue, and onAddressLocation empties that queue on each
 * result, hit or failure.
 */
package info.raldevex.ko.services.location

import android.content.Context
import info.raldevex.ko.app.App
import info.raldevex.ko.presentation.main.IOnRequestPermissionsResultProvider
import info.raldevex.ko.services.Cache
import soft.eac.appmvptemplate.services.Location
import info.raldevex.ko.services.geocode.Type
import info.raldevex.ko.services.geocode.yandex.YandexSource
import io.reactivex.rxjava3.core.Single
import soft.eac.appmvptemplate.common.rx.standardIO
import soft.eac.geolocation.LocationProvider.Mode
import java.util.concurrent.atomic.AtomicBoolean

class LocationProvider(
        val context: Context,
        val permissionProvider: IOnRequestPermissionsResultProvider) {

    /**
     * Codes passed to listeners next to the value; success is 0 and each failure is a distinct
     * negative number.
     */
    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_CHECK_PERMISSIONS = -1
        const val CODE_DISABLED = -2
        const val CODE_GPS_NOT_FOUND = -3
        const val CODE_ERROR = -4
        const val CODE_CANCELED = -5
    }

    private val newProvider =
            soft.eac.geolocation.LocationProvider(
                    context,
                    { permissions, call ->
                        val requestCode = App.random.nextInt(Short.MAX_VALUE.toInt())
                        // Each request gets a random code below Short.MAX_VALUE, and this listener
                        // answers true and forwards the grant results only for a matching code.
                        permissionProvider.addOnRequestPermissionsResultListener { code, _, grantResults ->
                            if (code == requestCode) {
                                call(grantResults)
                                true
                            } else {
                                false
                            }
                        }
                        // The listener is registered before the request is started, so the result
                        // cannot come back before anyone is listening.
                        permissionProvider.runRequestPermissions(permissions, requestCode)
                    },
                    Mode.COARSE
            )

    /**
     * The library's location is copied into the app's Location by lat and lng, and the code passes
     * through unchanged; apply returns this provider for chaining.
     */
    fun getLocation(l: (location: Location?, code: Int) -> Unit) = apply {
        newProvider.getLocation({ location, code ->
            l(location?.let { Location(it.lat, it.lng) }, code)
        })
    }

    private val yandex: YandexSource by lazy { synchronized(this) { YandexSource() } }

    /**
     * Geocodes the current location with the Yandex source, through the cache and listener queue.
     */
    fun getGeoCoding(listener: (addressLocation: AddressLocation?, code: Int) -> Unit) =
            getGeoCoding(
                    listener,
                    Type.YANDEX,
                    null)

    /**
     * Geocodes the given location directly, skipping the cache and the queue; a type without a
     * source yields null and the listener is never called.
     */
    fun getGeoCoding(
            l: (addressLocation: AddressLocation?, code: Int) -> Unit,
            location: Location,
            type: Type = Type.YANDEX) =
            apply {
                getGeoCoding(location, type)?.standardIO(
                        {
                            it.location = location
                            l(it, LocationProvider.CODE_SUCCESS)
                        },
                        {
                            l(null, LocationProvider.CODE_ERROR)
                        }
                )
            }

    fun getGeoCoding(
            l: (addressLocation: AddressLocation?, code: Int) -> Unit,
            type: Type,
            locationProvider: (() -> Location)? = null) =
            apply {
                // Queued first so the listener is served by whichever lookup finishes next.
                synchronized(addressLocationListeners) {
                    addressLocationListeners.add(l)
                }
                // A lookup is already running, so this listener simply waits for its result.
                if (isRunAddressLocation.get()) return@apply
                val addressLocation: AddressLocation? = getAddressLocationCache()
                if (addressLocation != null) {
                    onAddressLocation(addressLocation, LocationProvider.CODE_SUCCESS)
                } else {
                    isRunAddressLocation.set(true)
                    getLocation { location, code ->
                        if (location == null) {
                            // The flag is cleared before notifying, so a listener that calls
                            // getGeoCoding again starts a new lookup instead of waiting in a queue
                            // nobody will serve.
                            isRunAddressLocation.set(false)
                            onAddressLocation(null, code)
                        } else {
                            getGeoCoding(location, type)?.standardIO(
                                    {
                                        isRunAddressLocation.set(false)
                                        it.location = location
                                        onAddressLocation(it, CODE_SUCCESS)
                                    },
                                    {
                                        isRunAddressLocation.set(false)
                                        onAddressLocation(null, CODE_ERROR)
                                    }
                            ) ?: run {
                                isRunAddressLocation.set(false)
                                onAddressLocation(null, CODE_ERROR)
                            }
                        }
                    }
                }
            }

    /**
     * Only YANDEX has a source here; any other type returns null.
     */
    fun getGeoCoding(
            location: Location,
            type: Type = Type.YANDEX): Single<AddressLocation>? =
            when (type) {
                Type.YANDEX -> yandex.getAddressLocationByLocation(location)
                else -> null
            }

    private var cacheAddressLocation: Cache<AddressLocation>? = null
    /**
     * Milliseconds, matched against System.currentTimeMillis in getAddressLocationCache.
     */
    private val CACHE_TIMEOUT = 10_000
    internal val isRunAddressLocation = AtomicBoolean(false)
    private val addressLocationListeners = mutableListOf<(AddressLocation?, Int) -> Unit>()

    internal fun onAddressLocation(addressLocation: AddressLocation?, code: Int) {
        synchronized(addressLocationListeners) {
            // A failed lookup stores null, which also drops any older cached address.
            cacheAddressLocation = addressLocation?.let { Cache(it) }
            // Each listener is notified once and then dropped
            val listeners = addressLocationListeners.toList()
            addressLocationListeners.clear()
            listeners.forEach { it(addressLocation, code) }
        }
    }

    private fun getAddressLocationCache(): AddressLocation? {
        cacheAddressLocation?.let {
            // Stored at time 5_000, the entry is served while now is below 15_000 and removed from
            // 15_000 on.
            if (it.time + CACHE_TIMEOUT > System.currentTimeMillis()) {
                return it.data
            }
            cacheAddressLocation = null
        }
        return null
    }
}
