package eac.network

import eac.common.ITask
import eac.common.Tools
import eac.execute.Executor
import eac.execute.Task
import java.net.InetAddress
import java.net.SocketException
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Base of the clients (Tcp, Udp, ...): the send queue, the callbacks and the start on a thread or
 * an Executor. A subclass runs its loop in run() while processing is set.
 *
 * @param host   host
 * @param port   port
 * @param server the server that owns this connection, null for a client
 */
abstract class Connection(val host: String, val port: Int, val server: Server? = null) : Runnable, ISender {

    var address: InetAddress? = null
        protected set

    protected val processing = AtomicBoolean(false)
    private val connected = AtomicBoolean(false)

    private val queue = ConcurrentLinkedDeque<Data>()
    private val tasks = ConcurrentLinkedQueue<ITask>()
    private val insertedTask = AtomicReference<ITask?>()

    /** Bytes written (TCP: confirmed by the next write). */
    var sendCounter = 0L
        protected set

    /** true: at most one item is sent before each read. */
    var isSendReceiveRotation = false

    var onConnecting: (Connection) -> Unit = {}
    var onConnected: (Connection) -> Unit = {}
    var onDisconnected: (Connection) -> Unit = {}
    var onReceived: (Connection, ByteArray) -> Unit = { _, _ -> }
    /** Turns the bytes given to send into the bytes put in the queue; null drops them. */
    var onPrepare: (ByteArray) -> ByteArray? = { it }
    private var onErrorListener: (Connection, Throwable) -> Boolean = { _, _ -> false }

    abstract val type: Int

    /** Stops the loop; unconfirmed data counts as sent. */
    abstract fun close()

    /** Stops the loop and closes the socket at once. */
    abstract fun shutdown()

    /** Drops the socket; the loop ends (TcpReconnect connects again). */
    abstract fun disconnect()

    /** @param listener returns true to stop the connection */
    fun setOnError(listener: (Connection, Throwable) -> Boolean) {
        onErrorListener = listener
    }

    protected fun onError(connection: Connection, e: Throwable): Boolean = onErrorListener(connection, e)

    protected fun onConnected(connection: Connection) {
        connected.set(true)
        onConnected.invoke(connection)
    }

    protected fun onDisconnected(connection: Connection) {
        connected.set(false)
        onDisconnected.invoke(connection)
    }

    /**
     * Hands length bytes of data to onReceived. A negative length is the end of the stream: the
     * peer has closed the connection.
     */
    internal fun onReceived(data: ByteArray, length: Int) {
        if (length < 0) throw SocketException("Connection closed by peer")
        if (length > 0) onReceived.invoke(this, data.copyOf(length))
    }

    fun isRunning() = processing.get()

    /**
     * Starts the connection on its own thread.
     */
    fun start() {
        if (!processing.compareAndSet(false, true)) return
        Thread({ try { run() } finally { processing.set(false) } }, "Connection $host:$port").start()
    }

    /**
     * Starts the connection on executor and waits until it is connected.
     * @param onWait returns false to stop waiting
     * @return true if the connection is established
     */
    @JvmOverloads
    fun start(executor: Executor, onWait: (() -> Boolean)? = null): Boolean {
        if (processing.compareAndSet(false, true))
            executor.execute(Task(this, onComplete = { processing.set(false) }, onCancel = { processing.set(false) }))
        while (processing.get() && !connected.get()) {
            if (onWait?.invoke() == false) break
            Tools.sleep(10)
        }
        return connected.get()
    }

    override fun send(data: String) {
        send(Data(data.toByteArray(Charsets.UTF_8)))
    }

    override fun send(data: Data) {
        val bytes = onPrepare(if (data.offset == 0 && data.length == data.data.size) data.data else data.data.copyOfRange(data.offset, data.offset + data.length)) ?: return
        queue.addLast(data.withBytes(bytes))
    }

    /** Runs task on the connection's thread: before connecting, on each turn of its loop and at its end. */
    fun addTask(task: ITask) {
        tasks.add(task)
    }

    /** Runs task once inside the connection's loop; what it throws goes to onError like a send error. */
    fun insertTask(task: ITask) {
        insertedTask.set(task)
    }

    protected fun executeAllTasks() {
        while (true) {
            val task = tasks.poll() ?: break
            Tools.tryCatch { task(this) }?.let { onError(this, it) }
        }
    }

    protected fun callInsertedTask() {
        insertedTask.getAndSet(null)?.invoke(this)
    }

    protected fun pollData(): Data? = queue.pollFirst()

    /** Puts data back at the head of the queue. */
    protected fun push(data: Data) {
        queue.addFirst(data)
    }

    /** Drops the unsent data. */
    fun clear() {
        queue.clear()
    }
}
