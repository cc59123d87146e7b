/*
 * Robolectric tests for the video editor's views and helpers: trim handles, the crop window, text
 * stickers, rolled panels, the editor activity and preview splitting. All views are built on one
 * activity with an AppCompat theme. drag turns a list of points into a down, moves and an up, and
 * layout gives a view an exact size. Two tests install ClipFrames as a shadow class.
 */
package soft.eac.videoeditor

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.style.BackgroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.usecase.ClipFrames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import soft.eac.videoeditor.common.RequestPreviews
import soft.eac.videoeditor.common.Utils
import soft.eac.videoeditor.trim.EditVideoActivity
import soft.eac.videoeditor.views.CropHandlerView
import soft.eac.videoeditor.views.RollerView
import soft.eac.videoeditor.views.TextStickerView
import soft.eac.videoeditor.views.TextStickersView
import soft.eac.videoeditor.views.TrimSelectorView

@RunWith(RobolectricTestRunner::class)
class EditorViewsTest {
    /**
     * The theme is set on the activity that serves as context for every view here.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    /**
     * Point 0 becomes the down, the last one the up and the rest moves, 10 ms apart on one
     * downTime. A drag that must move before lifting therefore repeats its final point, as in 10,5
     * → 40,5 → 40,5.
     */
    private fun drag(view: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(t, t + i * 10, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    /**
     * An unattached view gets no size otherwise.
     */
    private fun layout(view: View, w: Int, h: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
    }

    @Test
    fun trimHandlesReportTheirShift() {
        val shifts = mutableListOf<String>()
        val trim = TrimSelectorView(activity).setOnShiftListener(object : TrimSelectorView.IShiftListener {
            override fun onShiftStart(view: TrimSelectorView, delta: Float) { shifts += "start $delta" }
            override fun onShiftEnd(view: TrimSelectorView, delta: Float) { shifts += "end $delta" }
        })
        // The left handle is dragged +30 px and the right -20 px; each delta is reported through
        // the callback for its side.
        drag(trim.findViewById(R.id.flLeftDrag), 10f to 5f, 40f to 5f, 40f to 5f)
        drag(trim.findViewById(R.id.flRightDrag), 90f to 5f, 70f to 5f, 70f to 5f)
        assertEquals(listOf("start 30.0", "end -20.0"), shifts)
    }

    @Test
    fun cropWindowDraggedFromCornerGivesTheCut() {
        val parent = FrameLayout(activity)
        val crop = CropHandlerView(activity)
        // -1 is MATCH_PARENT, so the crop view fills the 400x400 parent.
        parent.addView(crop, FrameLayout.LayoutParams(-1, -1))
        layout(parent, 400, 400)
        var cutHeight = 0
        // onCutChanged is expected to fire when cut is called with the source size after the drag.
        crop.onCutChanged = { _, cut -> cutHeight = cut.targetHeight }
        drag(crop.getChildAt(0), 398f to 398f, 398f to 300f, 398f to 198f, 398f to 198f) // bottom edge up to half
        crop.cut(1000, 1000)
        assertEquals(200, cutHeight) // a 2:1 window fills the 400 px width
    }

    @Test
    fun textStickerFollowsTheDrag() {
        val stickers = TextStickersView(activity)
        val sticker = TextStickerView(activity)
        stickers.addView(sticker)
        layout(stickers, 400, 400)
        val text = sticker.findViewById<EditText>(R.id.etText)
        // The drag lands on the EditText inside the sticker, yet the sticker itself is expected to
        // move the full 50, 30.
        drag(text, 10f to 10f, 60f to 40f, 60f to 40f)
        assertEquals(50f, sticker.translationX)
        assertEquals(30f, sticker.translationY)
    }

    @Test
    fun aRolledPanelOpensOrClosesWhereTheDragLeavesIt() {
        // Holds the listener the roller hands to its IDragView child; building a second roller
        // replaces it, so later calls drive the left panel.
        var drag: RollerView.IDragListener? = null
        fun roller(direction: String) = RollerView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rv_slide_direction, direction).addAttribute(R.attr.rv_use_child_view, "true").build()).apply {
            addView(object : FrameLayout(activity), RollerView.IDragView {
                override fun setDragListener(dragListener: RollerView.IDragListener?) { drag = dragListener }
            }, FrameLayout.LayoutParams(-1, -1))
            // setContentView replaces the earlier roller in the same activity.
            activity.setContentView(this)
            layout(this, 400, 400)
        }
        val right = roller("RIGHT")
        // Pushing the right panel its full 400 px and stopping is expected to leave it hidden.
        drag!!.onDragMove(400f, 0f) // pushed out through its edge
        drag!!.onDragStop()
        assertFalse(right.isVisible)
        val left = roller("LEFT").apply { setVisible(false) }
        // The second of looper time lets the hide finish before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 300 of 400 px out is past halfway, so the panel is expected to open.
        drag!!.onDragMove(300f, 0f) // pulled three quarters out
        drag!!.onDragStop()
        assertTrue(left.isVisible)
    }

    @Test
    fun aPanelDeclaredHiddenKeepsOnlyItsStripOnScreenOnceLaidOut() {
        val roller = RollerView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rv_visible, "false").addAttribute(R.attr.rv_open_size, "40px").build())
        activity.setContentView(roller)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Laid out and hidden, the panel is expected to shift left by its width less 40, e.g. -280
        // for a 320 px panel, so 40 px stay in view.
        assertEquals(40f - roller.width, roller.translationX)
    }

    @Test
    @Config(shadows = [ClipFrames::class])
    fun editorStartedWithAVideoFillsTheTimelineWithItsFrames() {
        val clip = Uri.parse("content://media/picker/0/video/6")
        // Width, height and a 6000 ms duration are registered under the clip's data source, for
        // MediaMetadataRetriever to answer for this Uri.
        mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "320", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "240",
            MediaMetadataRetriever.METADATA_KEY_DURATION to "6000")
            .forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, clip), key, value) }
        val editor = Robolectric.buildActivity(EditVideoActivity::class.java, EditVideoActivity.Starter(clip).build(activity)).setup().get()
        // The timeline is expected to hold more than four children once the frames arrive;
        // waitFor's result is asserted.
        assertTrue(SignedInApp.waitFor { editor.findViewById<ViewGroup>(R.id.timeline).childCount > 4 })
    }

    @Test
    fun textBackgroundCoversEachTypedLetter() {
        val text = TextStickerView(activity).findViewById<EditText>(R.id.etText)
        text.append("Д")
        text.append("в")
        // single() fails if the second letter gets its own span, so both letters must share one
        // span that ends at 2.
        val span = text.text.getSpans(0, 2, BackgroundColorSpan::class.java).single()
        assertEquals(2, text.text.getSpanEnd(span))
    }

    @Test
    @Config(shadows = [ClipFrames::class])
    fun unsizedPreviewsLastTheirIntervalAndTheLastEndsWithTheClip() {
        val lengths = mutableListOf<Long>()
        // Each preview's length is collected in ms: three full 3000 ms steps, then 10000 - 9000 =
        // 1000 for the last.
        Utils.previews(activity, Uri.parse("content://media/picker/0/video/10"), RequestPreviews(intervalUs = 3_000_000), 10_000) { lengths += it.durationUs / 1000 }
        assertEquals(listOf(3000L, 3000L, 3000L, 1000L), lengths) // a 10 s clip in 3 s steps
    }
}
