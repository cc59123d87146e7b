package soft.eac.pushes

import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import soft.eac.pushes.data.PushMessage
import soft.eac.pushes.native_.MessagingService

@RunWith(RobolectricTestRunner::class)
class PushServiceTest {

    @Test
    fun receivedMessageReachesListeners() {
        val received = mutableListOf<PushMessage>()
        PushService.addOnMessageListener { received.add(it) }
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .setMessageId("42").addData("type", "news").addData("id", "7").build())
        shadowOf(Looper.getMainLooper()).idle()
        PushService.clearOnMessageListeners()
        assertEquals("42", received.single().messageId)
        assertEquals(mapOf("type" to "news", "id" to "7"), received.single().data)
    }
}
