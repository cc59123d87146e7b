/*
 * Robolectric tests for push handling. A message given to MessagingService must reach the
 * listeners registered on PushService. A message that carries a task id must report delivery over
 * HTTP without blocking the thread that received it. PushService keeps its listeners and report
 * URL between tests, so each test restores them when it is done.
 */
package soft.eac.pushes

import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // Delivery to listeners is expected through the main looper, hence the idle before
        // reading.
        shadowOf(Looper.getMainLooper()).idle()
        // Cleared before the asserts, so a failing one still leaves no listener for later tests.
        PushService.clearOnMessageListeners()
        assertEquals("42", received.single().messageId)
        assertEquals(mapOf("type" to "news", "id" to "7"), received.single().data)
    }

    @Test
    fun taskReportIsSentOffTheReceivingThread() {
        val release = CountDownLatch(1)
        val answered = AtomicBoolean()
        val paths = LinkedBlockingQueue<String>()
        // Port 0 picks a free port. The handler logs the path, then holds the request for up to 5
        // s until the latch opens.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                paths.add(ex.requestURI.path)
                release.await(5, TimeUnit.SECONDS)
                answered.set(true)
                ex.sendResponseHeaders(200, 2)
                ex.responseBody.use { it.write("{}".toByteArray()) }
            }
            start()
        }
        PushService.setReportUrl("http://127.0.0.1:${server.address.port}/task/{taskId}/delivered")
        try {
            val service = Robolectric.buildService(MessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId("43").addData("KEY_PUSH_SERVICE__TASK_ID", "7").build())
            // Had the report gone out on this thread, onMessageReceived would have waited for the
            // handler, which answers only after the latch or 5 s, so answered would already be
            // true.
            assertFalse(answered.get())
            release.countDown()
            // The {taskId} placeholder is filled from the data entry's 7.
            assertEquals("/task/7/delivered", paths.poll(5, TimeUnit.SECONDS))
        } finally {
            // Opening the latch again frees the handler if an assertion failed first; the URL is
            // then reset for other tests.
            release.countDown()
            PushService.setReportUrl("https://push-server.example:8081/task/{taskId}/delivered")
            server.stop(1)
        }
    }
}
