package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/**
 * Shows one of its children, the one at showViewIndex (attribute vsv_show_view_index, 0 at first);
 * the others are GONE. Not a FrameLayout: EvaluationStartView finds its star frames by that type.
 */
class ViewSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var showViewIndex: Int = 0
        set(value) {
            field = value
            update()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ViewSwitcherView, defStyleAttr, 0).apply {
            try {
                showViewIndex = getInt(R.styleable.ViewSwitcherView_vsv_show_view_index, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        update()
    }

    private fun update() {
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == showViewIndex) View.VISIBLE else View.GONE
    }
}
