/*
 * Runs a JobScheduler job that gets the device location, loads geo zones from the repository and
 * finds the ids of the zones that contain that location. It reports those ids to the repository
 * only when they differ from the set cached in App.storage as "time:id,id". The same cache is read
 * by checkReject to decide whether a geofence push should be rejected. Companion helpers schedule
 * or cancel the periodic and one-shot jobs, and isProcessing tells onStopJob whether to ask for a
 * reschedule.
 */
package info.raldevex.ko.services.location

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import info.raldevex.ko.app.App
import info.raldevex.ko.app.AttemptsIsOverException
import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.app.FbRemoteCfg
import info.raldevex.ko.data.model.GeoZone
import info.raldevex.ko.domain.repository.geofence.GeofenceRepository
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultProvider
import soft.eac.appmvptemplate.services.Location
import soft.eac.appmvptemplate.services.location.LocationProvider
import soft.eac.pushes.data.PushMessage

class GeoZoneService : JobService() {

    /**
     * Set before the location request and cleared only at the end of processing, so onStopJob
     * knows whether work was still running.
     */
    private val isProcessing = AtomicBoolean(false)

    @Inject
    lateinit var geofenceRepository: GeofenceRepository

    /**
     * Returning true tells the scheduler that work continues asynchronously and that jobFinished
     * will end it; returning false, when permission is missing or location is off, ends the job at
     * once.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        if (hasPermissions() && LocationProvider.isEnableLocation(this)) {
            isProcessing.set(true)
            App.locationProviderUnsafe.getLocation { location, _ ->
                if (location != null) {
                    App.launch {
                        try {
                            processing(params, location)
                        } catch (ce: Throwable) {
                            // Cancellation finishes without a reschedule; any other failure asks
                            // the scheduler to retry the job.
                            jobFinished(params, ce !is CancellationException)
                        }
                    }
                } else {
                    // A null location finishes the job and asks for a reschedule.
                    jobFinished(params, true)
                }
            }
            return true
        }
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // If the system stops the job while processing is still in flight, returning true asks for
        // it to be rescheduled.
        return isProcessing.get()
    }

    private suspend fun processing(params: JobParameters, location: Location) {
        val geoZones = loadGeoZones()
        val activeZones = geoZones.filter { it.inside(location) }.map { it.id }
        // Compares against the cache without a TTL check, so an unchanged set is never sent again,
        // however old the cache is.
        if (equals(activeZones, lastActiveZones())) {
            jobFinished(params, false)
        } else {
            sendActiveGeoZones(activeZones)
            jobFinished(params, false)
        }
        isProcessing.set(false)
    }

    /**
     * Each failure recurses with tryCount reduced by one, and AttemptsIsOverException.check runs
     * before every attempt. Cancellation is rethrown so that a cancelled coroutine is not retried.
     */
    private suspend fun loadGeoZones(needUpdate: Boolean = false, tryCount: Int = App.tryCount()): List<GeoZone> {
        AttemptsIsOverException.check(tryCount)
        return try {
            repository().loadGeoZones(needUpdate)
        } catch (ce: Throwable) {
            ce.printStackTrace()
            if (ce is CancellationException) throw ce
            loadGeoZones(needUpdate, tryCount - 1)
        }
    }

    /**
     * Parses "<time>:<ids>"; for example, "5000:3,7" gives [3, 7]. An empty cache splits to [""],
     * so time is 0 and the id list is empty. With checkTimeout set, an entry older than the TTL
     * yields an empty list.
     */
    private suspend fun lastActiveZones(checkTimeout: Boolean = false): List<Int> = withContext(Dispatchers.IO) {
        val cache = App.storage.getString(KEY_LAST_ACTIVE_GEO_ZONE_CACHE, "")
        val parts = cache.split(":")
        val time = parts[0].toLongOrNull() ?: 0L
        return@withContext if (checkTimeout && isTimeoutExpired(time)) {
            emptyList()
        } else {
            parts.getOrNull(1)?.split(",")?.filter { it.isNotBlank() }?.map { it.toInt() } ?: emptyList()
        }
    }

    private suspend fun sendActiveGeoZones(zoneIds: List<Int>, tryCount: Int = App.tryCount()) {
        AttemptsIsOverException.check(tryCount)
        try {
            repository().sendActiveGeoZones(zoneIds)
            // The cache is written only after a successful send, so a failed send leaves the old
            // set and the next run sends again.
            lastActiveZones(zoneIds)
        } catch (ce: Throwable) {
            if (ce is CancellationException) throw ce
            sendActiveGeoZones(zoneIds, tryCount - 1)
        }
    }

    /**
     * Overload that writes the cache, stamping it with App.now() for the TTL check in the reader
     * above.
     */
    private suspend fun lastActiveZones(zoneIds: List<Int>) = withContext(Dispatchers.IO) {
        val cache = zoneIds.joinToString(separator = ",") { "$it" }
        App.storage.put(KEY_LAST_ACTIVE_GEO_ZONE_CACHE, "${App.now()}:$cache").apply()
    }

    // Same size and every id of q1 present in q2, regardless of order
    private fun equals(q1: List<Int>, q2: List<Int>) = if (q1.size == q2.size) {
        // Duplicates are not counted, so [1, 1] and [1, 2] compare as equal.
        q1.all { q2.contains(it) }
    } else {
        false
    }

    /**
     * Injects on first use, because instances built with GeoZoneService() in the companion are not
     * created by the job framework.
     */
    private fun repository(): GeofenceRepository {
        if (!this::geofenceRepository.isInitialized) {
            App.components.appComponent.inject(this)
        }
        return geofenceRepository
    }

