package soft.eac.appmvptemplate.views.photo

import android.view.MotionEvent

/**
 * Touch helpers of the photo view's gesture detector.
 */
object Util {
    /** The index of the pointer a POINTER_DOWN/POINTER_UP action is about. */
    @JvmStatic
    fun getPointerIndex(action: Int): Int =
        (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
}
