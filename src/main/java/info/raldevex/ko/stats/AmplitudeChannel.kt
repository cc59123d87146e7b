/*
 * Sends statistics events to Amplitude. Each call builds JSON attributes through AttrsGenerator,
 * sets the client's user ID and user properties from them, then logs the event with the same JSON.
 * The user ID is the stored profile phone, else a value taken from the attributes, else App.uuid.
 */
package info.raldevex.ko.stats

import android.util.Log

import com.amplitude.api.AmplitudeClient

import info.raldevex.ko.app.App
import info.raldevex.ko.presentation.common.logStackTrace

import org.json.JSONObject

class AmplitudeChannel(
    private val client: AmplitudeClient,
    private val attrsGenerator: AttrsGenerator
) : StatChannel {

    private val TAG = "STAT_AMPLITUDE"

    override val type: Int = StatService.CHANNEL_AMPLITUDE

    override fun sendEvent(eventName: String) {
        val json = attrsGenerator.buildJsonAttrsDefault()
        val userId = attrsGenerator.getUserId() ?: getUserId(json)
        client.setUserId(userId)
        client.setUserProperties(json)
        client.logEvent(eventName, json)
        Log.d(TAG, "$userId - Event: $eventName")
    }

    override fun sendEvent(eventName: String, attributes: Map<String, Any>) {
        val json = attrsGenerator.buildJsonAttrs(attributes)
        val userId = attrsGenerator.getUserId() ?: getUserId(json)
        client.setUserId(userId)
        client.setUserProperties(json)
        client.logEvent(eventName, json)
        Log.d(TAG, "${client.userId} - Event: $eventName => $json")
    }

    /**
     * Takes "Номер телефона" from the attributes and replaces it with "UUID приложения" when it
     * equals the literal checked below. A JSON read error is logged, and with no value found the
     * result is App.uuid.
     */
    private fun getUserId(attr: JSONObject? = null): String {
        var id: String? = null
        try {
            if (attr != null && attr.has("Номер телефона")) {
                id = attr.getString("Номер телефона")
            }
            if ("0000000000" == id && attr != null && attr.has("UUID приложения")) {
                id = attr.getString("UUID приложения")
            }
        } catch (ex: Exception) {
            logStackTrace(ex)
        }
        return id ?: App.uuid
    }
}