    companion object {
        private const val CHECK_PUSH_TYPE = "geofence"
        private const val KEY_LAST_ACTIVE_GEO_ZONE_CACHE = "LAST_ACTIVE_GEO_ZONE_CACHE"
        private const val JOB_ID = 12
        private const val JOB_SYNC_ID = 13
        /**
         * 300 * 1000 ms, which is five minutes.
         */
        private const val SYNC_INTERVAL: Long = 300 * 1000
        private val syncInterval: Long
            get() = SYNC_INTERVAL

        @JvmStatic
        fun start() {
            val context = App.context
            val jobScheduler = jobScheduler(context)
            val componentName = ComponentName(context, GeoZoneService::class.java)
            // Cancelling first replaces any job already scheduled under the same id.
            jobScheduler.cancel(JOB_ID)
            jobScheduler.schedule(
                JobInfo.Builder(JOB_ID, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPeriodic(syncInterval)
                    .setPersisted(true)
                    .build()
            )
        }

        @JvmStatic
        fun stop() {
            jobScheduler(App.context).cancel(JOB_ID)
        }

        @JvmStatic
        fun sync() {
            val context = App.context
            val jobScheduler = jobScheduler(context)
            val componentName = ComponentName(context, GeoZoneService::class.java)
            jobScheduler.cancel(JOB_SYNC_ID)
            jobScheduler.schedule(
                JobInfo.Builder(JOB_SYNC_ID, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build()
            )
        }

        @JvmStatic
        fun requestPermissions(provider: IOnRequestPermissionsResultProvider, call: (Boolean) -> Unit) {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            provider.runRequestPermissions(permissions, call)
        }

        @JvmStatic
        fun checkPermissions(call: (Boolean) -> Unit) {
            call.invoke(hasPermissions())
        }

        /**
         * Returns true when the push should be rejected. A missing pushType counts as geofence. A
         * push of another type, or one past its deadline, returns false.
         */
        fun checkReject(message: PushMessage): Boolean {
            val pushType = message.data["pushType"]?.lowercase()
            if (pushType != null && pushType != CHECK_PUSH_TYPE)
                return false
            val deadlineTime = message.data["deadlineTime"]
            if (deadlineTime != null && utcTime() > utcTime(deadlineTime))
                return false
            val geoZoneIds = message.data["geoZoneIds"] ?: ""
            // Unparseable ids become 0 and are ignored; for example, "3,x,7" gives [3, 0, 7]. An
            // empty or all-invalid list is never rejected.
            val zoneIds = geoZoneIds.split(",").map { it.toIntOrNull() ?: 0 }
            if (zoneIds.any { it != 0 }) {
                val service = GeoZoneService()
                // runBlocking blocks the calling thread while the cache is read, and later while
                // zones are loaded.
                val lastZoneIds = runBlocking { service.lastActiveZones(true) }
                if (lastZoneIds.isNotEmpty()) { //check new zones from cache
                    // Uses the cache while it is within the TTL. With cache [2, 5] and a push for
                    // "5,9", zone 5 matches, so the push is kept.
                    return lastZoneIds.none { zoneIds.contains(it) }
                } else { //check zones by current location
                    try {
                        val location = App.locationProviderUnsafe.getLastLocation()
                        if (location != null) {
                            val geoZones = runBlocking {
                                service.loadGeoZones()
                            }
                            // Rejects when the last known location is inside none of the
                            // zones the push targets.
                            return !geoZones.any { zoneIds.contains(it.id) && it.inside(location) }
                        }
                    } catch (ignore: Throwable) {
                    }
                }
            }
            // Reached when no valid id is given, when no last location exists, or when loading
            // zones throws.
            return false
        }

        @JvmStatic
        fun loadGeoZones(block: (List<GeoZone>) -> Unit): Job {
            return App.launch {
                val service = GeoZoneService()
                val geoZones = try {
                    service.loadGeoZones(true)
                } catch (t: Throwable) {
                    ErrorReport.log(t)
                    service.repository().geoZones()
                }
                block.invoke(geoZones)
            }
        }

        private val utcTimeZone: TimeZone by lazy {
            TimeZone.getTimeZone("UTC")
        }

        private val utcFormat: DateFormat by lazy {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                timeZone = utcTimeZone
            }
        }

        private fun jobScheduler(context: Context): JobScheduler {
            return context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        }

        /**
         * The returned Date is the current instant; setting the zone does not change it.
         */
        private fun utcTime() = Calendar.getInstance().apply {
            timeZone = utcTimeZone
        }.time

        /**
         * An unparseable deadline resolves to the current time. The left-hand utcTime() in
         * checkReject is evaluated first and so is not later than this value, and such a push is
         * treated as not expired.
         */
        private fun utcTime(value: String): Date {
            return try {
                utcFormat.parse(value) ?: throw IllegalArgumentException()
            } catch (t: Throwable) {
                ErrorReport.log(t)
                t.printStackTrace()
                utcTime()
            }
        }

        /**
         * Entries older than the remotely configured lastActiveZonesTtl, in the units of
         * App.now(), count as expired.
         */
        private fun isTimeoutExpired(time: Long) = App.now() - time > FbRemoteCfg.lastActiveZonesTtl

        /**
         * Checks the grant for the fixed package name rather than for the context's own package.
         */
        private fun hasPermission(name: String) = App.context.packageManager.checkPermission(name, "info.raldevex.ko") == PackageManager.PERMISSION_GRANTED

        /**
         * Either coarse or fine location permission is enough.
         */
        private fun hasPermissions() = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) || hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
