/*
 * Forwards events to AppMetrica, setting the profile ID to the stored phone before each report
 * when one is known. Attributes are reported as given, without the UUID entry that AttrsGenerator
 * adds for other channels.
 */
package info.raldevex.ko.stats

import android.util.Log

import com.yandex.metrica.YandexMetrica

class AppmetricaChannel(
    private val attrsGenerator: AttrsGenerator
) : StatChannel {

    private val TAG = "STAT_APPMETRICA"

    override val type: Int = StatService.CHANNEL_APPMETRICA

    override fun sendEvent(eventName: String) {
        attrsGenerator.getUserId()?.let { YandexMetrica.setUserProfileID(it) }
        YandexMetrica.reportEvent(eventName)
        Log.d(TAG, "Event: $eventName")
    }

    override fun sendEvent(eventName: String, attributes: Map<String, Any>) {
        attrsGenerator.getUserId()?.let { YandexMetrica.setUserProfileID(it) }
        YandexMetrica.reportEvent(eventName, attributes)
        Log.d(TAG, "Event: $eventName => $attributes")
    }
}
