/*
 * A FrameLayout that holds text stickers and connects each sticker to delete, scale/rotate and
 * drag callbacks when it is added through the TextStickerView overload of addView. A drag adds its
 * deltas to the sticker's translation. A scale-handle gesture compares the current raw pointer
 * position with the previous one, which is kept in lastX/lastY. unselect hides the edit tools of
 * every sticker, clears their focus and closes the soft keyboard.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import kotlin.math.sqrt

class TextStickersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val onDelete : (View) -> Unit = { view -> removeView(view) }
    /**
     * Each event from a sticker's scale handle updates lastX/lastY, including ACTION_DOWN, but
     * only ACTION_MOVE transforms the view, so each move is measured from the previous event.
     */
    private val onScale : (TextStickerView, MotionEvent) -> Unit = { view, ev ->
        val (rawX, rawY) = Pair(ev.rawX, ev.rawY)
        when(ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> move(view, rawX, rawY, lastX, lastY)
        }
        lastX = rawX; lastY = rawY;
    }
    /**
     * Raw screen coordinates of the previous scale event, shared by all stickers.
     */
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Translation accumulates, so drags of 10 and then -4 leave an offset of 6.
     */
    private val onMove = object : TextStickerView.ADragListener() {
        override fun onDragMove(view: TextStickerView, dx: Float, dy: Float) {
            view.translationX += dx
            view.translationY += dy
        }
    }


    /**
     * Callbacks are bound before the view is attached, and only stickers added through this
     * overload receive them.
     */
    fun addView(view: TextStickerView) {
        view.bind(onDelete, onScale, onMove)
        super.addView(view)
    }

    fun unselect() {
        for (i in 0 until childCount) {
            RollerView.childViews(this, TextStickerView::class.java).forEach {
                it.showEditTools(false)
                it.unFocus()
            }
        }
        hideKeyboard(context)
    }

    private fun hideKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    // Scales and rotates the sticker around its center following the pointer movement
    private fun move(view: TextStickerView, x: Float, y: Float, lastX: Float, lastY: Float) {
        (parent as FrameLayout).run {
            // The center is offset by the left/top of both this view and its parent.
            val center = view.center(this@TextStickersView.left + this.left, this@TextStickersView.top + this.top)
            // For example, a pointer moving from 50 px to 60 px away from the center gives a
            // factor of 1.2.
            val scaleCorr = length(center, x, y) / length(center, lastX, lastY)
            view.scaleTextSize(scaleCorr)
            val constAngle = view.constAngleMove(center, this@TextStickersView.left + this.left, this@TextStickersView.top + this.top).toFloat()
            // Rotation is set absolutely from the pointer's angle rather than added to the current
            // rotation.
            view.rotation = view.angle(center, x, y).toFloat() - constAngle
        }
    }

    /**
     * Euclidean distance, so an offset of (3, 4) gives 5.
     */
    private fun length(point: PointF, x: Float, y: Float) : Float {
        val dx = x - point.x
        val dy = y - point.y
        return sqrt(dx * dx + dy * dy)
    }
}
