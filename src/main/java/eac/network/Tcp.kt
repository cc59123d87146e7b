/*
 * Runs one TCP connection on its own thread. run drives processing, which opens a plain or TLS
 * socket when none is open. It then loops, sending queued Data and reading replies, until the
 * processing flag is cleared or the socket fails. Written Data stays in tmpQueue until the next
 * write confirms it. On failure or stop, that Data is requeued, failed or completed depending on
 * the processing flag and errorCached. close only clears the flag, while shutdown also closes the
 * socket at once.
 */
package eac.network

import eac.common.Tools
import java.net.InetAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.ArrayDeque
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * TCP class
 *
 * @param host  host
 * @param port  port
 * @param ssl   SSL
 */
open class Tcp: Connection
{
    private var errorCached = false
    // Holds written Data not yet counted as sent; the older entry is confirmed as soon as a second
    // one is written, so it keeps at most one between writes.
    private val tmpQueue = ArrayDeque<Data>()
    private val ssl: Boolean

    var socket: Socket? = null
        protected set

    @JvmOverloads
    constructor(host: String, port: Int, ssl: Boolean = false) : super(host, port)
    {
        this.ssl = ssl
    }

    // Wraps a socket already accepted for server; address is preset and the socket is open, so
    // processing skips the lookup and the connect.
    internal constructor(socket: Socket, server: Server) : super(socket.inetAddress.hostName, socket.port, server)
    {
        ssl = socket is SSLSocket
        this.socket = socket
        address = socket.inetAddress
    }

    override fun run()
    {
        try { processing() }
        catch (e: Exception) { Tools.tryCatch { onError(this, e) }?.printStackTrace() }
        Tools.tryCatch { onDisconnected(this) }?.printStackTrace()
        // Runs pending tasks once more, after onDisconnected has been delivered.
        executeAllTasks()
    }

    override fun close()
    {
        // Only clears the flag; the loop sees it within one read timeout and then closes the
        // socket itself.
        processing.set(false)
    }

    /**
     * Close connection
     */
    override fun shutdown()
    {
        shutdown(false)
    }

    /**
     * @param errorCached When closing the connection, the cached data ends as an error.
     */
    private fun shutdown(errorCached: Boolean)
    {
        // Read by the cleanup paths in processing to decide whether unconfirmed Data ends with
        // onError instead of onSuccess.
        this.errorCached = errorCached
        processing.set(false)
        // Closing the socket ends a blocked read with an exception, so the loop stops at once
        // instead of after a timeout.
        Tools.close(socket)
        socket = null
    }

    override fun disconnect()
    {
        Tools.close(socket)
        socket = null
    }

    private fun processing()
    {
        executeAllTasks()

        var localSocket = socket
        if (localSocket == null || localSocket.isClosed)
        {
            if (address == null) address = InetAddress.getByName(host)
            onConnecting(this)
            localSocket = if (ssl) (SSLSocketFactory.getDefault().createSocket(address, port) as SSLSocket).also {
                // Turns on hostname checking in the TLS handshake, which sockets from
                // SSLSocketFactory do not do by default.
                it.sslParameters = it.sslParameters.also { p -> p.endpointIdentificationAlgorithm = "HTTPS" }
            } else Socket(address, port)
            this.socket = localSocket
            onConnected(this)
        }

        // Keeps each read short so the loop returns to sending; the timeout exception is swallowed
        // below.
        localSocket.soTimeout = 100
        val inputStream = localSocket.getInputStream()
        val outputStream = localSocket.getOutputStream()
        var buffer = ByteArray(localSocket.receiveBufferSize)
        while (processing.get())
        {
            executeAllTasks()
            try
            {
                callInsertedTask()
                var data: Data?
                do
                {
                    data = pollData()
                    if (data != null)
                    {
                        tmpQueue.add(data)

                        data.onSending()?.also {
                            // When onError answers true, the connection stops and the
                            // still-unconfirmed Data is treated as failed.
                            if(onError(this, it)) shutdown(true)
                        }

                        outputStream.write(data.data, data.offset, data.length)
                        outputStream.flush()

                        // The previous data counts as sent once the next one has been written
                        if (tmpQueue.size == 2)
                        {
                            // For writes A then B the queue is [A, B]: A is taken, its length
                            // added to sendCounter and onSuccess called, while B waits for the
                            // next write or for cleanup.
                            val d = tmpQueue.poll()
                            sendCounter += d.length

                            d.onSuccess()?.also {
                                if(onError(this, it)) shutdown(true)
                            }
                        }
                    }
                }
                // Drains the whole send queue before reading, unless isSendReceiveRotation is set,
                // in which case at most one Data is written per pass.
                while(data != null && !isSendReceiveRotation)

                if(buffer.size != localSocket.receiveBufferSize)
                    buffer = ByteArray(localSocket.receiveBufferSize)
                val count = inputStream.read(buffer)
                // The peer closed the connection
                if (count < 0) break
                onReceived(buffer, count)

            } catch (se: SocketTimeoutException) { /*ignore*/ }
            catch (e: Exception)
            {
                val isSocketException = e is SocketException

                // Resolve the data whose delivery is unconfirmed: requeue, fail or complete it
                if(isSocketException && !tmpQueue.isEmpty())
                {
                    val times = tmpQueue.size
                    for (i in 0..times)
                    {
                        // Takes the newest entry first. While still processing, each item is
                        // failed and pushed back for another try. After a stop it fails if
                        // errorCached is set and otherwise counts as sent.
                        val d = tmpQueue.pollLast() ?: break
                        if(processing.get())
                        {
                            d.onError()?.also {
                                if(onError(this, it)) shutdown(true)
                            }
                            push(d)
                        }
                        else if(errorCached)
                        {
                            d.onError()?.also {
                            if(onError(this, it)) shutdown(true)
                           }
                        }
                        else
                        {
                            sendCounter += d.length
                            d.onSuccess()?.also {
                                if(onError(this, it)) shutdown(true)
                            }
                        }
                    }
                }
                // A SocketException always ends the loop; other errors end it only if processing
                // has stopped or onError returns true.
                if(!processing.get() || onError(this, e) || isSocketException) break
            }
        }

        Tools.close(inputStream)
        Tools.close(outputStream)
        Tools.close(localSocket)
        socket = null

        // Only plain Tcp drains here; TcpReconnect reports type 4, so its queue survives into the
        // next run.
        if(type == 1)
        {
            // Written data that is still unconfirmed ends here, as in the exception path.
            while (true)
            {
                val d = tmpQueue.poll() ?: break
                if (!errorCached) sendCounter += d.length
                (if (errorCached) d.onError() else d.onSuccess())?.also { onError(this, it) }
            }
            tmpQueue.clear()
            clear()
        }
    }

    override val type: Int get() = 1
}
