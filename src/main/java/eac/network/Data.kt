package eac.network

import eac.common.Tools

/**
 * One item of a connection's send queue: data[offset until offset + length]. The callbacks tell
 * when it is being written, when it counts as delivered and when it failed; each of
 * onSending/onSuccess/onError returns what its callback threw.
 */
class Data @JvmOverloads constructor(
    val data: ByteArray,
    val offset: Int = 0,
    val length: Int = data.size - offset,
    private val sending: ((Data) -> Unit)? = null,
    private val success: ((Data) -> Unit)? = null,
    private val error: ((Data) -> Unit)? = null
) {
    fun onSending(): Throwable? = Tools.tryCatch { sending?.invoke(this) }

    fun onSuccess(): Throwable? = Tools.tryCatch { success?.invoke(this) }

    fun onError(): Throwable? = Tools.tryCatch { error?.invoke(this) }

    internal fun withBytes(bytes: ByteArray) = if (bytes === data) this else Data(bytes, 0, bytes.size, sending, success, error)
}
