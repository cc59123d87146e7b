/*
 * Sends analytics events to a Mixpanel client, calling flush right after every track call and
 * writing a debug log line. Before each track, setUserId tries to identify the user once. It
 * builds attributes through the AttrsGenerator. If they contain "Номер телефона", it caches that
 * value in userId, identifies the client with it and sets people properties. Once userId is
 * non-null, later sends skip this lookup entirely.
 */
package info.raldevex.ko.stats

import android.util.Log
import com.mixpanel.android.mpmetrics.MixpanelAPI
import info.raldevex.ko.presentation.common.logStackTrace
import org.json.JSONObject

class MixPanelChannel(private val client: MixpanelAPI, private val attrsGenerator: AttrsGenerator) : StatChannel {

    private val TAG = "STAT_MIXPANEL"

    override val type: Int = StatService.CHANNEL_MIXPANEL

    private var userId: String? = null

    override fun sendEvent(eventName: String) {
        setUserId()
        client.track(eventName)
        client.flush()
        Log.d(TAG, "Event: $eventName")
    }

    override fun sendEvent(eventName: String, attributes: Map<String, Any>) {
        setUserId(attributes)
        client.track(eventName, JSONObject(attributes))
        client.flush()
        Log.d(TAG, "Event: $eventName => $attributes")
    }

    private fun setUserId(attributes: Map<String, Any>? = null) {
        if (userId != null) return
        val attrs = if (attributes == null) {
            attrsGenerator.buildJsonAttrsDefault()
        } else {
            // A null from buildJsonAttrs falls back to the default attributes, so attrs is never
            // null here.
            attrsGenerator.buildJsonAttrs(attributes) ?: attrsGenerator.buildJsonAttrsDefault()
        }
        try {
            if (attrs.has("Номер телефона")) {
                userId = attrs.getString("Номер телефона")
                client.identify(userId)
                client.people.setMap(attributes)
            }
        } catch (ex: Exception) {
            // A failure while identifying is only logged, so tracking still proceeds.
            logStackTrace(ex)
        }
    }
}
