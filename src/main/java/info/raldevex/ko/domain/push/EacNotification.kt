/*
 * Builds one Android notification from a title, text, optional image URL, deep link and channel
 * name. getNotification registers a channel, then downloads the image for the large icon; that
 * download sets the shared isBigPictureStyle flag, which decides whether getNotificationStyle
 * gives a picture or a text layout. The flag only moves from true to false, so a failed image also
 * affects later calls on the same instance.
 */
package info.raldevex.ko.domain.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.presentation.common.logStackTrace

import java.io.InputStream
import java.net.URL

class EacNotification(
    private val context: Context,
    private val title: String,
    private val text: String,
    private val deepLinkIntent: Intent?,
    private val imageUrl: String?,
    private val channel: String?,
    val id: Int = 0,
    private val silent: Boolean = false,
) {
    /**
     * Starts true; getImageFromUrl clears it when no image can be loaded, and nothing sets it
     * back.
     */
    private var isBigPictureStyle = true

    private fun getNotificationManager(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    private fun getNotificationChannel(inChannelName: String? = null): String {
        // Channels exist only from API 26; on older versions an empty id is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val isCustomChannelName = !(inChannelName.isNullOrBlank())
            // Example: channel name "news" gives the base resource id plus "_news"; a null or
            // blank name gives the base id alone, so all default notifications share one channel.
            val customId = if (isCustomChannelName) "_${inChannelName}" else ""
            val id = context.getString(R.string.notification_channel_id) + customId

            val channel = NotificationChannel(
                id,
                if(isCustomChannelName) inChannelName.toString() else context.getString(R.string.notification_channel_name),
                if(isCustomChannelName) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(if (isCustomChannelName) R.string.notification_custom_channel_description
                else R.string.notification_channel_description)
                enableLights(true)
                lightColor = Color.GREEN
                enableVibration(true)
            }

            // Runs on every notification; creating a channel whose id already exists does not add
            // a duplicate.
            getNotificationManager().createNotificationChannel(channel)

            id
        } else {
            ""
        }
    }

    fun getNotification(): Notification {
        // Builder arguments are evaluated in order, so the large-icon download runs before
        // getNotificationStyle reads the flag; with a usable image the URL is fetched again there.
        // The request code is App.now() as an Int; where it differs per notification,
        // FLAG_UPDATE_CURRENT cannot overwrite another notification's intent, and FLAG_IMMUTABLE
        // states the mutability Android 12 and later require.
        return NotificationCompat.Builder(
            context,
            getNotificationChannel(channel)
        )
            .setContentTitle(title)
            .setContentText(text)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(Color.parseColor("#FFFFFF"))
            .setLargeIcon(getImageFromUrl())
            .setAutoCancel(true)
            .setSilent(silent)
            .setStyle(getNotificationStyle())
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    App.now().toInt(),
                    deepLinkIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
    }

    private fun getNotificationStyle(): NotificationCompat.Style {
        // In the picture branch, bigLargeIcon(null) hides the large icon while the notification is
        // expanded.
        return if (!isBigPictureStyle)
            NotificationCompat.BigTextStyle()
                .setBigContentTitle(title)
                .bigText(text)
        else
            NotificationCompat.BigPictureStyle()
                .bigPicture(getImageFromUrl())
                .bigLargeIcon(null as Bitmap?)
    }

    // Without a usable image the notification falls back to the big text style and the app icon.
    private fun getImageFromUrl(): Bitmap? {
        return if (!imageUrl.isNullOrEmpty()) {
            try {
                val url = URL(imageUrl)
                // URL.content blocks the calling thread while downloading; a network error or a
                // non-stream result lands in the catch below.
                val inputStream = url.content as InputStream
                BitmapFactory.decodeStream(inputStream)
            } catch (e: Exception) {
                logStackTrace(e)
                isBigPictureStyle = false
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            }
        } else {
            isBigPictureStyle = false
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        }
    }
}
