/*
 * Converts Cyrillic strings and string maps into Latin text using a Rules table, which is usually
 * parsed from the JSON shape of DEFAULT_RULES_JSON. A string listed in ignored is returned
 * unchanged. Any other string is mapped character by character: an escaped character gets the
 * escape symbol in front, a character with an alphabet rule is replaced, and any other character
 * passes through unchanged.
 */
package info.raldevex.ko.stats

import com.google.gson.annotations.SerializedName

class Translitter(private val rules: Rules) {

    companion object {
        /**
         * JSON whose keys match the SerializedName values of Rules, so Gson can turn it into a
         * Rules instance.
         */
        const val DEFAULT_RULES_JSON = "{\"alphabet\":{\"А\":\"A\",\"Б\":\"B\",\"В\":\"V\",\"Г\":\"G\",\"Д\":\"D\",\"Е\":\"E\",\"Ё\":\"JO\",\"Ж\":\"ZH\",\"З\":\"Z\",\"И\":\"I\",\"Й\":\"Y\",\"К\":\"K\",\"Л\":\"L\",\"М\":\"M\",\"Н\":\"N\",\"О\":\"O\",\"П\":\"P\",\"Р\":\"R\",\"С\":\"S\",\"Т\":\"T\",\"У\":\"U\",\"Ф\":\"F\",\"Х\":\"KH\",\"Ц\":\"C\",\"Ч\":\"CH\",\"Ш\":\"SH\",\"Щ\":\"SHH\",\"Ъ\":\"JHH\",\"Ы\":\"IH\",\"Ь\":\"JH\",\"Э\":\"EH\",\"Ю\":\"JU\",\"Я\":\"JA\",\" \":\"_\"},\"escape_symbol\":\"'\",\"escaped\":[\"A\",\"B\",\"C\",\"D\",\"E\",\"F\",\"G\",\"H\",\"I\",\"J\",\"K\",\"L\",\"M\",\"N\",\"O\",\"P\",\"Q\",\"R\",\"S\",\"T\",\"U\",\"V\",\"W\",\"X\",\"Y\",\"Z\",\"_\",\"'\"],\"ignored\":[\"app_version\",\"event_name\",\"id\",\"mt_registration\",\"mt_login\",\"key_push_service__delivered_url\",\"key_push_service__task_id\",\"session id\",\"body\",\"entity\",\"entity_id\",\"image\",\"label\",\"path\",\"title\",\"action\",\"screen\",\"group\",\"source\",\"payment_id\",\"null\",\"undefined\",\"empty\",\"error\",\"context\",\"context_id\"]}"
    }

    fun toLatin(map: Map<String, String>): Map<String, String> {
        // Keys and values are converted separately. If two keys convert to the same text, toMap
        // keeps the later entry.
        return map.map { toLatin(it.key) to toLatin(it.value) }.toMap()
    }

    fun toLatin(string: String): String {
        //Если строка входит в список игнорируемых то отдаем ее без изменения
        return if (rules.ignored.contains(string)) {
            string
        } else {
            //Приводим все к нижнему регистру
            val escaped = rules.escaped.lowercase()
            val alphabet = rules.alphabet.lowercaseKeys()
            string.map {
                val key = it.toString().lowercase()
                //Если символ экранированный сделаем это (например '_ вынесет ')
                val item = if (escaped.contains(key))
                    // The original character is kept with its case. With the default rules, "a"
                    // becomes "'a" and "_" becomes "'_".
                    rules.escapeSymbol + it
                else {
                    //Получаем правило или отдаем сам символ если правила на него нет
                    val rule = alphabet[key] ?: it.toString()
                    //Если оригинальный символ был в нижнем регистре то и результат преобразования переведем к нему
                    if (it.isLowerCase()) rule.lowercase() else rule.uppercase()
                }
                item
            }.joinToString("")
        }
    }

    private fun List<String>.lowercase() = map { it.lowercase() }

    private fun Map<String, String>.lowercaseKeys() = map { it.key.lowercase() to it.value }.toMap()

    data class Rules(
        @SerializedName("alphabet")
        var alphabet: Map<String, String>,

        @SerializedName("escape_symbol")
        var escapeSymbol: String,

        @SerializedName("escaped")
        var escaped: List<String>,

        @SerializedName("ignored")
        var ignored: List<String>
    )
}
