/*
 * A FrameLayout that scales the width it is offered by the scaleFactor XML attribute before
 * measuring normally; the height spec passes through unchanged.
 */
package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val scaleFactor: Float

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WideView)

        try {
            scaleFactor = typedArray.getFloat(R.styleable.WideView_scaleFactor, 0.0f)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A missing, zero or negative factor means 1. For example, an AT_MOST 400 px width with a
        // factor of 1.5 becomes AT_MOST 600 px.
        val factor = if (scaleFactor > 0f) scaleFactor else 1f
        val wMeasureSpec = MeasureSpec.makeMeasureSpec(
            (MeasureSpec.getSize(widthMeasureSpec) * factor).toInt(),
            MeasureSpec.getMode(widthMeasureSpec)
        )

        super.onMeasure(wMeasureSpec, heightMeasureSpec)
    }
}
