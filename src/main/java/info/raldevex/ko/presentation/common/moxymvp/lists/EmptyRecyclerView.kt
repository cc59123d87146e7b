/*
 * Swaps visibility between this list and a separate empty-state view: an observer on the current
 * adapter re-runs the emptiness check on full changes, inserts and removals, and setEmptyView runs
 * it once right away.
 */
package info.raldevex.ko.presentation.common.moxymvp.lists

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class EmptyRecyclerView : RecyclerView{
    private var emptyView: IEmptyView? = null

    /**
     * Range updates and moves are not overridden, so they leave visibility unchanged.
     */
    private val observer = object : AdapterDataObserver(){
        override fun onChanged() = checkIfEmpty()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = checkIfEmpty()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = checkIfEmpty()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregistering first stops a replaced adapter from still toggling this view.
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
    }

    fun setEmptyView(emptyView: IEmptyView?, text: Int) {
        this.emptyView = emptyView

        // Zero keeps the current text.
        if(text != 0 && emptyView != null) emptyView.setText(text)

        checkIfEmpty()
    }

    /**
     * Does nothing until both adapter and empty view exist; with zero items, an AListAdapter whose
     * isNeedShowEmptyView() returns false keeps the list shown.
     */
    internal fun checkIfEmpty() {
        val adapter = adapter ?: return
        val emptyView = emptyView ?: return

        var isEmpty = adapter.itemCount == 0
        if (adapter is AListAdapter<*, *> && isEmpty)
            isEmpty = adapter.isNeedShowEmptyView()

        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE)
            visibility = View.GONE
        } else {
            emptyView.setVisibility(View.GONE)
            visibility = View.VISIBLE
        }
    }
}
