/*
 * Keeps saved payment cards as JSON in App.storage and moves card data between that list and the
 * page in the WebView. loadScripts reads two asset templates, and the save and load runners return
 * an IllegalStateException until it has done so. The @JavascriptInterface saveCard is the method a
 * page script can call; it cleans the fields and stores the card, while loadCard fills the load
 * template with a card's escaped fields and runs it.
 */
package info.raldevex.ko.presentation.jkh.payment

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import info.raldevex.ko.app.App
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.utils.Utils
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

class CardManager(private val webView: WebView) {

    companion object {
        const val NAME = "CardManager"

        /**
         * Inserts a space before indices 4, 8, 12 and 16, e.g. "1234567812345678" becomes "1234
         * 5678 1234 5678"; characters from index 20 on get no further spaces.
         */
        fun numberFormat(number: String): String {
            val acc = StringBuilder()
            val length = number.length
            for (i in 0 until length) {
                if (i == 4 || i == 8 || i == 12 || i == 16) {
                    acc.append(' ')
                }
                acc.append(number[i])
            }

            return acc.toString()
        }

        /**
         * Keeps the first and last four characters, e.g. "1234567812345678" gives "1234 ****
         * 5678"; the number needs at least four characters, which saveCard ensures by requiring 16
         * digits.
         */
        fun hiddenFormat(number: String): String {
            return number.substring(0, 4) + " **** " + number.substring(number.length - 4)
        }
    }

    private val KEY_USER_CARDS = "KEY_USER_CARDS_FOR_PAYMENTS"

    private val TPL_NUMBER = "[CARD_NUMBER]"
    private val TPL_MONTH = "[CARD_MONTH]"
    private val TPL_YEAR = "[CARD_YEAR]"
    private val TPL_NAME = "[CARD_NAME]"
    private val TPL_MANAGER = "[MANAGER_NAME]"

    private val gson = Gson()
    /**
     * Read on first access; if reading or parsing throws, the list starts empty, and the next
     * saveCards writes that list over the stored value.
     */
    private val cards: MutableList<Card> by lazy {
        try {
            val json = App.storage.getString(KEY_USER_CARDS, "[]")
            gson.fromJson<MutableList<Card>>(json, CardListToken().type)
        } catch (t: Throwable) {
            logStackTrace(t)
            mutableListOf()
        }
    }

    fun hasCards(): Boolean = cards.isNotEmpty()

    private var saveCardScriptTpl: String? = null
    private var loadCardScriptTpl: String? = null

    /**
     * Returns the exception instead of throwing it; a null result only means loadUrl did not
     * throw.
     */
    fun saveCard(): Throwable? {
        val script = saveCardScriptTpl
        return if (script.isNullOrEmpty()) {
            IllegalStateException("Скрипт не определен")
        } else {
            execute(script)
        }
    }

    /**
     * Every field is stripped to digits, e.g. month "03/" becomes "03". A number under 16 digits
     * stops with a toast, but a month or year that is not exactly two digits is stored as empty. A
     * card with the same number is updated in place rather than added again.
     */
    @JavascriptInterface
    fun saveCard(number: String, month: String, year: String, name: String) {
        val locale = Locale.getDefault()

        val nameF = name.uppercase(locale)
        var numberF = number.replace(Regex("[^\\d]+"), "")
        var monthF = month.replace(Regex("[^\\d]+"), "")
        var yearF = year.replace(Regex("[^\\d]+"), "")

        if (numberF.length < 16) {
            numberF = ""
        }

        if (monthF.length != 2) {
            monthF = ""
        }

        if (yearF.length != 2) {
            yearF = ""
        }

        if (numberF.isEmpty()) {
            Toast.makeText(webView.context, "Номер карты не верен", Toast.LENGTH_SHORT).show()
            return
        }

        var card = findCardByNumber(numberF)

        Log.d("PAY", "${hiddenFormat(numberF)}; $monthF; $yearF")
        if (card != null) {
            card.month = monthF
            card.year = yearF
            card.name = nameF
        } else {
            card = Card(numberF, monthF, yearF, nameF)
            cards.add(card)
        }

        saveCards()
        Toast.makeText(webView.context, "Карта сохранена", Toast.LENGTH_SHORT).show()
    }

    /**
     * Each field goes through escapeJs before it replaces its placeholder, so quotes or
     * backslashes in stored values reach the script as escapes.
     */
    fun loadCard(card: Card): Throwable? {
        val loadCardScriptTpl = this.loadCardScriptTpl
        if (!loadCardScriptTpl.isNullOrEmpty()) {
            return execute(
                loadCardScriptTpl
                    .replace(TPL_NUMBER, escapeJs(card.number))
                    .replace(TPL_MONTH, escapeJs(card.month))
                    .replace(TPL_YEAR, escapeJs(card.year))
                    .replace(TPL_NAME, escapeJs(card.name))
            )
        }
        return IllegalStateException("Скрипт не определен")
    }

    private fun escapeJs(value: String): String {
        val acc = StringBuilder(value.length)
        for (c in value) {
            if (c.isLetterOrDigit() || c == ' ') {
                acc.append(c)
            } else {
                acc.append(String.format(Locale.ROOT, "\\u%04x", c.code))
            }
        }
        return acc.toString()
    }

    /**
     * Removes only the first card with that number and writes storage only when something was
     * removed.
     */
    fun removeCard(number: String) {
        val iterator = cards.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().number == number) {
                iterator.remove()
                saveCards()
                break
            }
        }
    }

    // The save script gets the name under which this manager is exposed to JavaScript.
    @Throws(IOException::class)
    fun loadScripts(filePrefix: String?) {
        // Without a prefix, the existing templates stay as they are. A missing save asset throws
        // IOException after the load template has already been replaced.
        if (filePrefix.isNullOrEmpty()) {
            return
        }

        val assets = webView.context.assets ?: return
        loadCardScriptTpl = Utils.getStringFromStream(assets.open("load-$filePrefix.js"), true)
        saveCardScriptTpl = Utils.getStringFromStream(assets.open("save-$filePrefix.js"), true).replace(TPL_MANAGER, NAME)
    }

    /**
     * A failure is only logged, so the in-memory list keeps the change while storage does not.
     */
    private fun saveCards() {
        try {
            App.storage
                .put(KEY_USER_CARDS, gson.toJson(cards))
                .apply()
        } catch (t: Throwable) {
            logStackTrace(t)
        }
    }

    private fun findCardByNumber(number: String): Card? = cards.find { it.number == number }

    /**
     * Wrapping the script in an immediately invoked function keeps its variables local to that
     * call; only exceptions thrown by loadUrl itself are caught and returned.
     */
    private fun execute(script: String): Throwable? {
        return try {
            webView.loadUrl("javascript:(function () { $script })()")
            null
        } catch (t: Throwable) {
            logStackTrace(t)
            t
        }
    }

    class Card(var number: String, var month: String, var year: String, var name: String)

    /**
     * Supplies the generic list type Gson needs to turn the stored JSON array into Card objects.
     */
    private class CardListToken : TypeToken<ArrayList<Card>>()
}
