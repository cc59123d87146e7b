package eac.network

/**
 * Puts data into a connection's send queue.
 */
interface ISender {
    fun send(data: String)
    fun send(data: Data)
}
