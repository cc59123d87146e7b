/*
 * Inflates a trim layout with two drag handles and forwards their horizontal drag deltas to one
 * shift listener. The left handle reports through onShiftStart and the right handle through
 * onShiftEnd. The vertical delta is dropped, and drags do nothing while no listener is set.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import soft.eac.videoeditor.R

class TrimSelectorView(context: Context) : FrameLayout(context) {

    interface IShiftListener {
        fun onShiftStart(view: TrimSelectorView, delta: Float)
        fun onShiftEnd(view: TrimSelectorView, delta: Float)
    }

    private var onShiftListener: IShiftListener? = null

    /**
     * Resolved on first use in init, after the layout has been added, so the lookup can find the
     * inflated handle.
     */
    private val leftDrag by lazy { findViewById<DragView>(R.id.flLeftDrag) }
    private val rightDrag by lazy { findViewById<DragView>(R.id.flRightDrag) }

    init {
        background = ColorDrawable(Color.TRANSPARENT)
        // The layout is inflated without a parent and then added, so its root becomes a child of
        // this view.
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_trim_selector, null, false)
        addView(contentView)
        leftDrag.setDragListener(object : DragView.ADragListener() {
            override fun onDragMove(dx: Float, dy: Float) {
                super.onDragMove(dx, dy)
                onShiftListener?.onShiftStart(this@TrimSelectorView, dx)
            }
        })
        rightDrag.setDragListener(object : DragView.ADragListener() {
            override fun onDragMove(dx: Float, dy: Float) {
                super.onDragMove(dx, dy)
                onShiftListener?.onShiftEnd(this@TrimSelectorView, dx)
            }
        })
    }

    /**
     * Replaces any earlier listener and returns this view so calls can be chained.
     */
    fun setOnShiftListener(l: IShiftListener) : TrimSelectorView {
        onShiftListener = l
        return this
    }
}
