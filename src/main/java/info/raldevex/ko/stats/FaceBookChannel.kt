/*
 * Logs stat events under the STAT_FACEBOOK tag after passing attributes through the
 * AttrsGenerator; the two-argument form logs the generated map, while the one-argument form logs
 * only the event name.
 */
package info.raldevex.ko.stats

import android.util.Log

class FaceBookChannel(val attrsGenerator: AttrsGenerator) : StatChannel{
    companion object{
        private const val TAG = "STAT_FACEBOOK"
    }
    override fun sendEvent(eventName: String) {
        attrsGenerator.buildMapAttrsDefault()
        Log.d(TAG,"Event: $eventName")
    }
    override fun sendEvent(eventName: String, attributes: Map<String, Any>) {
        val map = attrsGenerator.buildMapAttrs(attributes)
        Log.d(TAG,"Event: $eventName => $map")
    }
    override val type: Int
        get() = StatService.CHANNEL_FACEBOOK
}
