/*
 * Robolectric tests for the custom views. Each test builds a view from an attribute set, then
 * either sizes it by hand or places it in an activity window. It then checks drawn pixels,
 * translation, listener calls or text. The helpers form one path: attrs makes the AttributeSet,
 * layoutAt gives an exact size, render draws into a bitmap, touch dispatches one MotionEvent, and
 * idle advances the main looper clock so posted work and animations can finish.
 */
package soft.eac.customviews

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * NATIVE graphics mode makes Canvas calls really rasterise, so getPixel in the drawing tests reads
 * the colours the views painted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomViewsTest {

    /**
     * A getter, so each use fetches the test application as the Context for the view being built.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * Turns attribute id and raw string pairs into an AttributeSet; values such as "#f00, #00f" or
     * "10px" go in as text, for the view to parse.
     */
    private fun attrs(vararg values: Pair<Int, String>): AttributeSet =
        Robolectric.buildAttributeSet().apply { values.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * Measures with EXACTLY specs and lays out at the origin, so width and height equal w and h;
     * render depends on this, since Bitmap.createBitmap rejects a zero size.
     */
    private fun <V : View> V.layoutAt(w: Int, h: Int): V = apply {
        measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
    }

    /**
     * Draws the whole view into a fresh ARGB_8888 bitmap; pixels nothing painted stay 0, which the
     * tests read as transparent.
     */
    private fun View.render(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    /**
     * Sends one event with downTime 0 and y defaulting to 10, and returns whether the view
     * consumed it; x and y are the view's local coordinates.
     */
    private fun View.touch(action: Int, x: Float, y: Float = 10f): Boolean =
        dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

    /** Puts view in an activity's window (posts run only on attached views). */
    private fun <V : View> V.attach(w: Int, h: Int): V = apply {
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(this, FrameLayout.LayoutParams(w, h))
        idle()
    }

    /**
     * Moves the main looper's clock on by ms (1000 by default) and runs everything due by then.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun bgShapeViewDrawsLayers() {
        // Two layers, the second given a 20px padding: the test expects red where only the first
        // reaches (x 5), blue at the centre, and nothing in the corner pixel that the 10px
        // rounding cuts away.
        val view = BgShapeView(ctx, attrs(R.attr.colors to "#f00, #00f", R.attr.paddings to "0, 20px", R.attr.corners to "10px"))
            .layoutAt(100, 100)
        var bitmap = view.render()
        assertEquals(0, bitmap.getPixel(1, 1)) // rounded corner
        assertEquals(Color.RED, bitmap.getPixel(5, 50))
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50))
        // A one-colour list redraws with a single layer, so the centre turns green.
        view.setColors(listOf(Color.GREEN))
        bitmap = view.render()
        assertEquals(Color.GREEN, bitmap.getPixel(50, 50))
    }

    @Test
    fun circleCounterViewDrawsRings() {
        // Two 10px rings: the outer one is red and sweeps 90 degrees, and the inner one is green,
        // a full circle, 20px further in. Pixels are checked relative to the centre (50,50).
        val view = CircleCounterView(ctx, attrs(R.attr.rings_width to "10px, 10px", R.attr.rings_color to "#f00, #0f0",
            R.attr.rings_angle to "90, 360", R.attr.rings_start_angle to "0, 0", R.attr.rings_padding to "0, 20px"))
            .layoutAt(100, 100)
        var bitmap = view.render()
        assertEquals(Color.RED, bitmap.getPixel(82, 82)) // outer ring, 0..90 degrees
        // (82,18) is 45 degrees above the horizontal; Canvas sweeps arcs clockwise from 3 o'clock,
        // so a 0..90 sweep covers (82,82), about 45.3 px out, but not this pixel.
        assertEquals(0, bitmap.getPixel(82, 18))
        assertEquals(Color.GREEN, bitmap.getPixel(75, 50)) // inner ring
        // The centre lies inside both rings and is expected to stay empty.
        assertEquals(0, bitmap.getPixel(50, 50))
        // Setting the first ring's angle to 360 and rendering again fills the quarter that was
        // blank.
        view.rings()[0].angle(360f)
        bitmap = view.render()
        assertEquals(Color.RED, bitmap.getPixel(82, 18))
    }

    @Test
    fun dragViewReportsDrag() {
        val view = DragView(ctx, attrs())
        val calls = mutableListOf<String>()
        // Each callback is recorded as text, so order and dx, dy are compared in one assertion.
        view.setDragListener(object : RollerView.IDragListener {
            override fun onDragMove(dx: Float, dy: Float) { calls.add("move $dx $dy") }
            override fun onDragStart() { calls.add("start") }
            override fun onDragStop() { calls.add("stop") }
        })
        view.touch(MotionEvent.ACTION_DOWN, 10f)
        view.touch(MotionEvent.ACTION_MOVE, 40f, 20f)
        view.touch(MotionEvent.ACTION_UP, 40f, 20f)
        // Down at (10,10) and a move to (40,20) give dx 30 and dy 10, reported between start and
        // stop.
        assertEquals(listOf("start", "move 30.0 10.0", "stop"), calls)
        // With isActive answering false, the down is expected not to be consumed, so
        // dispatchTouchEvent returns false.
        view.isActive = { false }
        assertFalse(view.touch(MotionEvent.ACTION_DOWN, 10f))
    }

    @Test
    fun dragViewStopsOnCancelAndStartsTheNextDrag() {
        val view = DragView(ctx, attrs())
        val calls = mutableListOf<String>()
        view.setDragListener(object : RollerView.ADragListener() {
            override fun onDragMove(dx: Float, dy: Float) {}
            override fun onDragStart() { calls.add("start") }
            override fun onDragStop() { calls.add("stop") }
        })
        view.touch(MotionEvent.ACTION_DOWN, 10f)
        view.touch(MotionEvent.ACTION_MOVE, 40f)
        view.touch(MotionEvent.ACTION_CANCEL, 40f)
        view.touch(MotionEvent.ACTION_DOWN, 10f)
        view.touch(MotionEvent.ACTION_MOVE, 40f)
        // CANCEL is expected to end a drag as UP does, and the next DOWN and MOVE begin a new one:
        // one start per drag, not per move.
        assertEquals(listOf("start", "stop", "start"), calls)
    }

    @Test
    fun maskedEditTextUnmasksAnEscapedLiteral() {
        // In Kotlin "\\+7 ***" is the text \+7 ***. The backslash makes the plus a literal, and
        // each * is a slot for a typed character.
        val view = MaskedEditText(ctx).apply { mask = "\\+7 ***"; replacement = "*" }
        view.setText("123")
        assertEquals("+7 123", view.text.toString())
        // Only the typed characters come back; the literal "+7 ", escaped plus included, is
        // dropped.
        assertEquals("123", view.unmaskedText)
    }

    @Test
    fun rollerViewHidesAndIsDraggedBackOpen() {
        // The 200x100 window layout makes 200 the distance it slides right when hidden.
        val view = RollerView(ctx, attrs(R.attr.rv_slide_direction to "RIGHT", R.attr.rv_use_alpha to "true"))
            .attach(200, 100)
        val percents = mutableListOf<Float>()
        view.add(object : RollerView.IShowPercentListener { override fun onChange(value: Float) { percents.add(value) } })
        view.setVisible(false, true)
        // Hidden to the right means shifted by its full width and, with rv_use_alpha, fully
        // transparent.
        assertEquals(200f, view.translationX)
        assertEquals(0f, view.alpha)
        assertFalse(view.isVisible())

        // The handle is in no window; it only forwards its drags to the roller through
        // addDragView.
        val handle = DragView(ctx)
        view.addDragView(handle)
        handle.touch(MotionEvent.ACTION_DOWN, 300f)
        // A move of -150 px takes translation from 200 to 50, so 150 of 200 px show: 0.75. The 0
        // before it is expected from the earlier hide.
        handle.touch(MotionEvent.ACTION_MOVE, 150f)
        assertEquals(50f, view.translationX)
        assertEquals(listOf(0f, 0.75f), percents)
        handle.touch(MotionEvent.ACTION_UP, 150f)
        // After release the panel is expected to finish opening by itself within the second of
        // looper time.
        idle()
        assertTrue(view.isVisible())
        assertEquals(1f, view.alpha)
    }

    @Test
    fun slimeViewSnapsToNearestSideAfterDrag() {
        val parent = FrameLayout(ctx)
        // A 100x100 HORIZONTAL view in a 400x400 parent; its side is expected to resolve to LEFT
        // from where it sits, and corners()[2] to carry the 10px active radius.
        val view = SlimeView(ctx, attrs(R.attr.slime_type to "HORIZONTAL", R.attr.slime_duration to "100",
            R.attr.bg_shape_active_corners to "10px"))
        parent.addView(view, FrameLayout.LayoutParams(100, 100))
        parent.attach(400, 400)
        assertEquals(SlimeView.SlimeType.LEFT, view.slimeType())
        assertEquals(10f, view.corners()[2])

        // Moving from x 50 to 300 shifts it 250 px; on release it should settle on the nearer
        // side, the right, at 400 - 100 = 300.
        view.touch(MotionEvent.ACTION_DOWN, 50f)
        view.touch(MotionEvent.ACTION_MOVE, 300f)
        assertEquals(250f, view.translationX)
        view.touch(MotionEvent.ACTION_UP, 300f)
        idle()
        assertEquals(SlimeView.SlimeType.RIGHT, view.slimeType())
        assertEquals(300f, view.translationX)
    }

    @Test
    fun slimeViewSnapsToNearestSideInAnOffsetParent() {
        val parent = FrameLayout(ctx)
        val view = SlimeView(ctx, attrs(R.attr.slime_type to "HORIZONTAL", R.attr.slime_duration to "100"))
        parent.addView(view, FrameLayout.LayoutParams(100, 100))
        // The parent sits 300 px into a 700 px root; the same drag must end at the same
        // translation, so the side is judged within the parent.
        FrameLayout(ctx).apply { addView(parent, FrameLayout.LayoutParams(400, 400).apply { leftMargin = 300 }) }
            .attach(700, 400)
        view.touch(MotionEvent.ACTION_DOWN, 50f)
        view.touch(MotionEvent.ACTION_MOVE, 300f)
        view.touch(MotionEvent.ACTION_UP, 300f)
        idle()
        assertEquals(SlimeView.SlimeType.RIGHT, view.slimeType())
        assertEquals(300f, view.translationX)
    }

    @Test
    fun tagViewShowsTitleAndCheckedState() {
        val view = TagView(ctx, attrs(R.attr.title to "Спорт", R.attr.isChecked to "true",
            R.attr.uncheckedTextColor to "#000000", R.attr.checkedTextColor to "#ff0000", R.attr.textSize to "20px"))
        // childViews comes from RollerView's companion, reached through with(RollerView); labels
        // keep the order it returns.
        val labels = with(RollerView) { view.childViews(TextView::class.java) }
        assertEquals("Спорт", view.title)
        assertTrue(view.isChecked)
        // The second label is expected to carry checkedTextColor, and the first the 20px size.
        assertEquals(Color.RED, labels[1].currentTextColor)
        assertEquals(20f, labels[0].textSize)

        val tag = TagView.Tag("Музыка")
        // bind copies the tag's title and unchecked state into the view; the later isChecked write
        // is expected to reach the same Tag object.
        view.bind(tag)
        assertEquals("Музыка", labels[0].text.toString())
        assertFalse(view.isChecked)
        view.isChecked = true
        assertTrue(tag.isChecked)
    }

    @Test
    fun wideViewWidensMeasuredWidth() {
        // scaleFactor 1.5 widens the exact 400 px spec to 600, while the height stays 100.
        val view = WideView(ctx, attrs(R.attr.scaleFactor to "1.5")).layoutAt(400, 100)
        assertEquals(600, view.measuredWidth)
        assertEquals(100, view.measuredHeight)
    }
}
