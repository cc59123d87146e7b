/*
 * Keeps a scale pair, a shift pair and a copy of a CalcMatrix's matrix, and each setter triggers a
 * redraw. An offscreen bitmap and its canvas are recreated at the view's size whenever the size
 * changes.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.FrameLayout

class VisualCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reading this before the first size change throws, because the property is lateinit.
     */
    private lateinit var extraBitmap: Bitmap
    private var extraCanvas: Canvas? = null

    private var shiftX = 0f
    private var shiftY = 0f

    private var scaleX = 1f
    private var scaleY = 1f

    private var matrix = Matrix()

    init {
        // A FrameLayout normally skips its own drawing, and this enables onDraw so invalidate
        // leads to a redraw.
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        extraBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        extraCanvas = Canvas(extraBitmap)
    }

    fun scale() = PointF(scaleX, scaleY)

    fun scale(scale: PointF) {
        scaleX = scale.x
        scaleY = scale.y
        invalidate()
    }

    fun shift() = PointF(shiftX, shiftY)

    fun shift(shift: PointF) {
        shiftX = shift.x
        shiftY = shift.y
        invalidate()
    }

    fun setCalcMatrix(calcMatrix: CropHandlerView.CalcMatrix) {
        // Matrix.set copies the values, so later edits to calcMatrix.matrix do not reach this
        // view.
        matrix.set(calcMatrix.matrix)
        invalidate()
    }
}
