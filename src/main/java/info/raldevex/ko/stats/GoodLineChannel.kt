/*
 * Sends each event as a Message through NetworkLog, which this channel configures for UDP to a
 * local port when it is constructed. Attributes pass through AttrsGenerator, so every message
 * carries the app UUID.
 */
package info.raldevex.ko.stats

import eac.network.Server

import info.raldevex.ko.app.App
import info.raldevex.ko.stats.common.NetworkLog

class GoodLineChannel(
    private val attrsGenerator: AttrsGenerator
) : StatChannel {

    /**
     * Both can be set after construction and apply only to messages built afterwards.
     */
    var deviceId: String? = null
    var app: String? = null

    override val type: Int = StatService.CHANNEL_GOODLINE

    override fun sendEvent(eventName: String, attributes: Map<String, Any>) {
        val attributes = attrsGenerator.buildMapAttrs(attributes)
        // Unset deviceId and app fall back to App.uuid and "info.raldevex.ko". A missing phone is
        // sent as an empty user ID.
        val message = Message(deviceId ?: App.uuid, app ?: "info.raldevex.ko", attrsGenerator.getUserId() ?: "", eventName, attributes)
        NetworkLog.log(message)
    }

    override fun sendEvent(eventName: String) {
        val attributes = attrsGenerator.buildMapAttrs(emptyMap())
        val message = Message(deviceId ?: App.uuid, app ?: "info.raldevex.ko", attrsGenerator.getUserId() ?: "", eventName, attributes)
        NetworkLog.log(message)
    }

    /**
     * Runs when the channel is constructed, so NetworkLog is configured before any sendEvent on
     * this instance can be called.
     */
    init {
        NetworkLog.init(Server.Protocol.UDP, "info.raldevex.ko", "127.0.0.1", 6666)
    }

    /**
     * Payload handed to NetworkLog; attr is the attribute map with the UUID already added.
     */
    data class Message(
        val deviceId: String,
        val app: String?,
        val userId: String,
        val event: String,
        val attr: Map<String, Any>? = null
    )
}
