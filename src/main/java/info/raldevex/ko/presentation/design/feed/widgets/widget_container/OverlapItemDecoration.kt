package info.raldevex.ko.presentation.design.feed.widgets.widget_container

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.presentation.common.dpToPx

/**
 * Shifts every item but the first by overlapDp vertically; a negative value makes neighbouring
 * widgets overlap.
 */
class OverlapItemDecoration(private val overlapDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = dpToPx(overlapDp)
        }
    }
}
