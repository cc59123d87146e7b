/*
 * Receives a broadcast and, if the app's notifications are enabled, logs metricMessage as a stat;
 * nothing is logged while it is null.
 */
package info.raldevex.ko.presentation.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import info.raldevex.ko.stats.StatHelper

open class NotificationsSettingsReceiver: BroadcastReceiver() {

    companion object {
        /**
         * Lives in the companion, so a value stays set across receives until replaced.
         */
        var metricMessage: String? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (EnableNotificationsDialogFragment.areNotificationsEnabled(context)) {
            metricMessage?.let { message ->
                StatHelper.logStat(message)
            }
        }
    }
}
