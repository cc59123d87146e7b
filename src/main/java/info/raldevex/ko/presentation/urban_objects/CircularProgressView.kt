/*
 * Draws a circular progress ring. setProgress clamps the value to 0..100 and requests a redraw,
 * then onDraw paints a full track circle and an arc proportional to the stored value.
 */
package info.raldevex.ko.presentation.urban_objects

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring showing a percentage (0..100) of an urban object's progress: a grey track and a coloured arc
 * from the top, clockwise.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0

    /**
     * The stroke width is 4 dp converted to pixels, for example 12 px on a density-3 screen.
     */
    private val stroke = 4f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.parseColor("#E0E0E0")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#4CAF50")
    }
    private val oval = RectF()

    fun setProgress(value: Int) {
        progress = value.coerceIn(0, 100)
        invalidate()
    }

    fun getProgress() = progress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval is inset by half the stroke so that the stroke, which is centred on the path,
        // stays inside the view bounds.
        val half = stroke / 2
        oval.set(half, half, width - half, height - half)
        canvas.drawOval(oval, trackPaint)
        // A start angle of -90 is twelve o'clock, and the sweep scales progress to degrees, so 25
        // gives 90 degrees.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
