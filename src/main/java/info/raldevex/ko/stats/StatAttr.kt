/*
 * Builds an attribute map for analytics events that always carries the app version and profile
 * fields from TmpStorage. Each constructor first fills the map from its source: nothing, a given
 * map, pairs, or a JSONObject's top-level keys. It then calls init, which writes the profile
 * fields over any matching keys. Callers add more with put and read the result with build.
 */
package info.raldevex.ko.stats

import info.raldevex.ko.app.TmpStorage
import org.json.JSONObject

class StatAttr {

    private val map: MutableMap<String, Any?>

    constructor() {
        map = mutableMapOf()
        init()
    }

    constructor(map: MutableMap<String, Any?>) {
        // The passed map is kept rather than copied, so init and later put calls write into the
        // caller's map.
        this.map = map
        init()
    }

    constructor(vararg values: Pair<String, Any?>) {
        map = mutableMapOf(*values)
        init()
    }

    constructor(json: JSONObject) {
        val map = LinkedHashMap<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Values are stored as json.get returns them; nested JSON objects are not unpacked.
            map[key] = json.get(key)
        }
        this.map = map
        init()
    }

    private fun init() {
        //Версия приложения
        map["app_version"] = "2.3.1"
        val profile = TmpStorage.profile
        //ID пользователя
        map["ID Пользователя"] = profile.id
        //Номер телефона
        profile.phone?.let { map["Номер телефона"] = it }
        //Имя
        profile.firstName?.let { map["Имя"] = it }
        //Фамилия
        profile.lastName?.let { map["Фамилия"] = it }
        //Эл. почта
        profile.email?.let { map["Электронная почта"] = it }
        //Населенный пункт
        profile.town?.let { town -> town.name?.let { map["Населенный пункт"] = it } }
        //Улица
        profile.street?.let { street -> street.name?.let { map["Адрес: улица"] = it } }
        //Номер дома
        profile.house?.let { house -> house.housenum?.let { map["Адрес: дом"] = it } }
    }

    fun put(key: String, value: Any?): StatAttr {
        // Null values are ignored, so put never removes an existing key or sets it to null.
        value?.let { map[key] = value }
        return this
    }

    fun build(): Map<String, Any?> {
        // Returns the backing map itself, so later put calls stay visible through the returned
        // reference.
        return map
    }
}
