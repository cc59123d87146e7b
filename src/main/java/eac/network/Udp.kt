/*
 * Runs one UDP endpoint on its own thread. It works either alone, with a socket from createSocket,
 * or for a Server whose socket does the sending and receiving. processing loops, sending queued
 * Data as datagrams to address and port and then reading one datagram, until the processing flag
 * is cleared or a socket error occurs. Each Data counts as sent as soon as send returns. Cleanup
 * leaves a multicast group, closes the socket only when no server owns it, and clears the queue.
 */
package eac.network

import eac.common.Tools
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.MulticastSocket
import java.net.SocketException
import java.net.SocketTimeoutException

/**
 * Reusable UDP
 *
 * @param host: Host
 * @param port: Port
 */
open class Udp: Connection
{
    private var errorCached = false
    var socket: DatagramSocket? = null
        private set

    constructor(host: String, port: Int) : super(host, port)

    // Used by a Server: the shared socket is kept but not closed by this class, and address is
    // preset so no lookup is done.
    internal constructor(address: InetAddress, port: Int, server: Server, socket: DatagramSocket) : super(address.hostName, port, server)
    {
        this.address = address
        this.socket = socket
    }

    override fun run()
    {
        try { processing() }
        catch (e: Exception) { Tools.tryCatch { onError(this, e) }?.printStackTrace() }
        Tools.tryCatch { onDisconnected(this) }?.printStackTrace()
        executeAllTasks()
    }

    override fun close()
    {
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
        this.errorCached = errorCached
        processing.set(false)
        // A server-owned socket is shared, so only a standalone socket is closed here, after
        // leaving the group joined by the multicast createSocket.
        if(server == null)
        {
            socket?.also {
                if(it is MulticastSocket) it.leaveGroup(address)
                Tools.close(it)
            }
        }
        socket = null
    }

    // Subclasses return a socket already set up, such as a multicast socket bound to port and
    // joined to address.
    protected open fun createSocket(): DatagramSocket { return DatagramSocket() }

    // UDP keeps no connection to drop; the socket is released by shutdown or at the end of
    // processing.
    override fun disconnect() {}

    private fun processing()
    {
        executeAllTasks()

        var localSocket = socket
        if (localSocket == null || localSocket.isClosed)
        {
            if (address == null) address = InetAddress.getByName(host)
            onConnecting(this)
            localSocket = createSocket()
            this.socket = localSocket
            onConnected(this)
            // Set only on sockets created here, so receive returns every 100 ms and queued data
            // can go out.
            localSocket.soTimeout = 100
        }

        // A server-owned endpoint never calls receive, so it needs no buffer.
        var buffer = ByteArray(if(server == null) localSocket.receiveBufferSize else 0)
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
                        data.onSending()?.also {
                            if(onError(this, it)) shutdown(true)
                        }

                        val datagramPacket = DatagramPacket(data.data, data.offset, data.length, address, port)
                        if(server != null) server!!.send(datagramPacket)
                        else localSocket.send(datagramPacket)
                        // Counted right after send, since a datagram brings no acknowledgement to
                        // wait for.
                        sendCounter += data.length

                        data.onSuccess()?.also {
                            if(onError(this, it)) shutdown(true)
                        }
                    }
                }
                while(data != null && !isSendReceiveRotation)

                // Connections owned by a server receive through the server's socket
                if(server != null)
                {
                    // Pauses so the loop does not spin while nothing is read here.
                    Tools.sleep(100)
                }
                else
                {
                    if(buffer.size != localSocket.receiveBufferSize)
                        buffer = ByteArray(localSocket.receiveBufferSize)
                    val packet = DatagramPacket(buffer, buffer.size)
                    localSocket.receive(packet)
                    // packet.length is the size of this datagram, which can be smaller than the
                    // buffer; a longer datagram is cut to the buffer size.
                    onReceived(packet.data, packet.length)
                }

            } catch (se: SocketTimeoutException) { /*ignore*/ }
              catch (e: Exception)
              {
                  // A SocketException always ends the loop; other errors end it only if processing
                  // has stopped or onError returns true.
                  if(!processing.get() || onError(this, e) || e is SocketException) break
              }
        }

        val currentSocket = socket
        if(currentSocket is MulticastSocket) currentSocket.leaveGroup(address)
        if(server == null) Tools.close(currentSocket)
        socket = null

        // Unlike Tcp, the queue is cleared whenever the loop ends.
        clear()
    }

    override val type: Int get() = 1
}
