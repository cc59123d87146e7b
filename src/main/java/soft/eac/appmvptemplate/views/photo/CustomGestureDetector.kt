/*
 * Turns a stream of MotionEvents into scale, drag and fling callbacks on OnGestureListener. Each
 * event goes first to a ScaleGestureDetector, which reports pinches through onScale with a factor
 * and focus point. The event then goes to processTouchEvent, which follows one active pointer,
 * reports movement beyond touch slop as drag deltas and measures release speed with a
 * VelocityTracker to decide on a fling. Pointer id and index, last touch position, the dragging
 * flag and the tracker are kept between events. The tracker is obtained on ACTION_DOWN and
 * recycled on UP or CANCEL, so each gesture must start with ACTION_DOWN.
 */
package soft.eac.appmvptemplate.views.photo

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

/**
 * <p>自定义手势检测</p>
 */
class CustomGestureDetector(
    context: Context,
    private val listener: OnGestureListener
) {
    private val cfg = ViewConfiguration.get(context)
    /**
     * Both thresholds are scaled by the device's display density.
     */
    private val minimumVelocity = cfg.scaledMinimumFlingVelocity
    private val touchSlop = cfg.scaledTouchSlop

    private val detector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
                val scaleFactor = scaleGestureDetector.scaleFactor

                // Returning false keeps the detector from resetting its previous span, so the bad
                // factor is skipped rather than reported.
                if (scaleFactor.isNaN() || scaleFactor.isInfinite()) {
                    return false
                }

                // A zero factor is still reported. A negative factor is dropped silently, but the
                // event still counts as handled.
                if (scaleFactor >= 0) {
                    listener.onScale(
                        scaleFactor,
                        scaleGestureDetector.focusX,
                        scaleGestureDetector.focusY
                    )
                }
                return true
            }

            // Returning true is what lets the detector go on to deliver onScale for this gesture.
            override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector) = true

            override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {}
        })

    private var velocityTracker: VelocityTracker? = null
    var isDragging = false
        private set

    private var activePointerId = INVALID_POINTER_ID
    /**
     * Recomputed from activePointerId at the end of every event; it can be -1 when that id is
     * absent from the event.
     */
    private var activePointerIndex = 0

    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * An invalid index such as -1 throws, and the code then falls back to the first pointer's
     * coordinate.
     */
    private fun getActiveX(ev: MotionEvent) = try {
        ev.getX(activePointerIndex)
    } catch (e: Exception) {
        ev.x
    }

    private fun getActiveY(ev: MotionEvent) = try {
        ev.getY(activePointerIndex)
    } catch (e: Exception) {
        ev.y
    }

    val isScaling get() = detector.isInProgress

    /**
     * Pointer lookups with a stale index can throw IllegalArgumentException; the event is then
     * reported as consumed.
     */
    fun onTouchEvent(event: MotionEvent) = try {
        detector.onTouchEvent(event)
        processTouchEvent(event)
    } catch (e: IllegalArgumentException) {
        true
    }

    private fun processTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(0)

                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(ev)

                lastTouchX = getActiveX(ev)
                lastTouchY = getActiveY(ev)
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val x = getActiveX(ev)
                val y = getActiveY(ev)
                // The deltas are measured from the last reported drag position. Until a drag
                // starts, that is still the down point, so the slop is measured from where the
                // finger went down.
                val dx = x - lastTouchX
                val dy = y - lastTouchY

                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = sqrt((dx * dx + dy * dy).toDouble()) >= touchSlop
                }

                if (isDragging) {
                    listener.onDrag(dx, dy)
                    lastTouchX = x
                    lastTouchY = y

                    // Only movements made while dragging feed the velocity estimate.
                    velocityTracker?.addMovement(ev)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                activePointerId = INVALID_POINTER_ID
                // Recycle Velocity Tracker
                velocityTracker?.let {
                    velocityTracker = null
                    it.recycle()
                }
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = INVALID_POINTER_ID
                // A tap without a drag never produces a fling.
                if (isDragging && velocityTracker != null) {
                    lastTouchX = getActiveX(ev)
                    lastTouchY = getActiveY(ev)

                    // Compute velocity in pixels per second
                    velocityTracker!!.addMovement(ev)
                    // Units of 1000 give velocity in pixels per second.
                    velocityTracker!!.computeCurrentVelocity(1000)

                    val vX = velocityTracker!!.xVelocity
                    val vY = velocityTracker!!.yVelocity

                    // If the velocity reaches minVelocity, perform a fling
                    if (max(abs(vX), abs(vY)) >= minimumVelocity) {
                        listener.onFling(
                            lastTouchX, lastTouchY, -vX,
                            -vY
                        )
                    }
                }
                // Recycle Velocity Tracker
                velocityTracker?.let {
                    velocityTracker = null
                    it.recycle()
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The index of the pointer that is leaving, as computed by Util.getPointerIndex.
                val pointerIndex = Util.getPointerIndex(ev.action)
                val pointerId = ev.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    // If pointer 0 lifts, pointer 1 takes over, otherwise pointer 0 does.
                    // Resetting the last position keeps the next move from producing a jump.
                    activePointerId = ev.getPointerId(newPointerIndex)
                    lastTouchX = ev.getX(newPointerIndex)
                    lastTouchY = ev.getY(newPointerIndex)
                }
            }
        }

        // With no active pointer, the index of pointer id 0 is looked up instead.
        activePointerIndex = ev.findPointerIndex(
            if (activePointerId != INVALID_POINTER_ID)
                activePointerId
            else
                0
        )

        // Every event is reported as consumed, whatever the action.
        return true
    }

    companion object {
        private const val INVALID_POINTER_ID = MotionEvent.INVALID_POINTER_ID
    }

}
