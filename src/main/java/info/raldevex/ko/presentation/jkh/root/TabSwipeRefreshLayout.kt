/*
 * Pull-to-refresh layout that stops intercepting a gesture once it turns mainly horizontal, so the
 * child views receive it.
 */
package info.raldevex.ko.presentation.jkh.root

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

class TabSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when(ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The start point is recorded on each touch-down and is the reference for every
                // later move in the gesture.
                startX = ev.x
                startY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Horizontal swipes are left to the child views (tabs)
                val isHor = abs(ev.x - startX) > abs(ev.y - startY)
                if (isHor) return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
