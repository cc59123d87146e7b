/*
 * Logs events to Firebase Analytics, turning each attribute value into a string with toString
 * inside a Bundle.
 */
package info.raldevex.ko.stats

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import info.raldevex.ko.app.App

class FirebaseChannel(
    private val attrsGenerator: AttrsGenerator
) : StatChannel {

    /**
     * The instance is created on the first event, and the user ID is set only then, so a phone
     * stored after that first event is not applied.
     */
    private val client: FirebaseAnalytics by lazy {
        FirebaseAnalytics
            .getInstance(App.context)
            .apply { setUserId(attrsGenerator.getUserId()) }
    }

    override val type: Int = StatService.CHANNEL_FIREBASE

    override fun sendEvent(eventName: String) {
        client.logEvent(eventName, null)
    }

    override fun sendEvent(eventName: String, attributes: Map<String, Any>) {
        val bundle = Bundle()
        attributes.entries.forEach {
            val value = it.value.toString()
            bundle.putString(it.key, value)
        }
        client.logEvent(eventName, bundle)
    }
}
