package info.raldevex.ko.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import soft.eac.customviews.R

/**
 * A frame that shows only its child at showViewIndex (attribute vsv_show_view_index, 0 by
 * default); the other children are gone.
 */
class ViewSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var showViewIndex: Int = 0
        set(value) {
            field = value
            applyIndex()
        }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewSwitcherView, defStyleAttr, 0)
            try {
                showViewIndex = typedArray.getInt(R.styleable.ViewSwitcherView_vsv_show_view_index, 0)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        applyIndex()
    }

    private fun applyIndex() {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (i == showViewIndex) View.VISIBLE else View.GONE
        }
    }
}
