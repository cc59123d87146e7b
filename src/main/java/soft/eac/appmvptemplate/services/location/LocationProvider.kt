/*
 * Gets one device location for any number of waiting callbacks, and can turn it into an address.
 * getLocation queues a callback and, if no request is running, answers from a short-lived shared
 * cache, from a supplied fallback when there is no GPS module, or from the fused location client
 * after permissions are checked or requested. onLocation then gives that one result to every
 * queued callback and empties the queue. getCheckedLocation retries through getLocation at higher
 * Quality until a check passes, and getGeoCoding feeds its location to YandexSource, fanning the
 * address out the same way through onAddressLocation.
 */
package soft.eac.appmvptemplate.services.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import io.reactivex.rxjava3.core.Single
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.atan2
import kotlin.math.pow
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultProvider
import soft.eac.appmvptemplate.common.Tools
import soft.eac.appmvptemplate.common.rx.standardIO
import soft.eac.appmvptemplate.services.Cache
import soft.eac.appmvptemplate.services.Location
import soft.eac.appmvptemplate.services.geocode.Type
import soft.eac.appmvptemplate.services.geocode.yandex.YandexSource

/**
 * With no permissionProvider, isNotRequestPermissions starts true and hasPermissions can only
 * succeed through isUnsavedRequest. maxQuality only picks the default permission set, and a
 * non-null userPermissions replaces that set.
 */
