/*
 * RecyclerView decoration that puts a gap after every item except the last one. In VERTICAL mode
 * the gap goes below the item, in HORIZONTAL mode to its right. The gap is given in dp and
 * converted with dpToPx on each offset query.
 */
package info.raldevex.ko.presentation.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    private val spaceDp: Int,
    private val orientation: SpaceOrientation
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Example: with 5 items, positions 0 to 3 get the gap and 4 gets none. With no adapter the
        // count is 0, so the last index is -1 and NO_POSITION (-1) counts as last.
        val position: Int = parent.getChildAdapterPosition(view)
        val spacePx = spaceDp.dpToPx()

        when (orientation) {
            SpaceOrientation.VERTICAL -> {
                if (!isLastItem(position, parent.adapter?.itemCount ?: 0)) {
                    outRect.bottom = spacePx
                }
            }

            SpaceOrientation.HORIZONTAL -> {
                if (!isLastItem(position, parent.adapter?.itemCount ?: 0)) {
                    outRect.right = spacePx
                }
            }
        }
    }

    private fun isLastItem(position: Int, itemCount: Int): Boolean {
        return position == itemCount - 1
    }

    enum class SpaceOrientation {
        HORIZONTAL, VERTICAL
    }
}
