package soft.eac.pushes.data

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

/**
 * Provides notifications.
 * @see [PushMessage.notification.channelId]
 */
interface INotificationProvider {
    /**
     * Provides notification builder for showing system notification from push message
     */
    fun provideNotification(
        context: Context,
        manager: NotificationManager,
        message: PushMessage,
        pendingIntent: PendingIntent
    ): android.app.Notification.Builder
}
