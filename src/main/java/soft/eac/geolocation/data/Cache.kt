/*
 * Immutable holder pairing a value with its creation time in milliseconds.
 */
package soft.eac.geolocation.data

class Cache<T>(
    val data: T,
    val time: Long = System.currentTimeMillis()
)
