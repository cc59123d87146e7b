/*
 * Drives SpotlightHelper through Robolectric: it places a real anchor 1500px down in a visible
 * activity and queues four pages, one of them with a null anchor. It then checks the padding
 * computed for the anchored card. Finally it steps the built spotlight through start, next,
 * previous and finish, checking which page view is attached to the window at each step.
 */
package info.raldevex.ko.presentation.main.spotlight

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpotlightHelperTest {

    /** The tutorial runs its pages in the order added, over the activity, each over its anchor. */
    @Test
    fun tutorialShowsPagesInOrderOverTheActivity() {
        // setup().visible() gives the activity a window, so views added later can report positions
        // and isAttachedToWindow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().visible().get()
        val anchor = View(activity)
        activity.setContentView(FrameLayout(activity).apply {
            addView(anchor, FrameLayout.LayoutParams(120, 120, Gravity.TOP).apply { topMargin = 1500 })
        })
        // Draining the main looper lets layout run, so getLocationInWindow returns the anchor's
        // laid-out position rather than zeros.
        shadowOf(Looper.getMainLooper()).idle()
        val y = IntArray(2).also { anchor.getLocationInWindow(it) }[1]

        val start = SpotlightOverlay(View(activity), "Начало")
        val tab = SpotlightOverlay(View(activity), "Главная страница")
        val finish = SpotlightOverlay(View(activity), "Завершение")
        // The expected padding below subtracts the pair's second value from its first; with y =
        // 1500, that is 2000 - 100 - 1500 + 120 / 1.2 = 400 + 100.0 = 500.
        val helper = SpotlightHelper(2000 to 100).apply {
            addTargetWithoutSpot(start)
            addSpotTarget(null, SpotlightOverlay(View(activity), "без якоря"), 120f, SpotlightHelper.AnchorViewGravity.BOTTOM)
            addSpotTarget(anchor, tab, 120f, SpotlightHelper.AnchorViewGravity.BOTTOM)
            addTargetWithoutSpot(finish)
        }
        // BOTTOM: the card sits above the anchor, its distance to the screen bottom plus height / 1.2
        assertEquals((2000 - 100 - y + 120 / 1.2).toInt(), tab.view.paddingBottom)

        // The hex literal exceeds Int.MAX_VALUE, so Kotlin types it as Long and toInt() is needed
        // to pass it as an Int.
        val spotlight = helper.buildSpotlight(activity, 0x99000000.toInt())
        spotlight.start()
        assertTrue(start.view.isAttachedToWindow)
        spotlight.next() // the page without an anchor was never added
        assertTrue(tab.view.isAttachedToWindow)
        assertFalse(start.view.isAttachedToWindow)
        // Going forward and then back must land on the anchored page again, not on the first one.
        spotlight.next()
        spotlight.previous()
        assertTrue(tab.view.isAttachedToWindow)
        spotlight.finish()
        // Work queued on the main looper by finish has to run before the detach check can see it.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tab.view.isAttachedToWindow)
    }
}
