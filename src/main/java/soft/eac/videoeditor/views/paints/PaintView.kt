/*
 * Lets the user draw freehand strokes over a video frame and keeps each stroke as a Line in an
 * undo/redo history. Touches are mapped from view coordinates into bitmap coordinates, using the
 * crop rect or the video size. touchStart begins a path and touchMove extends it with quadratic
 * curves. drawHistory replays the first historyBound lines into an offscreen bitmap, and draw
 * copies that bitmap's cropped or full region onto a canvas. Nothing is rendered until onReady has
 * created the bitmap.
 */
package soft.eac.videoeditor.views.paints

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import soft.eac.videoeditor.views.CropHandlerView

class PaintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stroke being extended by move events; replaced on each ACTION_DOWN.
     */
    private var currentLine: Line? = null
    /**
     * Last mapped touch point, used as the curve control point by touchMove.
     */
    private var currentX: Float = 0f
    private var currentY: Float = 0f

    /**
     * Full video bounds in pixels, set by onReady; source region when there is no crop.
     */
    private var videoRect: Rect? = null
    private var targetRect: RectF? = null

    /**
     * Offscreen layer the size of the video; extraCanvas targets it once onReady runs.
     */
    private var extraBitmap: Bitmap? = null
    private val extraCanvas = Canvas()
    /**
     * Lines with index below historyBound are visible; later ones are undone strokes that
     * historyNext can restore. historyBound stays within 0..history.size.
     */
    private var history: MutableList<Line> = mutableListOf()
    private var historyBound = 0

    private var finalCrop: CropHandlerView.FinalCrop? = null

    var defaultWidth: Float = 30f
    var defaultColor: Int = Color.WHITE

    var isDrawEnable = false
    var isEraserActive = false
    var onLineListener: ((Line) -> Unit)? = null

    init {
        setWillNotDraw(false)
    }

    /**
     * Checks every stored line, including undone ones past historyBound.
     */
    fun hasPaints(): Boolean = history.any { !it.isEraser }

    fun updatePreview() {
        drawHistory()
        invalidate()
    }

    class Line(val paint: Paint, val path: Path, val isEraser: Boolean)

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        targetRect = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        draw(canvas, finalCrop)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets touches pass through while drawing is off.
        if (!isDrawEnable) return false

        val offsetX: Float
        val offsetY: Float
        var maxX = width.toFloat()
        var maxY = height.toFloat()

        // Map view coordinates onto the crop area or the video bitmap
        val cropRect = finalCrop?.cropRect
        // With a crop, touches map into the crop area: left 100, width 400, view width 800, touch
        // x 200 gives 100 + 400*200/800 = 200.
        if (cropRect != null) {
            offsetX = cropRect.left
            offsetY = cropRect.top
            maxX = cropRect.width()
            maxY = cropRect.height()
        } else {
            offsetX = 0f
            offsetY = 0f

            // Without a crop, touches scale to video pixels: video width 1920 and view width 960
            // map touch x 480 to 960.
            videoRect?.let {
                val videoWidth = it.width().toFloat()
                val videoHeight = it.height().toFloat()

                if (videoWidth != maxX) {
                    maxX = videoWidth
                }
                if (videoHeight != maxY) {
                    maxY = videoHeight
                }
            }
        }

        val tempX = offsetX + maxX * event.x / width
        val tempY = offsetY + maxY * event.y / height

        // Other actions, such as ACTION_UP, only update the last point.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStart(tempX, tempY)
            }
            MotionEvent.ACTION_MOVE -> {
                touchMove(tempX, tempY)
            }
        }

        // Stored after touchMove so the next move uses this point as its control point.
        currentX = tempX
        currentY = tempY

        return true
    }

    fun draw(canvas: Canvas, finalCrop: CropHandlerView.FinalCrop?, rect: RectF? = targetRect) {
        // Draws nothing until onReady has created the bitmap.
        extraBitmap ?: return

        val target = rect ?: videoRect?.let { RectF(it) } ?: return

        // Re-rendered on every draw so changes made by touchMove to the current path appear.
        drawHistory()

        if (finalCrop != null) {
            canvas.drawBitmap(extraBitmap!!, finalCrop.cropRect(), target, null)
        } else {
            videoRect?.let {
                canvas.drawBitmap(extraBitmap!!, it, target, null)
            }
        }
    }

    fun onReady(videoSize: Point) {
        videoRect = Rect(0, 0, videoSize.x, videoSize.y)
        // The previous bitmap is recycled before being replaced, and extraCanvas is repointed at
        // the new one.
        extraBitmap?.recycle()
        extraBitmap = Bitmap.createBitmap(videoSize.x, videoSize.y, Bitmap.Config.ARGB_8888)
        extraCanvas.setBitmap(extraBitmap)
    }

    fun historyBack() {
        // Stops at 0; no redraw when there is nothing left to undo.
        historyBound--
        if (historyBound < 0) {
            historyBound = 0
        } else {
            drawHistory()
            invalidate()
        }
    }

    fun historyNext() {
        val size = history.size
        // Stops at history.size; no redraw when there is nothing to redo.
        historyBound++
        if (historyBound > size) {
            historyBound = size
        } else {
            drawHistory()
            invalidate()
        }
    }

    fun setFinalCrop(finalCrop: CropHandlerView.FinalCrop?) {
        this.finalCrop = finalCrop
        invalidate()
    }

    /**
     * Copies the current defaults, so later changes to defaultColor or defaultWidth leave existing
     * lines unchanged. Eraser lines use CLEAR, which wipes pixels in the offscreen bitmap.
     */
    private fun createPaint(): Paint = Paint().apply {
        color = defaultColor
        strokeWidth = defaultWidth

        isAntiAlias = true
        isDither = false
        style = Paint.Style.STROKE

        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND

        if (isEraserActive) {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private fun touchStart(eventX: Float, eventY: Float) {
        val paint = createPaint()
        val path = Path().apply {
            moveTo(eventX, eventY)
            // The one-pixel segment makes a plain tap leave a visible dot.
            lineTo(eventX + 1f, eventY + 1f)
        }

        currentLine = Line(paint, path, isEraserActive).also {
            // Drawing after an undo discards the undone lines, so they can no longer be redone.
            if (historyBound < history.size) {
                history = history.subList(0, historyBound)
                drawHistory()
            }
            history.add(it)
            // Makes the new line visible.
            historyBound = history.size
            if (!isEraserActive) onLineListener?.invoke(it)
        }

        invalidate()
    }

    private fun touchMove(eventX: Float, eventY: Float) {
        // Moves without a preceding ACTION_DOWN are ignored.
        val currentLine = this.currentLine?: return

        // Curving through the previous point to the midpoint smooths the stroke: previous (10,10)
        // and new (20,30) end at (15,20).
        currentLine.path.quadTo(
            currentX,
            currentY,
            (eventX + currentX) / 2,
            (eventY + currentY) / 2
        )

        invalidate()
    }

    private fun drawHistory() = extraCanvas.run {
        // Clears to transparent so undone lines disappear before the replay.
        drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        history.forEachIndexed { i, line ->
            if (i < historyBound) {
                drawPath(line.path, line.paint)
            }
        }
    }
}
