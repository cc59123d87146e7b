/*
 * Contract for one analytics destination: a channel type id plus event sending with or without
 * attributes.
 */
package info.raldevex.ko.stats

interface StatChannel {

    val type: Int

    fun sendEvent(eventName: String)

    fun sendEvent(eventName: String, attributes: Map<String, Any>)
}
