/*
 * Polls a LocationProvider on a Timer while active and tells listeners about changes. start
 * schedules a task at once, and each task asks for a location whose quality is not LOW. From the
 * result it stops, retries after firstPeriod, or records a location that moved beyond
 * boundDistance and reschedules after secondPeriod. The active flag, current task and last
 * location are shared between callers and timer callbacks.
 */
package soft.eac.appmvptemplate.services.location

import android.content.Context
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultProvider
import soft.eac.appmvptemplate.services.Location

class LocationTracker(
    context: Context,
    permissionProvider: IOnRequestPermissionsResultProvider? = null,
    private val inTimer: Timer = Timer(),
    internal var firstPeriod: Long = 5000L,
    internal var secondPeriod: Long = 900000L,
    internal var boundDistance: Double = 0.0,
    maxQuality: LocationProvider.Quality = LocationProvider.Quality.MIDDLE
) {
    abstract class ATrackerListener {
        open fun onChangeLocation(location: Location) = Unit
        open fun onActiveStatus(isActive: Boolean) = Unit
    }

    /**
     * Gives the provider the tracker's own timer; isUnsavedRequest is true only when no permission
     * provider was given.
     */
    private val locationProvider: LocationProvider = LocationProvider(context, permissionProvider, maxQuality).apply {
        timer = inTimer
        waitTimeout = 10000L
        isUnsavedRequest = permissionProvider == null
    }

    private val listeners = mutableListOf<ATrackerListener>()

    fun add(l: ATrackerListener) {
        synchronized(listeners) {
            if (!listeners.contains(l)) listeners.add(l)
        }
    }

    fun remove(l: ATrackerListener): Boolean = synchronized(listeners) { listeners.remove(l) }

    private var task: TimerTask? = null

    private val isActive = AtomicBoolean(false)

    fun firstPeriod() = firstPeriod
    /**
     * Ignores negative values and returns the tracker for chaining; assigning the internal
     * property directly skips this check.
     */
    fun setFirstPeriod(value: Long) = this.apply { if (value >= 0L) firstPeriod = value }

    fun secondPeriod() = secondPeriod
    fun setSecondPeriod(value: Long) = this.apply { if (value >= 0L) secondPeriod = value }

    fun boundDistance() = boundDistance
    fun setBoundDistance(value: Double) = this.apply { if (value >= 0.0) boundDistance = value }

    fun permissions() = locationProvider.permissions()

    fun start(): Unit {
        // getAndSet makes repeated start calls do nothing until stop runs, so only one polling
        // chain is scheduled.
        if (isActive.getAndSet(true)) return

        runTask()

        synchronized(listeners) {
            listeners.forEach {
                it.onActiveStatus(true)
            }
        }
    }

    fun stop(): Unit {
        if (!isActive.getAndSet(false)) return

        cancelTask()

        synchronized(listeners) {
            listeners.forEach {
                it.onActiveStatus(false)
            }
        }
    }

    /**
     * Updated from the task callback and read through getLastLocation, possibly on different
     * threads.
     */
    internal val lastLocationHost = AtomicReference<Location>()

    fun getLastLocation() = lastLocationHost.get()

    private fun createTask(): TimerTask = object : TimerTask() {
        override fun run() {
            // A task already queued when stop ran exits here instead of polling.
            if (!isActive.get()) return

            locationProvider.getCheckedLocation(
                { it.quality != LocationProvider.Quality.LOW },
                { location, code ->
                    when {
                        code == -1 -> { // finished
                            stop()
                        }
                        location == null -> { // not have actual location
                            runTask(firstPeriod)
                        }
                        else -> {
                            val oldLocation = lastLocationHost.get()
                            // The first location is always accepted; with the default
                            // boundDistance of 0.0, any positive distance counts as a move.
                            if (oldLocation == null || LocationProvider.distance(oldLocation, location) > boundDistance) {
                                lastLocationHost.set(location)
                                onLocation(location)
                            }

                            runTask(secondPeriod)
                        }
                    }
                }
            )
        }
    }

    /**
     * Checks isActive so a callback arriving after stop schedules nothing more; the latest task is
     * kept for cancelTask.
     */
    internal fun runTask(delay: Long = 0L): Unit {
        if (!isActive.get()) return

        val task = createTask()

        inTimer.schedule(task, delay)

        this.task = task
    }

    private fun cancelTask() {
        task?.let {
            task = null
            it.cancel()
            // purge drops cancelled tasks from the timer's queue.
            inTimer.purge()
        }
    }

    internal fun onLocation(location: Location): List<ATrackerListener> {
        synchronized(listeners) {
            // Iterates a copy so listeners may be added or removed inside onChangeLocation; the
            // returned value is the live list, not the copy.
            listeners.toList().forEach {
                it.onChangeLocation(location)
            }

            return listeners
        }
    }
}
