/*
 * Draws its picture through three matrices. baseMatrix fits the drawable into the view, centered.
 * suppMatrix holds the user's zoom and pan. drawMatrix is the product of the two and is set as the
 * image matrix. Every touch goes to a tap detector, whose confirmed single tap calls performClick,
 * and to CustomGestureDetector, which reports drags and pinches back to this view as its listener.
 * A new drawable resets the zoom; a size change refits the base but keeps the zoom.
 */
package soft.eac.appmvptemplate.views

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import soft.eac.appmvptemplate.views.photo.CustomGestureDetector
import soft.eac.appmvptemplate.views.photo.OnGestureListener

/**
 * An image view that fits its picture and lets the user zoom it (1x..4x) with a pinch and move it
 * with a drag; a tap is a click.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle), OnGestureListener {

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val gestures = CustomGestureDetector(context, this)
    private val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent) = performClick()
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    /**
     * The zoom of the user's matrix alone, read from its x scale; 1 means fitted with no zoom.
     */
    val scale: Float
        get() = FloatArray(9).also { suppMatrix.getValues(it) }[Matrix.MSCALE_X]

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // The super constructor sets an XML image source before the matrices exist;
        // onSizeChanged fits it later.
        @Suppress("SENSELESS_COMPARISON")
        if (suppMatrix == null) return
        suppMatrix.reset()
        updateBase()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBase()
    }

    private fun updateBase() {
        val d = drawable ?: return
        // There is nothing to fit before layout, or for drawables without an intrinsic size.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        apply()
    }

    private fun apply() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        imageMatrix = drawMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While zoomed in, parents may not intercept the touch stream, so a drag pans the picture
        // instead of moving the parent.
        parent?.requestDisallowInterceptTouchEvent(scale > 1f)
        taps.onTouchEvent(event)
        gestures.onTouchEvent(event)
        // Returning true keeps the rest of each gesture coming to this view.
        return true
    }

    override fun onDrag(dx: Float, dy: Float) {
        // Panning works only while zoomed in.
        if (scale <= 1f) return
        suppMatrix.postTranslate(dx, dy)
        apply()
    }

    override fun onFling(startX: Float, startY: Float, velocityX: Float, velocityY: Float) {}

    override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        // Clamps the result to 1x..4x and scales by the ratio still allowed. For example, at 3.5x
        // a factor of 1.5 aims at 5.25, which is clamped to 4, so the matrix scales by 4/3.5,
        // about 1.14.
        val target = (scale * scaleFactor).coerceIn(1f, 4f)
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY)
        // Back at 1x, any leftover pan is dropped, so the picture sits exactly as fitted.
        if (target == 1f) suppMatrix.reset()
        apply()
    }
}
