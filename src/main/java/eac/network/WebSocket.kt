/*
 * Adds a WebSocket layer over an already running Connection by swapping its callbacks for wrappers
 * and keeping the originals to forward to. On connect it sends an HTTP upgrade request and
 * collects the reply text. While the shared isActiveHandshake flag is set, it counts the received
 * chunks, checks the reply and disconnects after MAX_RESPONSES failed checks. Once the flag
 * clears, received data goes to the original onReceived. Sending is delegated straight to the
 * connection through ISender.
 */
package eac.network

import eac.execute.Executor
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Данный класс добавляет поддержку протокола <b>WebSocket</b><br>
 *
 */
@Deprecated("Пока не реализован до конца")
class WebSocket(private val connection: Connection, private val path: String) : ISender by connection {
    /**
     * Reads the first four bytes as a big-endian int and tests single bits: the top bit is fin,
     * the next three are rsv1 to rsv3, the next four are the code, then the mask bit, then seven
     * length bits. Fewer than four bytes makes ByteBuffer throw BufferUnderflowException.
     */
    private class Frame(data: ByteArray) {
        companion object {
            const val CODE_CONTINUE = 0x0
            const val CODE_TEXT = 0x1
            const val CODE_BINARY = 0x2
            const val CODE_CLOSE = 0x8
            const val CODE_PING = 0x9
            const val CODE_PONG = 0xA
        }


        val fin: Boolean
        val rsv1: Boolean
        val rsv2: Boolean
        val rsv3: Boolean
        val code: Int
        val mask: Boolean
        val length: Int

        init {
            val buffer = ByteBuffer.wrap(data)
            val size = buffer.int

            var mask = 0x80000000.toInt()
            fin = (mask and size) == mask
            mask = 0x40000000
            rsv1 = (mask and size) == mask
            mask = 0x20000000
            rsv2 = (mask and size) == mask
            mask = 0x10000000
            rsv3 = (mask and size) == mask

            mask = 0x08000000
            val c1 = mask and size
            mask = 0x04000000
            val c2 = mask and size
            mask = 0x02000000
            val c3 = mask and size
            mask = 0x01000000
            val c4 = mask and size
            code = c1 or c2 or c3 or c4

            mask = 0x800000
            this.mask = (mask and size) == mask

            mask = 0x400000
            val l1 = mask and size
            mask = 0x200000
            val l2 = mask and size
            mask = 0x100000
            val l3 = mask and size
            mask = 0x80000
            val l4 = mask and size
            mask = 0x40000
            val l5 = mask and size
            mask = 0x20000
            val l6 = mask and size
            mask = 0x10000
            val l7 = mask and size

            length = l1 or l2 or l3 or l4 or l5 or l6 or l7
        }
    }

    /**
     * The handshake gives up after this many received chunks fail the response check.
     */
    private val MAX_RESPONSES = 3
    private var responseCounter = 0
    /**
     * Set from the connect callback until the response is accepted or the link drops; it decides
     * how the prepare, receive and disconnect wrappers behave.
     */
    private var isActiveHandshake = AtomicBoolean(false)
    private val sb = StringBuilder()
    private val onConnected: (Connection) -> Unit
    private val onDisconnected: (Connection) -> Unit
    private val onReceived: (Connection, ByteArray) -> Unit
    private val onPrepare: (ByteArray) -> ByteArray?

    init {
        // The constructor needs a running connection, otherwise it throws.
        if (!connection.isRunning())
            throw IllegalStateException("Invalid state for connection: $connection")

        // The original callbacks are saved before they are replaced, so the wrappers can forward
        // to them.
        onConnected = connection.onConnected
        onDisconnected = connection.onDisconnected
        onReceived = connection.onReceived
        onPrepare = connection.onPrepare

        // Each new connect clears the buffer and counter, so a reconnect starts the handshake from
        // scratch.
        connection.onConnected = {
            sb.setLength(0)
            responseCounter = 0
            isActiveHandshake.set(true)

            connection.send(getHandshakeQuery())
        }

        // During the handshake outgoing bytes bypass the original onPrepare and are sent
        // unchanged.
        connection.onPrepare = { if (isActiveHandshake.get()) it else onPrepare(it) }
        connection.onReceived = { connect, data ->
            if (isActiveHandshake.get()) {
                // The count is compared with ==, so the disconnect happens once, on the third
                // chunk that fails the check.
                responseCounter++
                sb.append(String(data, Charsets.UTF_8))

                // The whole accumulated text is checked every time, because the reply may arrive
                // split across several chunks.
                val response = sb.toString()
                if (checkResponse(response)) {
                    isActiveHandshake.set(false)
                    onConnected(connect)
                } else if (responseCounter == MAX_RESPONSES)
                    connect.disconnect()
            } else {
                Frame(data)
                onReceived(connect, data)
            }
        }
        // getAndSet clears the flag, so a drop during the handshake is not reported to the
        // original onDisconnected, whose onConnected was never called.
        connection.onDisconnected = { if (!isActiveHandshake.getAndSet(false)) onDisconnected(it) }
    }

    /**
     * Builds the upgrade request from path and the connection's host and port, with a fixed key
     * and protocol version 13.
     */
    private fun getHandshakeQuery(): String {
        return "GET $path HTTP/1.1\r\nHost: ${connection.host}:${connection.port}\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nOrigin: http://javascript.ru\r\nSec-WebSocket-Key: Iv8io/9s+lYFgZWcXczP8Q==\r\nSec-WebSocket-Version: 13\r\n\r\n"
    }

    private fun checkResponse(response: String): Boolean {
        return false
    }

    /**
     * Открытие подключения
     * @param executor - экземпляр класса Executor; если не задан, подключение запускается без ожидания
     * @param onWait - метод, в котором принимается решение продолжить ожидание подключения,
     *                  либо прервать ожидание (для этого следует вернуть false). Используется только вместе с executor
     * @return true - если подключение установлено, в ином случае - false; без executor всегда true
     */
    @JvmOverloads
    fun start(executor: Executor? = null, onWait: (() -> Boolean)? = null): Boolean {
        // With an executor the result comes from connection.start; without one the method returns
        // true without waiting.
        return if (executor != null) {
            connection.start(executor, onWait)
        } else {
            connection.start()
            true
        }
    }

}
