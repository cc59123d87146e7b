package eac.network

import java.net.MulticastSocket

/**
 * UDP multicast
 *
 * @param host  Host (IP)
 * @param port  Port
 */
class UdpMulticast(host: String, port: Int): Udp(host, port)
{
    override fun createSocket(): MulticastSocket
    {
        // Binds to the connection's port and joins the group at address. processing() resolves
        // that address before calling createSocket().
        val socket = MulticastSocket(port)
        socket.joinGroup(address)
        return socket
    }
}
