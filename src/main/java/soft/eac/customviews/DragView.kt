/*
 * Turns touch gestures on this frame into calls on a RollerView.IDragListener. The first move of a
 * gesture fires onDragStart, every move reports the screen-space change since the previous event,
 * and up or cancel fires onDragStop.
 */
package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * Base class for draggable views of RollerView, implementing the IDragView interface.
 *
 * @see RollerView
 */
open class DragView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr),
    RollerView.IDragView {
    private var listener: RollerView.IDragListener? = null
    /**
     * Checked on every touch; while it returns false, onTouch returns false, so the event is not
     * consumed and no drag state changes.
     */
    var isActive: () -> Boolean = { true }

    override fun setDragListener(listener: RollerView.IDragListener) {
        this.listener = listener
    }

    protected val touchListener = object : View.OnTouchListener {
        var lastX = 0f
        var lastY = 0f
        var isDragActivated = false

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event == null) return false
            if (!isActive()) return false

            val x = event.rawX
            val y = event.rawY

            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    if (!isDragActivated) {
                        isDragActivated = true
                        listener?.onDragStart()
                    }

                    listener?.onDragMove(x - lastX, y - lastY)
                }
                // Stop is reported even when no move came first, so a plain tap gives onDragStop
                // without onDragStart.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isDragActivated = false
                    listener?.onDragStop()
                }
            }

            // Saved after every event, including down, so the first move's change is measured from
            // the touch-down point.
            lastX = x
            lastY = y

            return true
        }
    }

    init {
        setOnTouchListener(touchListener)
    }
}
