/*
 * Turns incoming push messages into visible notifications. A message not rejected by
 * GeoZoneService is built into an EacNotification by the injected creator on a new thread. The
 * notification is then posted through NotificationManagerCompat, followed by a short vibration.
 */
package info.raldevex.ko.app

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import info.raldevex.ko.domain.push.EacNotification
import info.raldevex.ko.domain.push.INotificationCreator
import info.raldevex.ko.services.location.GeoZoneService
import javax.inject.Inject
import soft.eac.pushes.data.PushMessage

class PushProcessor {
    private val TAG = "EAC"

    @Inject
    lateinit var manager: NotificationManagerCompat

    @Inject
    lateinit var notificationCreator: INotificationCreator

    /**
     * Injection runs in the constructor, so both lateinit fields are set before onMessageReceived
     * can use them.
     */
    init {
        App.components.pushComponent.inject(this)
    }

    fun onMessageReceived(message: PushMessage) {
        Log.e(TAG, "MessageReceived $message")

        if (GeoZoneService.checkReject(message)) {
            return
        }

        // The notification is built on its own thread, so onMessageReceived returns without
        // waiting for it.
        Thread {
            notificationCreator
                    .createNotification(message)
                    .show()
        }.start()
    }

    private fun EacNotification.show() {
        // Posting with an id that is already showing replaces that notification.
        manager.notify(id, getNotification())

        // vibration
        (App.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.apply {
            // API 26 and up use a one-shot VibrationEffect, while older versions use the
            // millisecond overload; both vibrate for 500 ms. If the service is not a Vibrator,
            // nothing vibrates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrate(500)
            }
        } ?: return
    }
}
