/*
 * Wraps a crop overlay laid over this frame and turns each confirmed crop window into a CutTarget
 * appended to a history list, so repeated crops can be folded into one result. onSizeChanged sizes
 * the overlay and resets the window, and setCropRatio and setCropWindow shape it. cut reads the
 * window, fits a new target size into the parent and the given maximums, records it and calls
 * onCutChanged. finalCrop maps the first and last history entries to a rectangle in video pixels,
 * and calcMatrix turns the last entry into a scale-and-translate Matrix.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.theartofdev.edmodo.cropper.CropImageOptions
import soft.eac.videoeditor.databinding.ViewCropHandlerBinding

class CropHandlerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val binding = ViewCropHandlerBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )
  private val cropOptions = CropImageOptions()
  /**
   * Cut history: the first entry is a baseline holding the view size at the first cut, with no
   * scale or shift; each later entry is one cut whose prev is the entry that was last before it,
   * so the first real cut has prev null.
   */
  private val historyCut = mutableListOf<CutTarget>()
  /**
   * Called with the new entry after each cut, and with the baseline entry on resetCropWindow.
   */
  var onCutChanged: ((CropHandlerView, CutTarget) -> Unit)? = null

  var isActive: Boolean = false
    set(value) {
      field = value
      binding.cropOverlay.visibility = if (value) View.VISIBLE else View.GONE
    }

  val isFixAspectRatio get() = binding.cropOverlay.isFixAspectRatio
  private val aspectRatioX: Int get() = binding.cropOverlay.aspectRatioX
  private val aspectRatioY: Int get() = binding.cropOverlay.aspectRatioY
  /**
   * Divides as Float, so a 3:4 ratio gives 0.75 rather than integer 0.
   */
  private val aspectRatio: Float get() = aspectRatioX / aspectRatioY.toFloat()

  init {
    binding.cropOverlay.setInitialAttributeValues(cropOptions)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Corner points of this view's bounds in clockwise order, taken from its position in the
    // parent (left, top) rather than from 0,0.
    val rect = floatArrayOf(
      left.toFloat(),
      top.toFloat(),
      right.toFloat(),
      top.toFloat(),
      right.toFloat(),
      bottom.toFloat(),
      left.toFloat(),
      bottom.toFloat()
    )
    binding.cropOverlay.setBounds(rect, w, h)
    binding.cropOverlay.setCropWindowLimits(w, h, 1f, 1f)
    // Any size change replaces the current window with the full bounds.
    initCropWindow()
  }

  fun clearHistory() {
    historyCut.clear()
  }

  /**
   * Only sets the overlay fields; setCropWindow reads them back through isFixAspectRatio and
   * aspectRatio when shrinking a rect.
   */
  fun setCropRatio(x: Int, y: Int) {
    binding.cropOverlay.isFixedAspectRatio = true
    binding.cropOverlay.aspectRatioX = x
    binding.cropOverlay.aspectRatioY = y
  }

  private fun initCropWindow() {
    setCropWindow(RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()))
  }

  fun setCropWindow(rect: RectF) {
    // Copied so the caller's rect is not changed by inset.
    val cropRect = RectF(rect)
    if (isFixAspectRatio) {
      // Shrink the rect symmetrically so that it matches the fixed aspect ratio
      val width = cropRect.width()
      val height = cropRect.height()
      val ratio = aspectRatio
      var dX = 0f
      var dY = 0f

      // Example for a 1000x500 rect at 1:1: dY = (500 - 1000) * 0.5 = -250 is negative, so the
      // check below uses dX = (1000 - 500) * 0.5 = 250 instead, leaving a centred 500x500 window.
      if (aspectRatio < 1) {
        dX = (width - height * ratio) * 0.5f
      } else {
        dY = (height - 1 / ratio * width) * 0.5f
      }
      // A negative inset means the rect is already too narrow (or, in the next check, too short)
      // for the ratio, so the other axis is shrunk instead.
      if (dX < 0) {
        dY = (height - 1 / ratio * width) * 0.5f
        dX = 0f
      }
      if (dY < 0) {
        dX = (width - height * ratio) * 0.5f
        dY = 0f
      }
      cropRect.inset(dX, dY)
    }

    binding.cropOverlay.cropWindowRect = cropRect
    binding.cropOverlay.invalidate()
  }

  fun resetCropWindow() {
    // Does nothing when no cut has been made.
    val target = historyCut.firstOrNull() ?: return
    historyCut.clear()
    onCutChanged?.invoke(this, target)
    // post defers the reset until the current message finishes, so the bounds are read after the
    // listener has returned.
    this.post {
      initCropWindow()
    }
  }

  fun cut(maxWidth: Int, maxHeight: Int) {
    val prevCut = historyCut.lastOrNull()
    if (historyCut.isEmpty()) {
      // The baseline is stored only once, with the view size at the time of the first cut.
      historyCut += CutTarget(prevCut, width, height)
    }
    val currentSz = currentSize()
    val cropRect = binding.cropOverlay.cropWindowRect
    // Scale is the window's fraction of the view and shift its top-left corner in view pixels: a
    // 500x250 window at (100, 50) in a 1000x500 view gives scale 0.5, 0.5 and shift 100, 50.
    val scaleX = cropRect.width() / currentSz.width
    val scaleY = cropRect.height() / currentSz.height
    val shiftX = cropRect.left
    val shiftY = cropRect.top
    val parentSz = parentSize()
    val ratio = cropRect.width() / cropRect.height()
    // The target keeps the window's ratio at the parent's width and is then shrunk to fit both
    // maximums: a ratio-2 window in a 1080-wide parent gives 1080x540, maxWidth 720 scales it to
    // 720x360, and maxHeight 300 then gives 600x300.
    var targetWidth = parentSz.width
    var targetHeight = 1 / ratio * targetWidth
    if (targetWidth > maxWidth) {
      val f = maxWidth / targetWidth
      targetWidth *= f
      targetHeight *= f
    }
    if (targetHeight > maxHeight) {
      targetWidth *= (maxHeight / targetHeight)
      targetHeight = maxHeight.toFloat()
    }
    val newTarget = CutTarget(
      prevCut, targetWidth.toInt(), targetHeight.toInt(), scaleX, scaleY, shiftX, shiftY
    )
    historyCut += newTarget
    onCutChanged?.invoke(this, newTarget)
  }

  private fun finalCropRect(
    startCut: CutTarget, endCut: CutTarget, videoWidth: Float, videoHeight: Float
  ): RectF {
    // dX and dY are video pixels per baseline pixel; the end entry's accumulated shift and size
    // are multiplied by them, so a 1920x1080 video over a 960x540 baseline doubles every value.
    val dX = videoWidth / startCut.targetWidth.toFloat()
    val dY = videoHeight / startCut.targetHeight.toFloat()
    val shiftX = dX * endCut.shiftX()
    val shiftY = dY * endCut.shiftY()
    val width = dX * endCut.width()
    val height = dY * endCut.height()
    return RectF(
      shiftX, shiftY, shiftX + width, shiftY + height
    )
  }

  fun finalCrop(videoWidth: Float, videoHeight: Float): FinalCrop {
    // With no cut made, the crop is the whole frame.
    val start = historyCut.firstOrNull() ?: return FinalCrop.default(videoWidth, videoHeight)
    val end = historyCut.lastOrNull() ?: return FinalCrop.default(videoWidth, videoHeight)
    val rect = finalCropRect(start, end, videoWidth, videoHeight)
    return FinalCrop(end, rect)
  }

  fun calcMatrix(): CalcMatrix {
    // A size above one means at least one cut, because the baseline is added together with the
    // first cut.
    return if (historyCut.size > 1) {
      val matrix = Matrix()
      val start = historyCut.first()
      val end = historyCut.last()
      // Inverting the accumulated scale enlarges the cut area: a cumulative 0.5 gives a 2x scale.
      val scaleX = 1 / end.scaleX()
      val scaleY = 1 / end.scaleY()
      val width = scaleX * end.targetWidth
      val height = scaleY * end.targetHeight
      // The shift is negative so the cut's top-left moves towards the origin; postTranslate
      // applies it after the scale.
      val shiftX = -width * end.shiftX() / start.targetWidth
      val shiftY = -height * end.shiftY() / start.targetHeight
      matrix.setScale(scaleX, scaleY)
      matrix.postTranslate(shiftX, shiftY)
      CalcMatrix(PointF(scaleX, scaleY), PointF(shiftX, shiftY), matrix)
    } else {
      // Without a cut the matrix is null, so callers must handle null alongside the unit scale and
      // zero shift.
      CalcMatrix(PointF(1f, 1f), PointF(), null)
    }
  }

  private fun currentSize(view: View = this): SizeF {
    return SizeF(view.width.toFloat(), view.height.toFloat())
  }

  /**
   * Requires a View parent; the cast throws when the view has no parent.
   */
  private fun parentSize() = currentSize(parent as View)

  /**
   * One cut relative to prev: the constructor values are this step's own, and the functions below
   * fold in the prev chain.
   */
  data class CutTarget(
    val prev: CutTarget?,
    val targetWidth: Int,
    val targetHeight: Int,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val shiftX: Float = 0f,
    val shiftY: Float = 0f,
  ) {
    // Cumulative scale is the product along the chain; two cuts of 0.5 give 0.25.
    fun scaleX(): Float = (prev?.scaleX() ?: 1f) * scaleX
    fun scaleY(): Float = (prev?.scaleY() ?: 1f) * scaleY
    fun shiftX(): Float = if (prev != null) {
      // This step's shift is converted by prev.width() / targetWidth before adding prev's shift:
      // prev shift 100, prev width 500 and shift 200 over a 1000 target give 100 + 500 * 200 /
      // 1000 = 200.
      prev.shiftX() + prev.width() * shiftX / targetWidth
    } else {
      shiftX
    }

    fun shiftY(): Float = if (prev != null) {
      prev.shiftY() + prev.height() * shiftY / targetHeight
    } else {
      shiftY
    }

    fun width() = targetWidth * scaleX()
    fun height() = targetHeight * scaleX()
  }

  class FinalCrop(val endCut: CutTarget, val cropRect: RectF) {
    /**
     * roundOut floors left and top and ceils right and bottom, so the integer Rect covers the
     * float one.
     */
    fun cropRect() = Rect().apply { cropRect.roundOut(this) }

    companion object {
      /**
       * Full-frame crop with a baseline entry of the video size, used when no cut exists.
       */
      fun default(videoWidth: Float, videoHeight: Float): FinalCrop {
        return FinalCrop(
          CutTarget(null, videoWidth.toInt(), videoHeight.toInt()),
          RectF(0f, 0f, videoWidth, videoHeight)
        )
      }
    }
  }

  class CalcMatrix(val scale: PointF, val shift: PointF, val matrix: Matrix?)
}
