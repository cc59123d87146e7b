package eac.network

import eac.common.Tools
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Server on a port. Each TCP client it accepts, or each UDP peer it hears from, becomes a
 * connection (Tcp or Udp) owned by it; onConnection gets it before it starts, to set its callbacks.
 * A UDP connection sends and receives through the server's socket.
 */
class Server(val protocol: Protocol, val port: Int, private val onConnection: (Connection) -> Unit) : Runnable {

    enum class Protocol { TCP, UDP }

    private val processing = AtomicBoolean(false)
    private var serverSocket: ServerSocket? = null
    private var datagramSocket: DatagramSocket? = null
    private val connections = ConcurrentHashMap<Any, Connection>()

    /** Binds the port and serves on its own thread. */
    fun start() {
        if (!processing.compareAndSet(false, true)) return
        try {
            when (protocol) {
                Protocol.TCP -> serverSocket = ServerSocket(port).apply { soTimeout = 100 }
                Protocol.UDP -> datagramSocket = DatagramSocket(port).apply { soTimeout = 100 }
            }
        } catch (e: Exception) {
            processing.set(false)
            throw e
        }
        Thread(this, "Server $protocol:$port").start()
    }

    override fun run() {
        val buffer = ByteArray(datagramSocket?.receiveBufferSize ?: 0)
        while (processing.get()) {
            try {
                serverSocket?.let {
                    val socket = it.accept()
                    add(socket, Tcp(socket, this))
                }
                datagramSocket?.let {
                    val packet = DatagramPacket(buffer, buffer.size)
                    it.receive(packet)
                    val key = packet.socketAddress
                    val connection = connections[key]?.takeIf { c -> c.isRunning() }
                        ?: add(key, Udp(packet.address, packet.port, this, it))
                    connection.onReceived(packet.data, packet.length)
                }
            } catch (e: SocketTimeoutException) { /*ignore*/ }
            catch (e: Exception) {
                if (processing.get()) e.printStackTrace()
            }
        }
    }

    private fun add(key: Any, connection: Connection): Connection {
        onConnection(connection)
        connections.values.removeIf { !it.isRunning() }
        connections[key] = connection
        connection.start()
        return connection
    }

    /** Sends a datagram through the server's UDP socket. */
    fun send(packet: DatagramPacket) {
        datagramSocket!!.send(packet)
    }

    /** Stops serving and shuts down its connections. */
    fun shutdown() {
        processing.set(false)
        connections.values.forEach { it.shutdown() }
        connections.clear()
        Tools.tryCatch { serverSocket?.close() }
        Tools.close(datagramSocket)
    }
}
