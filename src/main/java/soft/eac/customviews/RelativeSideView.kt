/*
 * Forces the frame's height to a fixed ratio of its width by rewriting the height spec as EXACTLY
 * before FrameLayout measures. setPercent stores the ratio and asks for a new measure.
 */
package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose height follows its width: height = width * percent (1 by default, a square).
 */
class RelativeSideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var percent: Float = 1f
        private set

    fun setPercent(percent: Float) {
        this.percent = percent
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // E.g. width 300 and percent 0.5 give 150; the given height spec is ignored.
        val height = (width * percent).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
