/*
 * Supplies statistics channels with the user ID, which is the stored profile phone and may be
 * null, and with attribute sets as JSON or HashMap. Each built set carries a "UUID приложения"
 * entry.
 */
package info.raldevex.ko.stats

import info.raldevex.ko.app.App
import info.raldevex.ko.app.TmpStorage

import java.util.HashMap

import org.json.JSONObject

/**
 * Генератор аттрибутов для статистики.
 */
class AttrsGenerator {

    fun getUserId(): String? = TmpStorage.profile.phone

    fun buildJsonAttrs(attrs: Map<String, Any>): JSONObject {
        val json = JSONObject(attrs)
        // A caller-supplied UUID entry is kept; only a missing one is filled from App.uuid, and
        // buildMapAttrs follows the same rule.
        if (!attrs.containsKey("UUID приложения"))
            json.put("UUID приложения", App.uuid)
        return json
    }

    fun buildMapAttrs(attrs: Map<String, Any>): HashMap<String, Any> {
        val map = HashMap<String, Any>(attrs)
        if (!attrs.containsKey("UUID приложения"))
            map["UUID приложения"] = App.uuid
        return map
    }

    fun buildMapAttrsDefault(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["UUID приложения"] = App.uuid
        return map
    }

    /**
     * The result holds only the UUID entry, copied from the default map.
     */
    fun buildJsonAttrsDefault(): JSONObject {
        val json = JSONObject()
        buildMapAttrsDefault().entries.forEach { json.put(it.key, it.value) }
        return json
    }
}
