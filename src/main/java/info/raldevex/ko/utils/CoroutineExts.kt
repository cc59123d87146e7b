/*
 * Wraps a suspending block's outcome in a Result while still letting cancellation propagate.
 */
package info.raldevex.ko.utils

import java.util.concurrent.CancellationException

@Suppress("TooGenericExceptionCaught")
suspend fun <T> suspendRunCatching(block: suspend () -> T): Result<T> {
    return try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
