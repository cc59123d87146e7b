/*
 * Watches remote config for an emergency and keeps a blocking screen up while it lasts. start
 * schedules an immediate check on a shared Timer; a check that finds an emergency opens
 * EmergencyActivity if none is registered and reschedules itself in 30 seconds, while a clear
 * check calls stop, which cancels the task and finishes the activity. An optional callback
 * receives the first check's result once.
 */
package info.raldevex.ko.services.emergency

import android.content.Context

import info.raldevex.ko.app.App
import info.raldevex.ko.app.FbRemoteCfg

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

object Emergency {
    private const val TIMEOUT_CHECK = 30_000L
    lateinit var appContext: Context

    @JvmStatic
    var isIgnoreEnd = false
    internal var activity: EmergencyActivity? = null

    val textEmergency
        get() = FbRemoteCfg.textEmergencyScreen

    fun hasEmergency(): Boolean {

        // Either the remote flag or any non-blank remote text counts as an emergency.
        return FbRemoteCfg.isShowEmergencyScreen || textEmergency.isNotBlank()
    }

    private var timer: Timer? = null
    /**
     * Created lazily on first use unless one was supplied through setTimer.
     */
    private fun getTimer(): Timer {
        var timer: Timer? = this.timer
        if (timer == null) {
            timer = Timer()
            this.timer = timer
        }
        return timer
    }

    @JvmStatic
    fun setTimer(timer: Timer) {
        this.timer = timer
    }

    private val isStarted = AtomicBoolean()

    private var timerTask: TimerTask? = null
    private var oneShotCall: ((Boolean) -> Unit)? = null

    @JvmStatic
    @JvmOverloads
    fun start(call: ((Boolean) -> Unit)? = null) {
        // A start while checks are running is ignored, and its callback is dropped.
        if (isStarted.get()) {
            return
        }
        oneShotCall = call
        stop()
        isStarted.set(true)
        onCheck()
    }

    @JvmStatic
    fun stop() {
        if (isStarted.get().not()) {
            return
        }
        // While isIgnoreEnd is set, stop leaves checks running and the screen open, even when a
        // check finds the emergency over.
        if (isIgnoreEnd) {
            return
        }
        isStarted.set(false)
        timerTask?.let { timerTask ->
            this.timerTask = null
            timerTask.cancel()
            getTimer().purge()
        }
        activity?.let { activity ->
            this.activity = null
            activity.stop()
        }
    }

    /**
     * Only one task is pending at a time: the previous task is cancelled and purged before the new
     * one is scheduled.
     */
    private fun onCheck(timerTask: TimerTask, delay: Long) {
        getTimer().let { timer ->
            this.timerTask?.let {
                it.cancel()
                timer.purge()
            }
            this.timerTask = timerTask
            timer.schedule(timerTask, delay)
        }
    }

    private fun onCheck(delay: Long = 0L) {
        onCheck(object : TimerTask() {
            override fun run() {
                val hasEmergency = hasEmergency()

                // While the emergency lasts, keep the screen shown and check again later
                if (hasEmergency) {
                    if (activity == null) {
                        EmergencyActivity.start(appContext)
                    }
                    onCheck(TIMEOUT_CHECK)
                } else {
                    stop()
                }
                // Cleared before posting, so the callback fires for the first check only.
                oneShotCall?.let { call ->
                    oneShotCall = null
                    App.post {
                        call.invoke(hasEmergency)
                    }
                }
            }
        }, delay)
    }
}
