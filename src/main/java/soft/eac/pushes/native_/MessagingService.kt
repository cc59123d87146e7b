/*
 * Receives Firebase Cloud Messaging callbacks and passes them to PushService. Each callback first
 * gives PushService this service as its context. Incoming messages are converted, together with
 * their notification, into the shared PushMessage and Notification types before they are
 * forwarded.
 */
package soft.eac.pushes.native_

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import soft.eac.pushes.PushService
import soft.eac.pushes.data.Notification
import soft.eac.pushes.data.PushMessage

class MessagingService : FirebaseMessagingService() {

	override fun onMessageReceived(message: RemoteMessage) {
		PushService.setContext(this)
		PushService.onMessageReceived(message.toBase())
	}

	override fun onNewToken(token: String) {
		PushService.setContext(this)
		// The token is forwarded with a "google/" prefix, not as it came from Firebase.
		PushService.onNewToken("google/$token")
	}

}

/**
 * Returns null when the message has no notification. Nullable priority, visibility, count and
 * event time become 0.
 */
fun RemoteMessage.Notification?.toBase(): Notification? {
	return this?.let {
		Notification(
			it.title,
			it.body,
			it.icon,
			it.imageUrl,
			it.sound,
			it.tag,
			it.color,
			it.clickAction,
			it.channelId,
			it.link,
			it.ticker,
			it.notificationPriority ?: 0,
			it.visibility ?: 0,
			it.notificationCount ?: 0,
			it.eventTime ?: 0L,
			it.sticky,
			it.localOnly,
			it.defaultSound,
			it.defaultVibrateSettings,
			it.defaultLightSettings
		)
	}
}

/**
 * Null string fields become empty strings. The raw message and its intent extras are attached
 * afterwards as origin and bundle.
 */
fun RemoteMessage.toBase(): PushMessage {
	return PushMessage(
		messageId ?: "",
		messageType ?: "",
		from ?: "",
		to ?: "",
		collapseKey ?: "",
		priority,
		originalPriority,
		senderId ?: "",
		sentTime,
		ttl,
		notification.toBase(),
		data
	).also {
		it.origin = this
		it.bundle = this.toIntent().extras
	}
}
