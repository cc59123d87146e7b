package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows one of its children, the one at showViewIndex (0 at first); the others are GONE.
 */
class ViewSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var showViewIndex: Int = 0
        set(value) {
            field = value
            update()
        }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        update()
    }

    private fun update() {
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == showViewIndex) View.VISIBLE else View.GONE
    }
}
