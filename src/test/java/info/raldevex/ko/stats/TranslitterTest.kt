package info.raldevex.ko.stats

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class TranslitterTest {

    private val translitter = Translitter(Gson().fromJson(Translitter.DEFAULT_RULES_JSON, Translitter.Rules::class.java))

    /** Event names and attributes reach MyTracker in Latin: Cyrillic by the alphabet, Latin escaped, ignored keys as they are. */
    @Test
    fun eventTextGoesToLatinByTheRules() {
        assertEquals("SHHi", translitter.toLatin("Щи"))
        assertEquals("Tutorial:_Vpered_(M)", translitter.toLatin("Туториал: Вперед (М)"))
        assertEquals("'A'b_'_", translitter.toLatin("Ab _"))
        assertEquals(
            mapOf("app_version" to "2.3.1", "stranica" to "Menju"),
            translitter.toLatin(mapOf("app_version" to "2.3.1", "страница" to "Меню"))
        )
    }
}
