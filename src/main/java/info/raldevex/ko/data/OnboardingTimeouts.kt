/*
 * Decides when onboarding prompts run, using millisecond timeouts parsed from remote-config JSON
 * with built-in fallbacks. Each entry point takes a callback. The debt label waits until a timeout
 * has passed since a start timestamp. The payment reminder and add-address prompts run at most
 * once per period, tracked in App.storage. The victory prompt runs only on listed dates after a
 * delay. Timeouts are re-parsed through instance() on every call.
 */
package info.raldevex.ko.data

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import info.raldevex.ko.app.App
import info.raldevex.ko.app.FbRemoteCfg

import java.util.Calendar
import java.util.TimerTask

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
class OnboardingTimeouts(
        @SerializedName("jkh_payment_reminder_show_after_start_timeout")
        val reminderShowAfterStartTimeout: Long = 40000,
        @SerializedName("jkh_payment_reminder_show_period_timeout")
        val reminderShowPeriodTimeout: Long = MONTH_IN_MS,
        @SerializedName("jkh_add_address_show_period_timeout")
        val addAddressShowPeriodTimeout: Long = MONTH_IN_MS,
        @SerializedName("victory_show_after_start_timeout")
        val victoryShowAfterStartTimeout: Long = 40000
) {

    companion object {

        /**
         * 30 days in milliseconds (30 × 86,400,000).
         */
        private const val MONTH_IN_MS = 2592000000L

        /**
         * Set when the companion is initialised and reset only when the debt label fires
         * immediately; later calls measure from that point.
         */
        private var startApplicationTime = System.currentTimeMillis()

        private fun key(key: String) = "ONBORDING_TIMEOUTS_$key"

        /**
         * The pending delayed debt-label task; a new call cancels it, so only the latest callback
         * runs.
         */
        private var showNewJkhDebtLabel: TimerTask? = null

        @JvmStatic
        fun showNewJkhDebtLabel(block: () -> Unit) {
            val current = App.now()
            val timeout = OnboardingTimeouts.instance().reminderShowAfterStartTimeout
            val delta = current - startApplicationTime
            // With a 40000 ms timeout, a call 10000 ms after start schedules the block in 30000
            // ms. At 50000 ms it runs now and restarts the clock.
            if (delta > timeout) {
                startApplicationTime = current
                block()
            } else {
                showNewJkhDebtLabel?.cancel()
                App.timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // The block is handed to App.post instead of running on the timer
                                // thread.
                                App.post {
                                    block()
                                }
                            }
                        }.also { showNewJkhDebtLabel = it },
                        timeout - delta
                )
            }
        }

        fun showPaymentReminder(block: () -> Unit) =
                showIfTimeoutPassed("LAST_SHOW_TIME_PAY_REMINDER", OnboardingTimeouts.instance().reminderShowPeriodTimeout, block)

        fun showAddAddress(block: () -> Unit) =
                showIfTimeoutPassed("LAST_SHOW_TIME_ADD_ADDRESS", OnboardingTimeouts.instance().addAddressShowPeriodTimeout, block)

        @JvmStatic
        fun showVictoryDay(block: () -> Unit) {
            val cal = Calendar.getInstance()
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val month = cal.get(Calendar.MONTH) + 1
            // Only 24 April, 30 April and 31 March pass. Calendar.MONTH is zero-based, hence the
            // +1.
            if ((day to month) !in
                    listOf(
                            24 to 4,
                            30 to 4,
                            31 to 3
                    )) return
            showAfterTimeout(OnboardingTimeouts.instance().victoryShowAfterStartTimeout, block)
        }

        /**
         * Runs block only if more than timeout ms have passed since the time stored under key,
         * which defaults to 0, so a first call runs. Example: with a 30-day period and a last show
         * 10 days ago, nothing happens. The new time is saved before block runs.
         */
        private fun showIfTimeoutPassed(key: String, timeout: Long, block: () -> Unit) = with(App.storage) {
            val current = App.now()
            if (current - getLong(key,0) <= timeout) return@with
            put(key, current).apply()
            block()
        }

        private fun showAfterTimeout(timeout: Long,block: () -> Unit) {
            // Posting to the main looper runs block on the main thread after timeout ms.
            Handler(Looper.getMainLooper()).postDelayed({
                block()
            }, timeout)
        }

        /**
         * Parsing happens on every call. A null result, turned into an exception by !!, or any
         * parse error yields an instance with all default values.
         */
        fun instance(): OnboardingTimeouts {
            return try {
                Gson().fromJson(FbRemoteCfg.onboardingTimeouts, OnboardingTimeouts::class.java)!!
            } catch (t: Throwable) {
                t.printStackTrace()
                OnboardingTimeouts()
            }
        }

    }

}
