/*
 * Collects log messages in a shared in-memory queue and sends them as JSON over one TCP or UDP
 * connection held in the companion object. Callers use d, i, w, e or log. When a connection
 * exists, the message is queued and a background sender thread is started if one is not already
 * running. The thread takes one message every 50 ms, serializes it with Gson and sends it, and it
 * stops after 60 seconds without messages or when the connection becomes null. init must be called
 * before the first message, because send has no protocol or address to connect with until then.
 */
package info.raldevex.ko.stats.common

import android.os.SystemClock
import android.util.Log

import eac.network.Connection
import eac.network.Server
import eac.network.TcpReconnect
import eac.network.Udp

import info.raldevex.ko.domain.injections.modules.NetModule
import info.raldevex.ko.presentation.common.logStackTrace

import java.util.Date
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

/**
 * Сборщик логов
 */
class NetworkLog {
    companion object {
        private const val TAG = "NetworkLog"

        private var connection: Connection? = null

        private var uniqueId: String? = null

        private var protocol: Server.Protocol? = null
        private var address: String? = null
        private var port: Int? = null

        private val lock = ReentrantLock()

        private val messageQueue: LinkedList<Message> = LinkedList()

        private val gson = NetModule.gson()

        private val isSenderThreadActive: AtomicBoolean = AtomicBoolean(false)

        /**
         * Only stores the settings unless isRun is true. Otherwise the first logged message opens
         * the connection, and that message is dropped.
         */
        fun init(protocol: Server.Protocol, uniqueId: String?, address: String, port: Int, isRun: Boolean = false) {
            this.protocol = protocol
            this.uniqueId = uniqueId
            this.address = address
            this.port = port

            if (isRun) {
                recreateConnection(protocol, uniqueId, address, port)
                Log.d(TAG, "Запуск серевого логирования")
            }
        }

        /**
         * The queue is always cleared. The address fields are reset only if a connection existed,
         * and protocol is kept. Setting connection to null ends the sender loop.
         */
        fun shutdown() {
            clear()
            connection?.let {
                it.shutdown()
                connection = null
                uniqueId = null
                address = null
                port = null
            }
        }

        //region Public

        fun d(message: String?, tag: String? = null, owner: String? = null) {
            send(Message(Message.TYPE_D, message, tag, owner = owner))
        }

        fun i(message: String?, tag: String? = null, owner: String? = null) {
            send(Message(Message.TYPE_I, message, tag, owner = owner))
        }

        fun w(message: String?, tag: String? = null, owner: String? = null) {
            send(Message(Message.TYPE_W, message, tag, owner = owner))
        }

        fun e(message: String?, tag: String? = null, owner: String? = null) {
            send(Message(Message.TYPE_E, message, tag, owner = owner))
        }

        fun log(message: Any?) {
            // Empty type and tag. The sender serializes the custom object on its own instead of
            // the Message around it.
            send(Message("", "", "", custom = message))
        }

        //endregion

        const val TIMEOUT_SEND_NEXT_MESSAGE = 50L

        /**
         * Idle limit for the sender thread. 60000 / 50 gives 1200 empty polls before the thread
         * exits.
         */
        const val WAIT_TIME_NEW_MESSAGE = 60000L

        private fun createSenderThread() {
            // The thread runs only while a connection exists, and at most one runs at a time
            // because of the flag. A later push starts a new thread after the old one exits.
            if (connection != null && !isSenderThreadActive.get()) {
                isSenderThreadActive.set(true)
                Log.d("NWL", "Create sender thread")
                val thread = Thread(object : Runnable {
                    var waitTimeNewMessageCounter = 0L

                    override fun run() {
                        while (connection != null) {
                            try {
                                SystemClock.sleep(TIMEOUT_SEND_NEXT_MESSAGE)
                                val c = connection
                                if (c != null) {
                                    val msg = pop()
                                    if (msg != null) {
                                        Log.d("NWL", "Send: ${msg.msg}")
                                        msg.id = uniqueId
                                        // When custom is set, the id assigned above is not part of
                                        // the sent JSON.
                                        val m = msg.custom ?: msg
                                        val json = gson.toJson(m)
                                        c.send(json)
                                        waitTimeNewMessageCounter = 0L
                                    } else {
                                        waitTimeNewMessageCounter += TIMEOUT_SEND_NEXT_MESSAGE
                                        // The check uses ==, which works because the counter grows
                                        // in steps of 50 and 60000 is a multiple of 50.
                                        if (waitTimeNewMessageCounter == WAIT_TIME_NEW_MESSAGE) {
                                            break
                                        }
                                    }
                                } else {
                                    break
                                }
                            } catch (e: Exception) {
                                e.logStackTrace()
                                e.message?.let { Log.e("NWL", it) }
                            }
                        }
                        // Cleared on every exit path so that createSenderThread can start a new
                        // thread later.
                        isSenderThreadActive.set(false)
                        Log.d("NWL", "Destroy sender thread")
                    }
                })
                try {
                    thread.start()
                } catch (e: Exception) {
                    e.logStackTrace()
                    e.message?.let { Log.e("NWL", it) }
                }
            }
        }

        private fun send(msg: Message) {
            if (connection != null) {
                push(msg)
            } else {
                // Without a connection, the message is not queued. It only triggers a reconnection
                // attempt.
                recreateConnection(protocol, uniqueId, address, port)
            }
        }

        private fun recreateConnection(protocol: Server.Protocol?, uniqueId: String?, inAddress: String?, inPort: Int?) {
            protocol ?: return
            connection?.shutdown()
            if (!inAddress.isNullOrEmpty()) {
                val adr = inAddress
                // Port 6666 is used when none was given. An empty or null address leaves
                // connection unchanged after the old one is shut down.
                val port = inPort ?: 6666
                this.uniqueId = uniqueId
                val c = when (protocol) {
                    Server.Protocol.TCP -> {
                        TcpReconnect(adr, port)
                    }
                    else -> {
                        Udp(adr, port)
                    }
                }
                c.setOnError { _, throwable ->
                    Log.d("NWL", throwable.message ?: "error")
                    false
                }
                connection = c
                try {
                    connection?.let {
                        it.start()
                        createSenderThread()
                    }
                } catch (e: Exception) {
                    e.logStackTrace()
                    // A failed start leaves connection null, so the next send tries to connect
                    // again.
                    connection = null
                }
            }
        }

        @Synchronized
        private fun push(message: Message) {
            try {
                lock.lock()
                // LinkedList.push inserts at the head and pop takes from the head, so the newest
                // queued message is sent first.
                messageQueue.push(message)
                createSenderThread()
            } finally {
                lock.unlock()
            }
        }

        private fun pop(): Message? {
            return try {
                lock.lock()
                // pop throws on an empty list, and the catch below turns that into null, which the
                // sender treats as an idle poll.
                messageQueue.pop()
            } catch (e: Exception) {
                null
            } finally {
                lock.unlock()
            }
        }

        private fun clear() {
            try {
                lock.lock()
                messageQueue.clear()
            } finally {
                lock.unlock()
            }
        }

    }

    /**
     * The date is taken when the message is created, not when it is sent. The id is filled in by
     * the sender thread just before serialization.
     */
    data class Message(val type: String,
                       val msg: String?,
                       var tag: String?,
                       var id: String? = null,
                       var owner: String? = null,
                       val date: Date = Date(),
                       val custom: Any? = null) {
        companion object {
            const val TYPE_D = "D"
            const val TYPE_I = "I"
            const val TYPE_W = "W"
            const val TYPE_E = "E"
        }
    }

}
