package soft.eac.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * CircleCounterView is a view that contains many of countdown rings.
 *
 * Attributes in xml are arrays and have "a b c d" format. This format is used for each ring.
 * Values in every ring are correlates by index with the values in other rings.
 *
 * @see Ring
 * @see R.styleable.CircleCounterView
 */
internal class CircleCounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val rings: MutableList<Ring> = mutableListOf()
    private var tmpCanvas = Canvas() // temporary canvas to do transparent drawing
    private var tmpBitmap: Bitmap? = null // temporary bitmap for temporary canvas

    /**
     * 'Paint' for clear color
     */
    private val clearPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private var rect: RectF? = null // prepared rect for drawing

    /* Code block for parse xml attributes */
    init {
        setWillNotDraw(false)

        // Every ring attribute is a whitespace-separated list, and entry i of each list describes
        // ring i.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleCounterView)
        try {
            val widths = attributes.splitString(R.styleable.CircleCounterView_rings_width)
                .map { BgShapeView.fromMeasure(context, it) }
            val colors = attributes.splitString(R.styleable.CircleCounterView_rings_color)
                .map { input: String -> BgShapeView.parseColor(input) }
            val angles = attributes.splitString(R.styleable.CircleCounterView_rings_angle)
                .map { input: String -> input.toFloat() }
            val startAngles = attributes.splitString(R.styleable.CircleCounterView_rings_start_angle)
                .map { input: String -> input.toFloat() }
            val paddings = attributes.splitString(R.styleable.CircleCounterView_rings_padding)
                .map { BgShapeView.fromMeasure(context, it) }

            // The ring count is the length of the longest attribute list. Shorter lists fall back
            // to white, angle 0, start angle 0 or padding 0 for the missing entries.
            val count = max(colors, paddings, widths, startAngles, angles)
            if (count > 0) {
                for (index in 0 until count) {
                    addRing(Ring(
                        color = colors.getOrNull(index) ?: Color.WHITE,
                        width = widths[index].toFloat(),
                        angle = angles.getOrNull(index) ?: 0f,
                        startAngle = startAngles.getOrNull(index) ?: 0f,
                        padding = paddings.getOrNull(index)?.toFloat() ?: 0f))
                }
            }
        } finally { attributes.recycle() }

        setWillNotDraw(false)
    }

    /**
     * Calculate max size from array of arrays.
     */
    private fun max(vararg lists: List<Any?>): Int {
        var countList = lists.first()
        var maxCount = countList.count()
        for (index in 1..lists.lastIndex) {
            val newCount = lists[index].count()
            if (maxCount < newCount) {
                maxCount = newCount
                countList = lists[index]
            }
        }

        return countList.count()
    }

    /**
     * A missing attribute gives an empty list, and empty tokens are dropped.
     */
    private fun TypedArray.splitString(resourceId: Int): List<String> =
        with(BgShapeView) { (getString(resourceId) ?: "").outSplit() }.filter { it.isNotEmpty() }
    /* End of code block for parse xml attributes */

    /**
     * Get prepared list of rings.
     */
    fun rings(): List<Ring> = rings.toList()

    /**
     * Delete the ring from circle counter.
     *
     * @param ring ring
     */
    fun removeRing(ring: Ring) {
        rings.remove(ring)
        invalidate()
    }

    /**
     * Delete all rings.
     */
    fun removeRings() {
        rings.clear()
        invalidate()
    }

    /**
     * Add the ring to circle counter.
     *
     * @param ring ring
     */
    fun addRing(ring: Ring) {
        // A ring already in the list is ignored, so adding it twice does not draw it twice.
        if (rings.contains(ring)) return

        // Linking the ring to this view lets its setters and animators invalidate this view.
        ring.view = this

        rings.add(ring)
        invalidate()
    }

    /**
     * The rings are drawn into a square as large as the smaller side, e.g. 300x200 gives 200x200.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Get new size of circle view
        val size = Math.min(width, height)
        if (size == 0) return

        rect = RectF(0f, 0f, size.toFloat(), size.toFloat())

        // If size in memory is same, then works with current data
        val bitmap = tmpBitmap
        // The square bitmap is reused while the size stays the same. Otherwise it is recycled and
        // replaced.
        if (bitmap != null && bitmap.width == size) return

        // Processing the case when it is necessary to repaint the canvas
        bitmap?.recycle() // Remove bitmap from memory

        // Create new matrix and transfer canvas to new matrix
        val newBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        tmpCanvas.setBitmap(newBitmap)

        tmpBitmap = newBitmap
    }

    override fun onDraw(canvas: Canvas) {
        // If not prepared rect then nothing to do
        val rect = rect ?: return
        // If not prepared the bitmap then nothing to do
        val bitmap = tmpBitmap ?: return

        // Clear content of the temporary canvas (with the transparency)
        tmpCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Draw the rings to temporary canvas
        rings.forEach { ring -> draw(tmpCanvas, rect, ring) }
        // Draw the temporary canvas to the target canvas
        canvas.drawBitmap(bitmap,
                if (bitmap.width == width) 0f else width / 2f - bitmap.width / 2f,
                if (bitmap.height == height) 0f else height / 2f - bitmap.height / 2f,
                null)
    }

    /**
     * The ring is shaped in two steps: draw a filled pie wedge, then clear a circle inside it.
     * With size 200, padding 10 and width 20, the wedge spans 10..190 and the cleared radius is
     * (200 - 60) / 2 = 70.
     */
    private fun draw(canvas: Canvas, prepared: RectF, ring: Ring) {
        // Use rect for draw and will restore changes
        prepared.inset(ring.padding, ring.padding)
        canvas.drawArc(prepared, ring.startAngle, ring.angle, true, ring.paint)
        prepared.inset(ring.width, ring.width)
        canvas.drawCircle(prepared.centerX(), prepared.centerY(), prepared.width() / 2, clearPaint)
        // The insets are undone so the shared rect is back to the full square for the next ring.
        prepared.inset(-ring.width, -ring.width)
        prepared.inset(-ring.padding, -ring.padding)
    }

    /**
     * Ring is a count-down view.
     *
     * Use in pair with [CircleCounterView].
     * Can change attributes by xml (must be arrays), by value and by animator.
     *
     * @see CircleCounterView
     * @see R.styleable.CircleCounterView
     */
    class Ring (
        /**
         * Color of the ring.
         */
        var color: Int,

        /**
         * Width of the ring.
         */
        val width: Float,

        /**
         * Angle of ring fragment.
         */
        var angle: Float  = 0f,

        /**
         * Start angle of ring fragment.
         */
        var startAngle: Float = 0f,

        /**
         * Padding of each side of the ring.
         */
        val padding: Float = 0f) {
        // Do not use this 'val'!
        /**
         * Paint to drawing the ring.
         */
        internal val paint: Paint = Paint()

        /**
         * The paint is built from the constructor values once. Later colour changes must go
         * through color(...) to reach the paint.
         */
        init {
            paint.color = color
            paint.strokeWidth = width
        }

        private var colorAnimator: ValueAnimator? = null
        private var angleAnimator: ValueAnimator? = null
        private var startAngleAnimator: ValueAnimator? = null

        /**
         * Set color of the ring.
         *
         * @param value new value of color
         */
        fun color(value: Int) {
            this.color = value
            paint.color = value
            view?.invalidate()
        }

        /**
         * Process change value of color of the ring by animator.
         *
         * Note: Can process only one animator at the same time. Next animator cancels the previous one.
         *
         * @param value new value of color
         * @param valueAnimator animator to change color
         */
        fun color(value: Int, valueAnimator: ValueAnimator) {
            // The previous colour animator is cancelled so it stops driving the colour.
            colorAnimator?.apply {
                cancel()
                removeAllListeners()
            }

            // Each channel is interpolated from the colour at call time. For example, red going
            // from 0 to 255 at fraction 0.5 gives 0 + 127.
            val initColor = this.color
            val initAlpha = Color.alpha(initColor)
            val initRed = Color.red(initColor)
            val initGreen = Color.green(initColor)
            val initBlue = Color.blue(initColor)
            val alpha = Color.alpha(value) - initAlpha
            val red = Color.red(value) - initRed
            val green = Color.green(value) - initGreen
            val blue = Color.blue(value) - initBlue

            valueAnimator.setFloatValues(0f, 1f)
            valueAnimator.addUpdateListener { animation: ValueAnimator ->
                val fraction = animation.animatedValue as Float
                color(Color.argb(
                    initAlpha + (alpha * fraction).toInt(),
                    initRed + (red * fraction).toInt(),
                    initGreen + (green * fraction).toInt(),
                    initBlue + (blue * fraction).toInt()
                ))
            }
            colorAnimator = valueAnimator

            valueAnimator.start()
        }

        /**
         * Set angle of ring fragment.
         *
         * @param value new value of angle
         */
        fun angle(value: Float) {
            this.angle = value
            view?.invalidate()
        }

        /**
         * Process change value of angle of the ring by animator.
         *
         * Note: Can process only one animator at the same time. Next animator cancels the previous one.
         *
         * @param value new value of angle
         * @param valueAnimator animator to change angle
         */
        fun angle(value: Float, valueAnimator: ValueAnimator) {
            angleAnimator?.apply {
                cancel()
                removeAllListeners()
            }

            // The animation starts from the current angle, so a new animation continues from
            // wherever the cancelled one stopped.
            valueAnimator.setFloatValues(this.angle, value)
            valueAnimator.addUpdateListener { animation: ValueAnimator -> angle(animation.animatedValue as Float) }
            angleAnimator = valueAnimator

            valueAnimator.start()
        }

        /**
         * Set start angle of ring fragment.
         *
         * @param value new value of startAngle
         */
        fun startAngle(value: Float) {
            this.startAngle = value
            view?.invalidate()
        }

        /**
         * Process change value of start angle of the ring by animator.
         *
         * Note: Can process only one animator at the same time. Next animator cancels the previous one.
         *
         * @param value new value of start angle
         * @param valueAnimator animator to change start angle
         */
        fun startAngle(value: Float, valueAnimator: ValueAnimator) {
            startAngleAnimator?.apply {
                cancel()
                removeAllListeners()
            }

            valueAnimator.setFloatValues(this.startAngle, value)
            valueAnimator.addUpdateListener { animation: ValueAnimator -> startAngle(animation.animatedValue as Float) }
            startAngleAnimator = valueAnimator

            valueAnimator.start()
        }

        // Do not use this 'var'!
        internal var view: CircleCounterView? = null
    }
}
