/*
 * Tests the network layer against real local sockets. A TCP client and a UDP client each exchange
 * a message with a Server, a TCP send of a slice passes through onPrepare, and a WebSocket
 * wrapper's handshake is checked on the wire. Free ports come from binding port 0 and closing the
 * socket at once, and each test shuts its connections down at the end.
 */
package eac.network

import eac.common.ITask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.DatagramSocket
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class NetworkTest {

    private fun echo(protocol: Server.Protocol, port: Int, client: Connection) {
        // Each accepted connection gets a handler that answers with "pong " plus what it received,
        // so the client should see "pong ping".
        val server = Server(protocol, port) { c -> c.onReceived = { conn, data -> conn.send("pong " + String(data)) } }
        // The queue lets the test wait up to 5 seconds for the reply; a null from poll fails the
        // assertEquals.
        val received = LinkedBlockingQueue<String>()
        client.onReceived = { _, data -> received.add(String(data)) }
        server.start()
        try {
            client.start()
            client.send("ping")
            assertEquals("pong ping", received.poll(5, TimeUnit.SECONDS))
        } finally {
            client.shutdown()
            server.shutdown()
        }
    }

    @Test
    fun tcpClientExchangesWithServer() {
        // Binding port 0 picks a free port, and closing the socket frees that port for the server.
        val port = ServerSocket(0).use { it.localPort }
        echo(Server.Protocol.TCP, port, Tcp("127.0.0.1", port))
    }

    @Test
    fun udpClientExchangesWithServer() {
        val port = DatagramSocket(0).use { it.localPort }
        echo(Server.Protocol.UDP, port, Udp("127.0.0.1", port))
    }

    @Test
    fun aSliceSentThroughATransformingPrepareGoesOutAlone() {
        ServerSocket(0).use { peer ->
            peer.soTimeout = 5000
            val tcp = Tcp("127.0.0.1", peer.localPort)
            tcp.onPrepare = { String(it).uppercase().toByteArray() }
            tcp.start()
            // Offset 2 and length 4 over "a ping b" select "ping". The peer must read "PING"
            // alone, so onPrepare received only the slice.
            tcp.send(Data("a ping b".toByteArray(), 2, 4))
            peer.accept().use { s ->
                s.soTimeout = 5000
                val buffer = ByteArray(1024)
                assertEquals("PING", String(buffer, 0, s.getInputStream().read(buffer)))
            }
            tcp.shutdown()
        }
    }

    @Suppress("DEPRECATION")
    @Test
    fun webSocketSendsHandshakeAndDropsUnacceptedPeer() {
        ServerSocket(0).use { peer ->
            peer.soTimeout = 5000
            val tcp = Tcp("127.0.0.1", peer.localPort)
            var userConnected = false
            tcp.onConnected = { userConnected = true }
            // Holds the connection before it connects, so the wrapper is in place first.
            val hold = CountDownLatch(1)
            tcp.addTask(object : ITask { override fun invoke(connection: Connection) { hold.await() } })
            tcp.start()
            WebSocket(tcp, "/ws")
            hold.countDown()
            peer.accept().use { s ->
                s.soTimeout = 5000
                val request = StringBuilder()
                val buffer = ByteArray(1024)
                // Reads until the blank line that ends the HTTP request headers.
                while (!request.endsWith("\r\n\r\n")) request.append(String(buffer, 0, s.getInputStream().read(buffer)))
                assertTrue(request.startsWith("GET /ws HTTP/1.1\r\n"))
                assertTrue(request.contains("Upgrade: websocket\r\n"))
                // Refuses the upgrade three times, 300 ms apart. The client must close the
                // connection, so the read below returns -1, the end of the stream.
                repeat(3) {
                    s.getOutputStream().write("HTTP/1.1 400 Bad Request\r\n\r\n".toByteArray())
                    Thread.sleep(300)
                }
                assertEquals(-1, s.getInputStream().read(buffer))
            }
            // The user's onConnected must not fire when the handshake is refused.
            assertFalse(userConnected)
            tcp.shutdown()
        }
    }
}
