package soft.eac.appmvptemplate.views.photo

/**
 * Gestures CustomGestureDetector reports: a drag by (dx, dy), a fling, a pinch by scaleFactor around a focus.
 */
interface OnGestureListener {
    fun onDrag(dx: Float, dy: Float)
    fun onFling(startX: Float, startY: Float, velocityX: Float, velocityY: Float)
    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float)
}
