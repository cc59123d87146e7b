/*
 * Holds static network and formatting helpers. The close overloads and sleep run through tryCatch,
 * which returns any Throwable instead of throwing it. The address helpers walk NetworkInterface
 * enumerations to find local and broadcast addresses. isBroadcast caches the result of
 * getBroadcasts on its first call.
 */
package eac.common

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InterfaceAddress
import java.net.NetworkInterface
import java.net.Socket
import java.net.SocketException
import java.nio.channels.DatagramChannel
import java.nio.channels.Selector
import java.nio.channels.ServerSocketChannel
import java.util.Collections
import java.util.Enumeration
import java.util.Locale
import java.util.regex.Pattern

object Tools {

    /**
     * Holds the host-address strings of the broadcast addresses; it is filled once by isBroadcast
     * and never refreshed, so interface changes made later go unseen.
     */
    private var broadcasts: MutableList<String>? = null

    @JvmStatic
    fun close(socket: Socket?) = socket?.let { tryCatch { it.close() } }

    @JvmStatic
    fun close(socket: DatagramSocket?) = socket?.let { tryCatch { it.close() } }

    @JvmStatic
    fun close(stream: InputStream?) = stream?.let { tryCatch { it.close() } }

    @JvmStatic
    fun close(stream: OutputStream?) = stream?.let { tryCatch { it.close() } }

    @JvmStatic
    fun close(selector: Selector?) = selector?.let { tryCatch { it.close() } }

    @JvmStatic
    fun close(channel: ServerSocketChannel?) = channel?.let { tryCatch { it.close() } }

    @JvmStatic
    fun close(channel: DatagramChannel?) = channel?.let { tryCatch { it.close() } }

    @JvmStatic
    fun sleep(millis: Long) {
        tryCatch { Thread.sleep(millis) }
    }

    @JvmStatic
    fun tryCatch(call: () -> Unit): Throwable? {
        try {
            call()
        } catch (e: Throwable) {
            return e
        }

        return null
    }

    @JvmStatic
    fun getInetAddress(): InetAddress? {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in Collections.list(networkInterfaces)) {
                val inetAddresses = networkInterface.inetAddresses
                for (inetAddress in Collections.list(inetAddresses)) {
                    // Returns the first site-local address in interface enumeration order. If
                    // there is none, or if listing the interfaces fails, the result is null.
                    if (inetAddress.isSiteLocalAddress) {
                        return inetAddress
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun getInetAddresses(): ArrayList<InetAddress> {
        val inetAddresses = ArrayList<InetAddress>()
        // If enumeration fails partway, the addresses gathered so far are still returned.
        tryCatch {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in Collections.list(networkInterfaces)) {
                val addresses = networkInterface.inetAddresses
                for(inetAddress in Collections.list(addresses)) {
                    inetAddresses.add(inetAddress)
                }
            }
        }?.printStackTrace()
        return inetAddresses
    }

    @JvmStatic
    fun isIPv4Address(value: String?): Boolean {
        return value?.run {
            val p = Pattern.compile("^\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}$")
            val m = p.matcher(value)

            return m.find()
        } ?: false
    }

    @JvmStatic
    fun getBroadcast(address: InetAddress?): InetAddress? {
        address ?: return null

        val interfaces: Enumeration<NetworkInterface>

        try {
            interfaces = NetworkInterface.getNetworkInterfaces()
        } catch (e: SocketException) {
            e.printStackTrace()
            return null
        }

        while (interfaces.hasMoreElements()) {
            val networkInterface = interfaces.nextElement()
            for (interfaceAddresse in networkInterface.interfaceAddresses) {
                val addr = interfaceAddresse.address

                // Addresses are matched by comparing their hostAddress strings. The result is the
                // broadcast address of the matching interface address, which can be null when that
                // address has no broadcast, as with IPv6.
                if (addr.hostAddress == address.hostAddress) {
                    return interfaceAddresse.broadcast
                }
            }
        }

        return null
    }

    @JvmStatic
    fun getBroadcasts(): List<InetAddress> {
        val inetAddresses = ArrayList<InetAddress>()
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()

                // Loopback interfaces and interfaces that are down add nothing to the list.
                if(networkInterface.isLoopback || !networkInterface.isUp)
                    continue

                for (interfaceAddress: InterfaceAddress
                in networkInterface.interfaceAddresses) {
                    // Interface addresses that have no broadcast address, such as IPv6 ones, are
                    // skipped.
                    interfaceAddress.broadcast?.let { inetAddresses.add(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return inetAddresses
    }

    @JvmStatic
    @Throws(IOException::class)
    fun sendBroadcast(
        data: ByteArray,
        address: InetAddress,
        port: Int
    ) {
        // Each call opens its own socket with broadcast enabled, sends one datagram and closes the
        // socket.
        val socket = DatagramSocket()
        socket.broadcast = true
        socket.send(DatagramPacket(data, data.size, address, port))
        socket.close()
    }

    @JvmStatic
    fun isBroadcast(address: InetAddress): Boolean {

        val addressIP = address.hostAddress

        // This lookup runs only on the first call; later calls read the stored list.
        if(broadcasts == null) {
            broadcasts = ArrayList()
            for (addr: InetAddress in  Tools.getBroadcasts()){
                val hostAddress = addr.hostAddress
                broadcasts?.add(hostAddress)
            }
        }

        for (broadcastAddress: String in broadcasts!!) {
            if (addressIP == broadcastAddress)
                return true
        }

        return false
    }

    @JvmStatic
    fun humanSize(
            size: Long,
            lex: Array<String> = arrayOf(
                    "Gb", "mb", "kb", "b"
            )
    ): String {
        // The thresholds are 2^30, 2^20 and 2^10 bytes, and lex is ordered from largest unit to
        // smallest. For example, 1536 gives "1.50 kb". Locale.ENGLISH keeps the decimal separator
        // a dot. Sizes below 1024, including negative ones, are printed unscaled.
        return when {
            size >= 0x40000000 -> String.format(
                    Locale.ENGLISH,
                    "%.2f ${lex[0]}", size / 1073_741_824.0
            )
            size >= 0x100000 -> String.format(
                    Locale.ENGLISH,
                    "%.2f ${lex[1]}", size / 1048576.0
            )
            size >= 0x400 -> String.format(
                    Locale.ENGLISH,
                    "%.2f ${lex[2]}", size / 1024.0
            )
            else -> "$size ${lex[3]}"
        }
    }
}
