/*
 * Coordinates location lookups so that only one runs at a time, and every callback registered
 * meanwhile receives that lookup's result. A lookup answers from a ten-second cache when the cache
 * is fresh. Otherwise it falls back to a caller-supplied provider on devices without a GPS
 * provider, or else requests permissions, checks that location is enabled and delegates to
 * LocationProvideImpl. Every outcome goes through onLocation, which updates the cache, clears the
 * running flag and drains the listener list.
 */
package soft.eac.geolocation

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import java.util.concurrent.atomic.AtomicBoolean
import soft.eac.geolocation.data.Cache
import soft.eac.geolocation.data.Location

/**
 * permissionProvider must request the given permissions and pass the grant results to
 * onPermissions; the Boolean that onPermissions returns is true only when a location fetch was
 * started.
 */
class LocationProvider(
        private val context: Context,
        private val permissionProvider: (permissions: Array<out String>, onPermissions: (IntArray) -> Boolean) -> Unit,
        private val permissions: Array<String>
) {
    /**
     * FINE requests both fine and coarse permissions, while COARSE requests only coarse, and every
     * requested permission must be granted.
     */
    constructor(
            context: Context,
            permissionProvider: (permissions: Array<out String>, onPermissions: (IntArray) -> Boolean) -> Unit,
            mode: Mode = Mode.FINE
    ) : this(
            context,
            permissionProvider,
            if (mode == Mode.FINE)
                arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
            else arrayOf(ACCESS_COARSE_LOCATION)
    )

    companion object {
        // Cache lifetime in milliseconds: a location cached at t=1000 is served until t=10999.
        private const val CACHE_TIMEOUT = 10_000
        fun isExistGpsModule(context: Context):Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only checks that a GPS provider is listed, not that it is enabled; isEnableLocation
            // covers that.
            return locationManager.allProviders.contains(android.location.LocationManager.GPS_PROVIDER)
        }

        const val CODE_SUCCESS: Int = 0        //Нет ошибки
        const val CODE_CHECK_PERMISSIONS: Int = -1    //В ответ на запрос прав - пользователь запретил доступ к GPS
        const val CODE_DISABLED: Int = -2             //GPS не включен
        const val CODE_GPS_NOT_FOUND: Int = -3        //Устройство не имеет модуль GPS
        const val CODE_ERROR: Int = -4                //Ошибка
        const val CODE_CANCELED: Int = -5             //Ошибка отмена
    }

    enum class Mode {
        FINE,
        COARSE
    }

    private var cacheLocation: Cache<Location>? = null
    /**
     * Set while a lookup is in flight, so later getLocation calls only queue their callback.
     */
    private val isRunLocation = AtomicBoolean(false)
    private val locationListeners = ArrayList<(Location?, code: Int) -> Unit>()
    private val providerImpl = LocationProvideImpl(context)


    @JvmOverloads
    fun getLocation(l: (Location?, code: Int) -> Unit, locationProvider: (() -> Location?)? = null): LocationProvider {
        synchronized(locationListeners) {
            locationListeners.add(l)
        }

        // When a lookup is already running, the listener just added is answered by that lookup's
        // onLocation.
        if (!isRunLocation.compareAndSet(false, true))
            return this

        getLocationCache()?.let {
            onLocation(it, LocationProvider.CODE_SUCCESS)
            return@getLocation this
        }

        // The fallback runs only when the device lists no GPS provider; a non-null result is
        // reported with CODE_GPS_NOT_FOUND rather than CODE_SUCCESS, which tells callers where it
        // came from.
        if (locationProvider != null && !isExistGpsModule()) {
            val location = locationProvider.invoke()

            if (location != null) {
                onLocation(location, LocationProvider.CODE_GPS_NOT_FOUND)
            }else{
                onLocation(location, LocationProvider.CODE_ERROR)
            }

            return this

        }

        permissionProvider(permissions) {
            // Any denial fails the lookup: two results with one granted give 0.5f, not 1f.
            if (checkPermissions(it) != 1f) {
                onLocation(null, LocationProvider.CODE_CHECK_PERMISSIONS)
                return@permissionProvider false
            }

            if (isEnableLocation()) {
                return@permissionProvider providerImpl.getLocation { location, code -> onLocation(location, code) }
            } else {
                onLocation(null, LocationProvider.CODE_DISABLED)
            }

            return@permissionProvider false

        }

        return this

    }

    fun isExistGpsModule():Boolean {
        return isExistGpsModule(context)
    }

    private fun onLocation(location: Location?, code: Int) {
        synchronized(locationListeners) {
            // A null location clears the cache, so an error is never followed by a stale cached
            // answer.
            cacheLocation = if (location != null) Cache(location) else null
            isRunLocation.set(false)
            locationListeners.iterator().also {
                while (it.hasNext()) {
                    // Each listener is removed right after it is invoked, so it receives exactly
                    // one result.
                    it.next().invoke(location, code)
                    it.remove()
                }
            }
        }
    }

    private fun getLocationCache(): Location? {
        cacheLocation?.let {
            if (it.time + CACHE_TIMEOUT > System.currentTimeMillis())
                return it.data
            // Expired entries are dropped when read, so the next lookup starts fresh.
            cacheLocation = null
        }
        return null
    }

    private fun isEnableLocation(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        var gpsEnabled = false
        var networkEnabled = false
        if (locationManager != null) {
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Location counts as enabled when either the GPS or the network provider is on; a query
        // that throws counts as off.
        return gpsEnabled || networkEnabled
    }

    // Share of granted permissions, 1f when all are granted
    private fun checkPermissions(grantResults: IntArray): Float {

        // An empty result array yields 0f, which getLocation treats as a denial.
        if (grantResults.isEmpty())
            return 0f

        var result = 0
        for (i in grantResults) {
            if (i == PackageManager.PERMISSION_GRANTED)
                result++
        }

        return result.toFloat() / grantResults.size
    }


}
