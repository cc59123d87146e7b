/*
 * Sends analytics events to MyTracker, transliterating the event name and every attribute into
 * Latin before tracking. Each send builds an attribute map through the AttrsGenerator and picks a
 * custom user id. That id is the generator's own id, or else one derived from the map. The id is
 * set on the tracker params before trackEvent runs. The Translitter is built once per instance
 * from remote-config rules, or from the inline JSON rules when remote config has none.
 */
package info.raldevex.ko.stats

import android.util.Log
import com.my.tracker.MyTracker
import info.raldevex.ko.app.App
import info.raldevex.ko.app.FbRemoteCfg
import info.raldevex.ko.presentation.common.logStackTrace

class MyTrackerChannel(private val attrsGenerator: AttrsGenerator) : StatChannel {

    private val TAG = "STAT_MY_TRACKER"

    override val type: Int = StatService.CHANNEL_MY_TRACKER

    /**
     * Built during construction, so rules that arrive in remote config later do not affect an
     * existing instance.
     */
    private val translitter = initializeTranslitter()

    override fun sendEvent(eventName: String) {
        val attr = attrsGenerator.buildMapAttrsDefault()
        // The generator's id takes priority; the local getUserId runs only when it returns null.
        val userId = attrsGenerator.getUserId() ?: getUserId(attr)
        MyTracker.getTrackerParams().customUserId = userId
        MyTracker.trackEvent(translitter.toLatin(eventName), translitter.toLatin(map(attr)))
        Log.d(TAG, "$userId - Event: $eventName")
    }

    override fun sendEvent(eventName: String, attributes: Map<String, Any>) {
        val attr = attrsGenerator.buildMapAttrs(attributes)
        val userId = attrsGenerator.getUserId() ?: getUserId(attr)
        MyTracker.getTrackerParams().customUserId = userId
        MyTracker.trackEvent(translitter.toLatin(eventName), translitter.toLatin(map(attr)))
        Log.d(TAG, "$userId - Event: $eventName => $attr")
    }

    // Phone number is the user id; a placeholder phone falls back to the app UUID
    private fun getUserId(attr: Map<String, Any?>? = null): String {
        // Example: a phone of "0000000000" with "UUID приложения" present yields that UUID. With
        // no phone key or a null phone value, userId stays null and App.uuid is returned.
        var userId: String? = null
        try {
            if (attr != null && attr.containsKey("Номер телефона"))
                userId = attr["Номер телефона"]?.toString()
            if ("0000000000" == userId && attr != null && attr.containsKey("UUID приложения"))
                userId = attr["UUID приложения"]?.toString()
        } catch (ex: Exception) {
            // Any failure while reading the map is logged, keeping whatever userId was read before
            // it.
            logStackTrace(ex)
        }
        return userId ?: App.uuid
    }

    /**
     * Each value is converted with toString, so a null value becomes the text "null".
     * LinkedHashMap keeps the source iteration order.
     */
    private fun map(map: Map<String, Any?>): Map<String, String> {
        val dst = LinkedHashMap<String, String>()
        for ((k, v) in map) dst[k] = v.toString()
        return dst
    }

    private fun initializeTranslitter(): Translitter {
        // The inline JSON is used only when the remote-config value is null. Either text is parsed
        // with the app Gson into Translitter.Rules.
        val rulesJson = FbRemoteCfg.translitterRules
                ?: "{\"alphabet\":{\"А\":\"A\",\"Б\":\"B\",\"В\":\"V\",\"Г\":\"G\",\"Д\":\"D\",\"Е\":\"E\",\"Ё\":\"JO\",\"Ж\":\"ZH\",\"З\":\"Z\",\"И\":\"I\",\"Й\":\"Y\",\"К\":\"K\",\"Л\":\"L\",\"М\":\"M\",\"Н\":\"N\",\"О\":\"O\",\"П\":\"P\",\"Р\":\"R\",\"С\":\"S\",\"Т\":\"T\",\"У\":\"U\",\"Ф\":\"F\",\"Х\":\"KH\",\"Ц\":\"C\",\"Ч\":\"CH\",\"Ш\":\"SH\",\"Щ\":\"SHH\",\"Ъ\":\"JHH\",\"Ы\":\"IH\",\"Ь\":\"JH\",\"Э\":\"EH\",\"Ю\":\"JU\",\"Я\":\"JA\",\" \":\"_\"},\"escape_symbol\":\"'\",\"escaped\":[\"A\",\"B\",\"C\",\"D\",\"E\",\"F\",\"G\",\"H\",\"I\",\"J\",\"K\",\"L\",\"M\",\"N\",\"O\",\"P\",\"Q\",\"R\",\"S\",\"T\",\"U\",\"V\",\"W\",\"X\",\"Y\",\"Z\",\"_\",\"'\"],\"ignored\":[\"app_version\",\"event_name\",\"id\",\"mt_registration\",\"mt_login\",\"key_push_service__delivered_url\",\"key_push_service__task_id\",\"session id\",\"body\",\"entity\",\"entity_id\",\"image\",\"label\",\"path\",\"title\",\"action\",\"screen\",\"group\",\"source\",\"payment_id\",\"null\",\"undefined\",\"empty\",\"error\",\"context\",\"context_id\"]}"
        val rules = App.gson.fromJson(rulesJson, Translitter.Rules::class.java)
        return Translitter(rules)
    }
}
