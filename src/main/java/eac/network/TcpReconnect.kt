package eac.network

/**
 * Reconnectable TCP
 *
 * @param host host
 * @param port port
 */
class TcpReconnect(host: String, port: Int): Tcp(host, port)
{
    override fun run()
    {
        // Each super.run ends after a socket error, and the loop reconnects while the flag stays
        // set.
        while (processing.get()) { super.run() }
        // Tcp skips clearing for this type, so queued data is dropped only on the final stop.
        clear()
    }

    override val type: Int get() = 4
}
