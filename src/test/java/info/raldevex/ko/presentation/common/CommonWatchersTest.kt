/*
 * Tests of the two text watchers on one EditText: the phone watcher formats digits and reports
 * full and not-full states, and the count watcher reports at a set length. Both write their
 * listener calls into events, and the assertions check the order of those calls.
 */
package info.raldevex.ko.presentation.common

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonWatchersTest {

    /**
     * JUnit creates a new instance for each test, so events and field start out empty each time.
     */
    private val events = mutableListOf<String>()
    private val field = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun phoneWatcherFormatsAndReportsEachCrossingOnce() {
        field.addTextChangedListener(PhoneTextWatcher().apply {
            setListener(object : PhoneTextWatcher.OnStatusChangedListener {
                override fun onFullPhone() { events += "full" }
                override fun onNotFullPhone() { events += "notFull" }
            })
        })
        "79161234567".forEach { field.text.append(it) }
        assertEquals("+7 916 123 45 67", field.text.toString())
        // A twelfth digit is dropped, and no second full event follows.
        field.text.append("8")
        assertEquals("+7 916 123 45 67", field.text.toString())
        // Deleting the last digit reports notFull once.
        field.text.delete(field.length() - 1, field.length())
        assertEquals("+7 916 123 45 6", field.text.toString())
        assertEquals(listOf("full", "notFull"), events)
    }

    @Test
    fun countWatcherIsFullOnlyAtTheExactLength() {
        field.addTextChangedListener(CountSymbolTextWatcher().apply {
            countSymbolsToControl = 4
            setListener(object : CountSymbolTextWatcher.OnStatusChangedListener {
                override fun onFull() { events += "full" }
                override fun onNotFull() { events += "notFull" }
            })
        })
        // Three characters report notFull, exactly four report full, and five report notFull
        // again.
        field.setText("123")
        field.setText("1234")
        field.setText("12345")
        assertEquals(listOf("notFull", "full", "notFull"), events)
    }
}
