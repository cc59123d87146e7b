package info.raldevex.ko.presentation.common.moxymvp.lists

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a mutable list of D. Subclasses create and bind the rows; the list
 * operations below notify the RecyclerView of each change.
 */
abstract class AListAdapter<D : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    @get:JvmName("dataSetList")
    protected val dataSet: MutableList<D> = mutableListOf()

    /**
     * Called by rows with the item they show when tapped.
     */
    var onDataClickListener: ((D) -> Unit)? = null

    fun getDataSet(): MutableList<D> = dataSet

    fun data(): List<D> = dataSet

    /**
     * Replaces the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun data(data: List<D>) {
        unfiltered = null
        dataSet.clear()
        dataSet.addAll(data)
        notifyDataSetChanged()
    }

    // The whole list while setFilter shows a part of it; data() drops it.
    private var unfiltered: List<D>? = null

    /**
     * Shows only the items the predicate accepts, chosen from the whole list, so a wider filter
     * brings hidden items back.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFilter(predicate: (D) -> Boolean) {
        val all = unfiltered ?: dataSet.toList().also { unfiltered = it }
        dataSet.clear()
        dataSet.addAll(all.filter(predicate))
        notifyDataSetChanged()
    }

    /**
     * Appends the items at the end.
     */
    open fun add(data: List<D>) {
        add(data, dataSet.size)
    }

    fun add(data: List<D>, index: Int) {
        if (data.isEmpty()) return
        dataSet.addAll(index, data)
        notifyItemRangeInserted(index, data.size)
    }

    /**
     * Replaces the current items by the given ones.
     */
    open fun replace(data: List<D>) {
        data(data)
    }

    fun addItem(item: D) = addItem(item, dataSet.size)

    fun addItem(item: D, position: Int) {
        dataSet.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * Rebinds the row of the item equal to the given one, after putting the new instance in its
     * place. An item that is not in the list is ignored.
     */
    open fun update(item: D, payload: String? = null) {
        val position = getPosition(item)
        if (position < 0) return
        dataSet[position] = item
        notifyItemChanged(position, payload)
    }

    fun remove(item: D) {
        val position = getPosition(item)
        if (position >= 0) removeAt(position)
    }

    fun removeAt(position: Int, notify: Boolean = true) {
        dataSet.removeAt(position)
        if (notify) notifyItemRemoved(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        unfiltered = null
        dataSet.clear()
        notifyDataSetChanged()
    }

    fun getPosition(item: D): Int = dataSet.indexOf(item)

    fun getItem(position: Int): D = dataSet[if (carousel) mapIndex(position, dataSet.size, skipCount) else position]

    fun isEmpty(): Boolean = dataSet.isEmpty()

    fun isNotEmpty(): Boolean = dataSet.isNotEmpty()

    override fun getItemCount(): Int = if (carousel && dataSet.isNotEmpty()) Int.MAX_VALUE else dataSet.size

    /**
     * Carousel mode: the list repeats endlessly; each pass after the first leaves out the first
     * skipCount items (e.g. a leading onboarding card).
     */
    var carousel = false
    var skipCount = 0

    fun mapIndex(position: Int, size: Int, skip: Int): Int =
        if (position < size || size <= skip) position % size else skip + (position - size) % (size - skip)

    /**
     * Whether an EmptyRecyclerView shows its empty view while this adapter has no items.
     */
    open fun isNeedShowEmptyView(): Boolean = true

    /**
     * A holder for a row that is its own view; the type follows the view given.
     */
    open class DefaultViewHolder<in T>(view: T) : RecyclerView.ViewHolder(view as View)
}
