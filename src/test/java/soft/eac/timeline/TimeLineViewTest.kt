/*
 * Robolectric tests for TimeLineView. Tracks, each given as a start and a length in ms, are laid
 * out as children at a fixed number of ms per pixel. Drags, taps and zoom then change that
 * mapping. Each test lays the view out by hand and sends events through touch, which advances its
 * own event clock.
 */
package soft.eac.timeline

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimeLineViewTest {

    private fun View.layoutAt(w: Int, h: Int) {
        measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
    }

    /**
     * Each event is stamped 20 ms after the previous one, counted from downTime 0.
     */
    private var time = 0L
    private fun View.touch(action: Int, x: Float) {
        time += 20
        dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, 10f, 0))
    }

    @Test
    fun laysOutTracksScrollsTapsAndZooms() {
        val ctx = RuntimeEnvironment.getApplication()
        val timeline = TimeLineView(ctx, Robolectric.buildAttributeSet().build())
        val first = View(ctx)
        val second = View(ctx)
        timeline.addTracks(listOf(TimeTrack(0, 3000, first), TimeTrack(3000, 2000, second)))
        timeline.layoutAt(300, 50) // 10 ms per pixel
        // At 10 ms per px, 3000 ms is 300 px; the second track starts at 3000 ms, x 300, and is
        // 2000 / 10 = 200 px wide.
        assertEquals(listOf(0, 300, 300, 200), listOf(first.left, first.width, second.left, second.width))
        assertEquals(5000L, timeline.findEndTrack()!!.end())

        // a drag to the left by 100 px
        timeline.touch(MotionEvent.ACTION_DOWN, 200f)
        timeline.touch(MotionEvent.ACTION_MOVE, 150f)
        timeline.touch(MotionEvent.ACTION_MOVE, 100f)
        timeline.touch(MotionEvent.ACTION_UP, 100f)
        // A net drag of -100 px sets the start pixel to -100, so the second track's left goes from
        // 300 to 200.
        assertEquals(-100f, timeline.startPixel())
        assertEquals(200, second.left)

        var tapped = -1L
        timeline.setOnClickListener { v, e -> tapped = v.px2time(e.x) }
        timeline.touch(MotionEvent.ACTION_DOWN, 50f)
        timeline.touch(MotionEvent.ACTION_UP, 50f)
        // The second of looper time lets a delayed click through; the tap at x 50 maps to (50 +
        // 100) * 10 = 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1500L, tapped)

        // zooming in twice keeps the time under the focus
        timeline.scaleX(2f, false, 0f)
        timeline.layoutAt(300, 50)
        assertEquals(5f, timeline.msPerPixel())
        assertEquals(1000L, timeline.px2time(0f))
        assertEquals(600, first.width)
    }

    @Test
    fun dragInFractionalStepsKeepsTracksAtTheirTime() {
        val ctx = RuntimeEnvironment.getApplication()
        val timeline = TimeLineView(ctx, Robolectric.buildAttributeSet().build())
        val second = View(ctx)
        timeline.addTracks(listOf(TimeTrack(0, 3000, View(ctx)), TimeTrack(3000, 2000, second)))
        timeline.layoutAt(300, 50)
        timeline.touch(MotionEvent.ACTION_DOWN, 200f)
        // The steps must add up exactly: 50 + 5 × 1.4 = 57, so the start pixel is -57 and the
        // second track's left is 300 - 57 = 243.
        listOf(150f, 148.6f, 147.2f, 145.8f, 144.4f, 143f).forEach { timeline.touch(MotionEvent.ACTION_MOVE, it) }
        timeline.touch(MotionEvent.ACTION_UP, 143f)
        assertEquals(-57f, timeline.startPixel(), 0.01f)
        assertEquals(243, second.left)
    }
}
