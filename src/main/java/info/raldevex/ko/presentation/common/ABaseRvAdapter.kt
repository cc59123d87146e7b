/*
 * Base RecyclerView adapter that keeps every item in allData, plus an optional filtered copy that
 * is shown while it is set. Every edit goes to allData. With no filter, an edit sends a
 * fine-grained change notice. With a filter active, an edit drops the filter and refreshes
 * everything, because filtered positions differ from allData positions.
 */
package info.raldevex.ko.presentation.common

import androidx.recyclerview.widget.RecyclerView
import java.util.Arrays

abstract class ABaseRvAdapter<D : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var allData: MutableList<D> = mutableListOf()

    private var filterData: MutableList<D>? = null

    fun setData(data: List<D>?) {
        // A non-null list is copied, so a read-only list can be edited here and the caller's list
        // stays as it was; any filter is dropped.
        allData = if (data == null) mutableListOf() else data.toMutableList()
        filterData = null
        notifyDataSetChanged()
    }

    fun getData(): List<D> = filterData ?: allData
    override fun getItemCount(): Int = getData().size
    fun getItem(index: Int) = getData()[index]

    fun add2Start(item: D) = insert(0, item)
    fun add2Start(item: List<D>) = insert(0, item)
    fun add2End(item: D) = insert(allData.size, item)
    fun add2End(item: List<D>) = insert(allData.size, item)

    fun insert(index: Int, item: D) = insert(index, Arrays.asList(item))

    fun insert(index: Int, items: List<D>) {
        // Out-of-range indexes are clamped, not rejected: with four items, -3 becomes 0 and 10
        // becomes 4.
        val i = checkIndex(index)
        allData.addAll(i, items)
        if (filterData == null) notifyItemRangeInserted(i, items.size)
        else {
            filterData = null
            notifyDataSetChanged()
        }
    }

    fun remove(item: D): Boolean = remove(allData.indexOfFirst { it == item })
    fun remove(predicate: (D) -> Boolean): Boolean = remove(allData.indexOfFirst(predicate))
    fun remove(index: Int): Boolean {
        // An item that is not found arrives as index -1 from indexOfFirst and gives false.
        if (index < 0 || allData.size <= index) return false
        allData.removeAt(index)
        if (filterData == null) notifyItemRemoved(index)
        else {
            filterData = null
            notifyDataSetChanged()
        }
        return true
    }

    fun move(from: Int, to: Int): Boolean {
        if (from < 0 || allData.size <= from || to < 0 || allData.size <= to) return false
        if (from == to) return true
        // Removing and then reinserting matches notifyItemMoved: [A, B, C] with move(0, 2) becomes
        // [B, C] and then [B, C, A].
        val item = allData.removeAt(from)
        allData.add(to, item)
        if (filterData == null) notifyItemMoved(from, to)
        else {
            filterData = null
            notifyDataSetChanged()
        }
        return true
    }

    fun filter(predicate: (D) -> Boolean) {
        filterData?.clear()
        // The filter is rebuilt from allData each time, so a new filter replaces the old one
        // rather than narrowing it.
        filterData = allData.filter(predicate).toMutableList()
        notifyDataSetChanged()
    }

    fun filter(value: String?) {
        // A null or empty value matches every item but still sets a filter. Otherwise an item
        // matches when its toString() contains the value, ignoring case.
        filter { value.isNullOrEmpty() || it.toString().contains(value, true) }
    }

    private fun checkIndex(index: Int): Int = when {
        index < 0 -> 0
        index >= allData.size -> allData.size
        else -> index
    }
}
