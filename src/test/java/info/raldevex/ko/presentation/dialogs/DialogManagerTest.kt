/*
 * Checks DialogManager's queue: a dialog shown directly runs at once, and a triggered config waits
 * until the current dialog calls its close function. A trigger with no matching config shows
 * nothing. Each show lambda records its name and keeps its close function, so the test decides
 * when each dialog ends.
 */
package info.raldevex.ko.presentation.dialogs

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogManagerTest {

    @Test
    fun dialogsShowOneAtATimeAndOnlyWhenTriggered() {
        val shown = mutableListOf<String>()
        val closers = mutableListOf<() -> Unit>()
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        DialogManager.addConfig("rate") { close -> shown += "rate"; closers += close }
        DialogManager.show { close -> shown += "first"; closers += close }
        DialogManager.trigger("unknown")
        DialogManager.trigger("rate")
        // Drains the main looper in case showing is posted rather than run at once.
        idle()
        assertEquals(listOf("first"), shown)

        // Closing the first dialog lets the queued "rate" dialog show.
        closers.removeAt(0).invoke()
        idle()
        assertEquals(listOf("first", "rate"), shown)
    }
}
