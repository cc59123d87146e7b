package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A transparent view laid over another one (the forward view, e.g. a list under a header) that
 * hands it the touches it gets, moved by yFix pixels down, so the view under it scrolls.
 */
class ForwardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var forwardView: View? = null
    private var yFix = 0

    fun setForwardView(view: View?) {
        forwardView = view
    }

    fun setYFix(y: Int) {
        yFix = y
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val target = forwardView ?: return super.onTouchEvent(event)
        val forwarded = MotionEvent.obtain(event)
        forwarded.offsetLocation(0f, yFix.toFloat())
        val handled = target.dispatchTouchEvent(forwarded)
        forwarded.recycle()
        return handled
    }
}