class LocationProvider @JvmOverloads constructor(
    val context: Context,
    val permissionProvider: IOnRequestPermissionsResultProvider? = null,
    val maxQuality: Quality = Quality.HIGH,
    private val userPermissions: Array<String>? = null
) {

    companion object {

        /**
         * Result codes passed with every callback: zero is success, the negative values name the
         * kind of failure.
         */
        const val CODE_SUCCESS = 0
        const val CODE_CHECK_PERMISSIONS = -1
        const val CODE_DISABLED = -2
        const val CODE_GPS_NOT_FOUND = -3
        const val CODE_ERROR = -4
        const val CODE_CANCELED = -5
        const val CODE_TIMEOUT = -6

        /**
         * In meters, so distance returns meters.
         */
        const val EARTH_RADIUS = 6372795

        /**
         * Lives in the companion, so every instance shares one cached location. tryCacheLocation
         * reads it without clearing an expired entry.
         */
        private var cacheLocation: Cache<Location>? = null

        fun tryCacheLocation() = cacheLocation?.tryData()

        /**
         * Reports whether a GPS provider exists on the device at all, whether or not it is
         * enabled.
         */
        fun isExistGpsModule(context: Context): Boolean {
            val locationManager: LocationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = locationManager.allProviders
            return providers.any { it == LocationManager.GPS_PROVIDER }
        }


        /**
         * True when either the GPS or the network provider is on. An exception from either check
         * counts as that provider being off, and a missing service gives false.
         */
        fun isEnableLocation(context: Context): Boolean {
            val locationManager = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?) ?: return false

            val gpsEnabled = try {
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            val networkEnabled = try {
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            return gpsEnabled || networkEnabled
        }

        fun distance(start: Location, end: Location) =
            distance(start.lat, start.lng, end.lat, end.lng)

        // Great-circle distance in meters between two points given in degrees
        fun distance(latA: Double, lngA: Double, latB: Double, lngB: Double): Double {
            val a = latA * Math.PI / 180
            val b = latB * Math.PI / 180
            val sina = Math.sin(a)
            val sinb = Math.sin(b)
            val cosa = Math.cos(a)
            val cosb = Math.cos(b)
            val fDeltaLongitude = (lngB * Math.PI / 180) - (lngA * Math.PI / 180)
            val cosDeltaLong = Math.cos(fDeltaLongitude)
            // Spherical formula solved with atan2: x is the sine and y the cosine of the central
            // angle. Example: two equator points 1° apart give a = b = 0, x = sin(0.017453), y =
            // cos(0.017453), c = 0.017453 rad, so about 6372795 × 0.017453 ≈ 111226 m.
            val x = Math.sqrt((cosb * Math.sin(fDeltaLongitude)).pow(2) + (cosa * sinb - sina * cosb * cosDeltaLong).pow(2))
            val y = sina * sinb + cosa * cosb * cosDeltaLong
            val c = atan2(x, y)
            return EARTH_RADIUS * c
        }

        fun openGpsSettings(context: Context) {
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        /**
         * Keeps only latitude and longitude; a null input gives null.
         */
        fun map(androidLocation: android.location.Location?): Location? {
            return if (androidLocation == null) null else Location(androidLocation.latitude, androidLocation.longitude)
        }
    }

    /**
     * value is the priority handed to LocationRequest.Builder. next() steps LOW → MIDDLE → HIGH
     * and returns null at HIGH, which is what ends the retries in getCheckedLocation.
     */
    enum class Quality(val value: Int) {
        HIGH(100),
        MIDDLE(102),
        LOW(Priority.PRIORITY_LOW_POWER);

        fun next() = when (this) {
            HIGH -> null
            MIDDLE -> HIGH
            LOW -> MIDDLE
        }

    }

    /**
     * Lifetime passed to Cache for both the shared location and this instance's address.
     */
    private val CACHE_TIMEOUT: Long = 10 * 1000
    private var cacheAddressLocation: Cache<AddressLocation>? = null

    /**
     * When true, hasPermissions reports success without asking permissionProvider.
     */
    var isUnsavedRequest = false
    /**
     * Delay in milliseconds for the timer task in provideLocation; 5 * 1000 is five seconds.
     */
    var waitTimeout: Long = 5 * 1000
    /**
     * Used whenever getLocation is called with a null quality.
     */
    var quality: Quality = Quality.HIGH
    var isNotRequestPermissions: Boolean = permissionProvider == null

    /**
     * If handler is set, the timeout result is posted to it; otherwise onLocation runs on the
     * timer's thread. If timer is null, no timeout is scheduled and a request ends only through
     * the fused callback.
     */
    var handler : Handler? = null
    var timer : Timer? = null

    /**
     * Fused location callbacks are delivered on the main thread.
     */
    private val responseLooper : Looper by lazy { Looper.getMainLooper() }

    private val defaultPermissions by lazy {
        if (maxQuality == Quality.HIGH) arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        else arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    private val yandex: YandexSource by lazy { synchronized(this) { YandexSource() } }

    /**
     * Set while a location request is in flight and cleared first thing in onLocation, so callers
     * arriving meanwhile only add their callback and share the result.
     */
    private val isRunLocation: AtomicBoolean = AtomicBoolean(false)
    internal val isRunAddressLocation: AtomicBoolean = AtomicBoolean(false)

    private val locationListeners = ArrayList<(Location?, code: Int) -> Unit>()
    private val addressLocationListeners = ArrayList<(AddressLocation?, code: Int) -> Unit>()

    private val locationManager: LocationManager by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    fun permissions(): Array<String> = userPermissions ?: defaultPermissions

    /**
     * Succeeds only when checkPermissions returns exactly 1f; with a null provider the comparison
     * is null == 1f, which is false.
     */
    fun hasPermissions() = (permissionProvider?.checkPermissions(permissions()) == 1f) || isUnsavedRequest

    fun isReady() = hasPermissions() && isEnableLocation(context)

    /**
     * Without permission this returns null and never touches the LocationManager.
     */
    fun getLastGpsLocation(): android.location.Location? = if (hasPermissions()) locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null

    fun getLastNetLocation(): android.location.Location? = if (hasPermissions()) locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) else null

    /**
     * GPS is preferred; the network fix is used only when GPS has none.
     */
    fun getLastLocation(): android.location.Location? {
        return getLastGpsLocation() ?: getLastNetLocation()
    }

    /**
     * Any Throwable from the location APIs is turned into null.
     */
    fun tryLastLocation(): android.location.Location? = try { getLastLocation() } catch (t: Throwable) { null }

    fun getLocation(l: (Location?, code: Int) -> Unit) = getLocation(l, null, quality)

    fun getLocation(l: (Location?, code: Int) -> Unit, quality: Quality? = null) = getLocation(l, null, quality)

    /**
     * Steps in order: queue the callback, join a running request, use the cache, use the fallback
     * when there is no GPS module, ask the fused client if permitted, otherwise request
     * permissions or fail with CODE_CHECK_PERMISSIONS.
     */
    fun getLocation(l: (Location?, code: Int) -> Unit, locationProvider: (() -> Location?)? = null, quality: Quality? = null): LocationProvider {
        synchronized(locationListeners) {
            locationListeners.add(l)
        }
        if (isRunLocation.get()) return this
        isRunLocation.set(true)
        val locationCache = getLocationCache()
        // A cached fix is reused only if no quality was asked for or it was taken at the same
        // quality.
        if (locationCache != null && (quality == null || quality == locationCache.quality)) {
            onLocation(locationCache, CODE_SUCCESS)
            return this
        }
        // The fallback runs only on devices without a GPS module. A result is reported with
        // CODE_GPS_NOT_FOUND, and null with CODE_ERROR.
        if (locationProvider != null && !isExistGpsModule()) {
            val geo = locationProvider()
            if (geo != null) onLocation(geo, CODE_GPS_NOT_FOUND)
            else onLocation(geo, CODE_ERROR)
            return this
        }

        if (hasPermissions()) {
            provideLocation(quality ?: this.quality)
            return this
        }

        val provider = permissionProvider
        if (isNotRequestPermissions || provider == null) {
            onLocation(null, CODE_CHECK_PERMISSIONS)
            return this
        }
        // The random code ties the permission result to this request. Results with other codes are
        // ignored; the listener takes its own code, so the provider drops it.
        val randomRequestCode = Tools.getRandomRequestCode()
        provider.addListener(object : IOnRequestPermissionsResultListener {
            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
            ): Boolean {
                if (requestCode != randomRequestCode) return false
                // The grant results of this request are checked, not the current permission state.
                if (provider.checkPermissions(grantResults) == 1f) {
                    provideLocation(quality ?: this@LocationProvider.quality)
                    return true
                }
                onLocation(null, CODE_CHECK_PERMISSIONS)
                return true
            }
        })
        provider.runRequestPermissions(permissions(), randomRequestCode)
        return this
    }

    /**
     * The running flag is cleared before any callback runs, so a callback may start a new request,
     * as getCheckedLocation does. The queue is copied and emptied under the lock, so callbacks
     * added while these run wait for the next result.
     */
    internal fun onLocation(location: Location?, code: Int) {
        isRunLocation.set(false)
        if (locationListeners.isEmpty()) return
        val tempList = ArrayList<(Location?, code: Int) -> Unit>()
        synchronized(locationListeners) {
            tempList.addAll(locationListeners)
            locationListeners.clear()
        }
        // A failed result also wipes the shared cache.
        cacheLocation = if (location != null) Cache(location, CACHE_TIMEOUT) else null
        tempList.forEach { l -> l.invoke(location, code) }
    }

    /**
     * Leaves isRunAddressLocation alone; every caller clears it before calling this.
     */
    internal fun onAddressLocation(addressLocation: AddressLocation?, code: Int) {
        if (addressLocationListeners.isEmpty()) return
        val tempList = ArrayList<(AddressLocation?, code: Int) -> Unit>()
        synchronized(addressLocationListeners) {
            tempList.addAll(addressLocationListeners)
            addressLocationListeners.clear()
        }

        cacheAddressLocation = if (addressLocation != null) Cache(addressLocation, CACHE_TIMEOUT) else null
        tempList.forEach { l -> l.invoke(addressLocation, code) }
    }

    /**
     * An expired or missing entry yields null and drops the stored Cache.
     */
    private fun getLocationCache(): Location? =
        cacheLocation?.tryData() ?: null.also {
            cacheLocation = null
        }

    private fun getAddressLocationCache(): AddressLocation? =
        cacheAddressLocation?.tryData() ?: null.also {
            cacheAddressLocation = null
        }

    /**
     * Reports CODE_DISABLED at once when both providers are off. Otherwise it races one fused
     * update against the timer.
     */
    internal fun provideLocation(quality: Quality) {
        if (!isEnableLocation(context)) {
            onLocation(null, CODE_DISABLED)
            return
        }
        val providerClient = LocationServices.getFusedLocationProviderClient(context)
        // Interval 0 asks for updates as fast as the client gives them; only the first is used.
        val request = LocationRequest.Builder(quality.value, 0).build()
        var callback: LocationCallback? = null
        // Shared by the timer task and the callback. Whichever calls getAndSet first reports, so
        // onLocation runs once per request.
        val canceled = AtomicBoolean()

        timer?.schedule(object : TimerTask() {

            override fun run() {
                try {
                    val handler = this@LocationProvider.handler
                    if (!canceled.getAndSet(true)) {
                        if (handler != null) handler.post { onLocation(null, CODE_TIMEOUT) }
                        else onLocation(null, CODE_TIMEOUT)
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }, waitTimeout)
        // Removes itself on the first result, making the request one-shot.
        callback = object : LocationCallback() {

            override fun onLocationResult(locationResult: LocationResult) {
                callback?.let {
                    providerClient.removeLocationUpdates(it)
                }
                // After a timeout a late fix is dropped without a report.
                if (canceled.getAndSet(true)) return
                val geo = locationResult.locations.lastOrNull()
                if (geo != null) {
                    // The quality is stored in the Location so that getLocation can compare it
                    // with the cached one later.
                    onLocation(Location(geo, quality), CODE_SUCCESS)
                } else {
                    onLocation(null, CODE_ERROR)
                }
            }
        }

        providerClient.requestLocationUpdates(request, callback, responseLooper)
    }

    /**
     * A last known fix that passes check is returned at once with CODE_SUCCESS. Otherwise the
     * request starts at MIDDLE, carrying that fix as a fallback answer.
     */
    fun getCheckedLocation(
        check: (Location) -> Boolean,
        listener: (Location?, Int) -> Unit
    ) : LocationProvider {
        val loc = map(getLastLocation())
        return if (loc != null && check(loc)) {
            listener(loc, CODE_SUCCESS)
            this
        } else getCheckedLocation(check, listener, Quality.MIDDLE, loc)
    }

    // Requests a location and raises the quality step by step until the check passes
    private fun getCheckedLocation(
        check: (Location) -> Boolean,
        listener: (Location?, Int) -> Unit,
        quality: Quality,
        inLocation: Location?
    ): LocationProvider {
        // Best fix so far, returned when later steps produce nothing.
        var lastLocation = inLocation

        getLocation({ location, code ->
            val nextQuality = quality.next()
            if (location != null) {
                lastLocation = location
                // At HIGH there is no next step, so the fix is returned even if check fails.
                if (check(location) || nextQuality == null) {
                    listener(location, code)
                    return@getLocation
                }
            }
            // Example: MIDDLE returns a fix that fails check with CODE_SUCCESS, so HIGH is tried.
            // If HIGH then times out, the listener gets the MIDDLE fix with CODE_TIMEOUT. Codes
            // such as CODE_DISABLED stop at once with the last fix.
            if (code == CODE_TIMEOUT || code == CODE_SUCCESS) {
                if (nextQuality == null) listener(lastLocation, code)
                else getCheckedLocation(check, listener, nextQuality, lastLocation)
            } else {
                listener(lastLocation, code)
            }
        }, quality)
        return this
    }

    fun getGeoCoding(listener: (AddressLocation?, code: Int) -> Unit) : LocationProvider {
        return getGeoCoding(listener, Type.YANDEX)
    }

    /**
     * Geocodes the given point directly and bypasses the queue and the address cache. If no Single
     * comes back, l is never called.
     */
    fun getGeoCoding(l: (AddressLocation?, code: Int) -> Unit, location: Location, type: Type = Type.YANDEX) : LocationProvider {
        getGeoCoding(location, type)?.standardIO(
            onSuccess = {
                it.location = location
                l(it, CODE_SUCCESS)
            },
            onError = { l(null, CODE_ERROR) }
        )
        return this
    }

    /**
     * Listeners queue here as in getLocation. Unlike there, the running flag is set only after the
     * cache check.
     */
    fun getGeoCoding(l: (AddressLocation?, code: Int) -> Unit, type: Type) : LocationProvider {
        synchronized(addressLocationListeners) {
            addressLocationListeners.add(l)
        }
        if (isRunAddressLocation.get()) return this

        // A fresh cached address goes to every queued listener without starting a request.
        getAddressLocationCache()?.apply {
            onAddressLocation(this, CODE_SUCCESS)
            return this@LocationProvider
        }
        isRunAddressLocation.set(true)
        // The check always passes, so the first location found is the one geocoded.
        getCheckedLocation({ true }, { location, code ->
            if (location == null) {
                isRunAddressLocation.set(false)
                onAddressLocation(null, code)
                return@getCheckedLocation
            }
            // The flag is cleared before onAddressLocation so a listener can start another lookup.
            getGeoCoding(location, type)?.standardIO(
                onSuccess = {
                    isRunAddressLocation.set(false)
                    it.location = location
                    onAddressLocation(it, CODE_SUCCESS)
                },
                onError = {
                    it.printStackTrace()
                    isRunAddressLocation.set(false)
                    onAddressLocation(null, CODE_ERROR)
                }
            )
        })
        return this
    }

    fun isExistGpsModule() = Companion.isExistGpsModule(context)

    fun isEnableLocation() = Companion.isEnableLocation(context)

    /**
     * Type has only the YANDEX branch here; a Type without a branch would not compile, since the
     * when is used as a value.
     */
    fun getGeoCoding(location: Location, type: Type = Type.YANDEX): Single<AddressLocation>? {
        return when (type) {
            Type.YANDEX -> yandex.getAddressLocationByLocation(location)
        }
    }

}
