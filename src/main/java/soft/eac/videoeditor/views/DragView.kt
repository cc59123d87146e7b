/*
 * Turns touches on this frame into drag callbacks: the first move after a release starts a drag,
 * each move reports the change in raw screen position since the previous event, and up or cancel
 * ends it. One listener is held at a time, and ADragListener gives empty defaults so callers
 * override only what they need.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

open class DragView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
  private var dragListener: IDragListener? = null

  /**
   * Protected so subclasses can attach it elsewhere; its fields keep drag state between events.
   */
  protected val touchListener: OnTouchListener = object : OnTouchListener {
    var isDragActivated = false
    var lastX: Float = 0f
    var lastY: Float = 0f

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      if (event == null) return false
      // Raw coordinates are screen-based, so deltas are not affected when the view moves under the
      // finger.
      val newX = event.rawX
      val newY = event.rawY
      // ACTION_DOWN has no branch, but lastX and lastY are still updated below, so the first
      // move's delta is measured from the touch-down point.
      when (event.actionMasked) {
        MotionEvent.ACTION_MOVE -> {
          if (!isDragActivated) {
            isDragActivated = true
            dragListener?.onDragStart()
          }
          dragListener?.onDragMove(newX - lastX, newY - lastY)
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          // onDragStop is called even when no move happened, such as on a plain tap.
          isDragActivated = false
          dragListener?.onDragStop()
        }
      }
      lastX = newX
      lastY = newY
      // Returning true consumes every event, including ACTION_DOWN, which Android requires for the
      // later move and up events to reach this listener.
      return true
    }
  }

  init {
    setOnTouchListener(touchListener)
  }

  /**
   * Replaces any earlier listener.
   */
  fun setDragListener(l: IDragListener) {
    this.dragListener = l
  }

  interface IDragListener {
    fun onDragStart()
    fun onDragStop()
    fun onDragMove(dx: Float, dy: Float)
  }

  abstract class ADragListener : IDragListener {
    override fun onDragStart() {}
    override fun onDragStop() {}
    override fun onDragMove(dx: Float, dy: Float) {}
  }
}
