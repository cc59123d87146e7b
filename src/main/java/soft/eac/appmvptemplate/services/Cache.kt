/*
 * Wraps a value that tryData returns only while it is no older than liveTime milliseconds.
 */
package soft.eac.appmvptemplate.services

class Cache<T>(
    val data: T,
    val liveTime: Long,
    val createAt: Long = System.currentTimeMillis()
) {

    fun tryData(): T? = if(System.currentTimeMillis() - createAt <= liveTime)
        data else null

}
