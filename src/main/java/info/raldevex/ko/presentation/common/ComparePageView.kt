package info.raldevex.ko.presentation.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import info.raldevex.ko.R

/**
 * A page over one half of an ImageCompareView: its label tells the "before" image (onFirst) from
 * the "after" one (onSecond); hide() leaves the image without a label.
 */
class ComparePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val label = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(0x99000000.toInt())
        val padding = (6 * resources.displayMetrics.density).toInt()
        setPadding(padding * 2, padding, padding * 2, padding)
        visibility = View.GONE
    }

    init {
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.BOTTOM))
    }

    fun onFirst() = show(R.string.compare_before, Gravity.START or Gravity.BOTTOM)

    fun onSecond() = show(R.string.compare_after, Gravity.END or Gravity.BOTTOM)

    fun hide() {
        label.visibility = View.GONE
    }

    private fun show(text: Int, gravity: Int) {
        label.setText(text)
        (label.layoutParams as LayoutParams).gravity = gravity
        label.requestLayout()
        label.visibility = View.VISIBLE
    }
}
