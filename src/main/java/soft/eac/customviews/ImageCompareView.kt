/*
 * Compares two images by stacking two full-size clipping frames and moving a vertical split
 * between them by touch. Each frame clips its children at width * bound, so image1 and view1 show
 * left of the split and image2 and view2 right of it. Setting bound invalidates both frames and
 * this view, so the clips and the line are redrawn together. While the splitter is visible, this
 * view takes every gesture and each move sets bound from the touch x.
 */
package soft.eac.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Two pictures, "before" (image1) and "after" (image2), over each other: image1 shows left of the
 * bound (a fraction of the width, 0.5 at first), image2 right of it. Dragging moves the bound; a
 * line marks it while visibleSplitter is on. view1/view2 are overlays over each half (labels).
 */
class ImageCompareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val image1 = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val image2 = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    /**
     * container1 is added after container2 in init, so it draws on top, and its clip leaves
     * container2 visible to the right of the split.
     */
    private val container1 = ClipFrame(context, true).apply { addView(image1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private val container2 = ClipFrame(context, false).apply { addView(image2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var view1: View? = null
        /**
         * The JvmName keeps the Java setter apart from setView1 below, which returns this for
         * chaining. The old overlay is removed first, so an overlay set here replaces the previous
         * one instead of stacking on it.
         */
        @JvmName("replaceView1") set(value) {
            field?.let { container1.removeView(it) }
            field = value
            value?.let { container1.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }

    var view2: View? = null
        @JvmName("replaceView2") set(value) {
            field?.let { container2.removeView(it) }
            field = value
            value?.let { container2.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }

    var bound: Float = 0.5f
        set(value) {
            // Out-of-range values are clamped; e.g. a drag to x = -20 gives bound 0, so image2
            // fills the whole view.
            field = value.coerceIn(0f, 1f)
            container1.invalidate()
            container2.invalidate()
            invalidate()
        }

    var visibleSplitter: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    private val splitter = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // The line is 2 dp wide, converted to pixels by the screen density.
        strokeWidth = 2 * resources.displayMetrics.density
    }

    init {
        addView(container2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(container1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
    }

    fun setView1(view: View): ImageCompareView = apply { view1 = view }

    fun setView2(view: View): ImageCompareView = apply { view2 = view }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (visibleSplitter) {
            // This is the same x that ClipFrame computes, so the line sits on the border between
            // the two images.
            val x = width * bound
            canvas.drawLine(x, 0f, x, height.toFloat(), splitter)
        }
    }

    /**
     * While the splitter shows, every gesture is taken from the children, so the overlays get no
     * touches. When it is hidden, touches pass through to them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = visibleSplitter

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A zero width would leave x / width without meaning, so the event falls back to the
        // default handling.
        if (!visibleSplitter || width == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            // Asks ancestors, such as a scrolling list, not to take over the drag until it ends.
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            // E.g. width 400 and x 100 give bound 0.25.
            MotionEvent.ACTION_MOVE -> bound = event.x / width
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    /** Draws only its part of the picture: left of the bound for the first, right of it for the second. */
    private inner class ClipFrame(context: Context, private val isFirst: Boolean) : FrameLayout(context) {
        /**
         * Clipping around super.dispatchDraw makes the image and the overlay alike draw only on
         * this frame's side. save and restore keep the clip from reaching later drawing.
         */
        override fun dispatchDraw(canvas: Canvas) {
            val x = width * bound
            canvas.save()
            if (isFirst) canvas.clipRect(0f, 0f, x, height.toFloat())
            else canvas.clipRect(x, 0f, width.toFloat(), height.toFloat())
            super.dispatchDraw(canvas)
            canvas.restore()
        }
    }
}
