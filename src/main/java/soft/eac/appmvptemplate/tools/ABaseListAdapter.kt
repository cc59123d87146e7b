/*
 * Keeps a RecyclerView adapter's items in a full list plus an optional filtered copy, and getItem,
 * getItemCount and getData serve the filtered copy whenever one exists. Adds, clears and setData
 * drop the filter first, write to the full list, then notify either the whole set or just the
 * touched range. Removals and setItem act on the visible list and mirror the change into the full
 * list when filtered. Subclasses hear of adds, removals, clears and filter changes through
 * onDataChanged, which gets the start index and count.
 */
package soft.eac.appmvptemplate.tools

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class ABaseListAdapter<VH : RecyclerView.ViewHolder, IT : Any?> : RecyclerView.Adapter<VH>() {
    private var data: MutableList<IT> = ArrayList()
    /**
     * Non-null only while a filter is applied; assigning a non-null list redraws everything, but
     * assigning null does not, so callers that clear it must notify themselves.
     */
    private var filterData: MutableList<IT>? = null
        set(value) {
            field = value
            if(field != null) {
                notifyDataSetChanged()
            }
        }

    val isFiltered: Boolean
        get() = filterData != null

    @JvmOverloads
    fun getData(clearFilter: Boolean = false): List<IT> {
        if(clearFilter){
            this.filterData = null
        }
        return this.filterData ?: this.data
    }

    val dataAll: List<IT>
        get() = this.data

    @JvmOverloads
    fun setData(list: MutableList<IT>, differ: DiffUtil.Callback? = null){
        // A diff is dispatched only when no filter was active, since the filtered positions on
        // screen do not line up with the full list; with a filter or no differ, the whole set is
        // redrawn.
        val isChangedFilter = this.isFiltered
        this.filterData = null

        this.data = list
        when {
            !isChangedFilter && differ != null -> {
                DiffUtil
                    .calculateDiff(differ)
                    .dispatchUpdatesTo(this)
            }
            else -> {
                notifyDataSetChanged()
            }
        }
    }

    protected fun getItem(index: Int): IT {
        return this.getData(false)[index]
    }

    fun setItem(item: IT, index: Int) {
        this.filterData?.let {
            // Finds the same element in the full list by equals, so with duplicates the first
            // match is replaced; if none is found, only the filtered copy changes.
            val fullIndex = this.data.indexOf(it[index])
            if(fullIndex > -1) this.data[fullIndex] = item
        }
        (this.getData(false) as MutableList<IT>)[index] = item
        this.notifyItemChanged(index)
    }

    override fun getItemCount(): Int {
        return this.getData(false).size
    }

    /**
     * Set by the attach and detach callbacks below, so it tells whether a RecyclerView currently
     * holds this adapter.
     */
    var isAttached: Boolean = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        isAttached = true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        isAttached = false
    }

    private var defaultFilter: ((IT)->Boolean)? = null
    fun setDefaultFilter(block: ((IT)->Boolean)?){
        defaultFilter = block
    }

    /**
     * The default is read at each call, so it is whatever block was last given to
     * setDefaultFilter.
     */
    fun filter(block: ((IT)->Boolean)? = defaultFilter){
        if(block == null) {
            throw IllegalStateException("Filter undefined")
        }
        this.filterData = null
        // Always filters the full list, so a new filter replaces the old one instead of narrowing
        // it; the setter then redraws the whole view.
        this.filterData = this.data.filter(block) as MutableList<IT>
        this.onDataChanged(0, this.filterData!!.size)
    }

    fun resetFilter(){
        this.filterData = null
        notifyDataSetChanged()
        this.onDataChanged(0, this.data.size)
    }

    fun add2Begin(data: IT?, index: Int = 0){
        if(data == null){
            return
        }

        // Any active filter is dropped and the whole view refreshed; otherwise the index and insert
        // notification refer to the full list.
        val wasFiltered = this.isFiltered
        this.filterData = null

        this.data.add(index, data)
        if(wasFiltered) notifyDataSetChanged() else notifyItemInserted(index)
        this.onDataChanged(index, 1)
    }

    fun add2BeginAll(data: List<IT>?, index: Int = 0){
        if(data == null){
            return
        }

        val wasFiltered = this.isFiltered
        this.filterData = null

        this.data.addAll(index, data)
        if(wasFiltered) notifyDataSetChanged() else notifyItemRangeInserted(index, data.size)
        this.onDataChanged(index, data.size)
    }

    fun add(data: IT?){
        add2End(data)
    }

    fun add(data: IT?, index: Int){
        add2Begin(data, index)
    }

    fun addAll(data: List<IT>?){
        add2EndAll(data)
    }

    fun add2End(data: IT?){
        if(data == null){
            return
        }

        val wasFiltered = this.isFiltered
        this.filterData = null

        this.data.add(data)
        // With 3 items, the new one lands at index 3 and that position is reported.
        if(wasFiltered) notifyDataSetChanged() else notifyItemInserted(this.data.size - 1)
        this.onDataChanged(this.data.size - 1, 1)
    }

    fun add2EndAll(data: List<IT>?){
        if(data == null){
            return
        }

        val wasFiltered = this.isFiltered
        this.filterData = null

        // Captured before addAll, so it is the first inserted position; 5 existing plus 2 new
        // reports the range starting at 5 with count 2.
        val index = this.data.size
        this.data.addAll(data)
        if(wasFiltered) notifyDataSetChanged() else notifyItemRangeInserted(index, data.size)
        this.onDataChanged(index, data.size)
    }

    open fun clear(notify: Boolean = false){
        this.filterData = null

        this.data.clear()
        if(notify){
            notifyDataSetChanged()
        }
        // Reports index 0 and count 0 so subclasses can react to an emptied list even when notify
        // is false and the view is not refreshed.
        this.onDataChanged(0, 0)
    }

    open fun remove(position: Int, length: Int = 1): Boolean{
        var result = false
        (this.filterData ?: this.data)
            .also {
                // Positions refer to the visible list; an out-of-range position or a length below
                // 1 changes nothing and returns false.
                if(position in 0 until it.size && length > 0){
                    val isFiltered = this.isFiltered
                    var index = 0
                    var count = 0
                    val iterator = it.iterator()
                    while (iterator.hasNext()){
                        val item = iterator.next()
                        // Skips items before position, then deletes consecutive items until length
                        // are gone or the list ends; position 2 and length 3 on 4 items removes
                        // indices 2 and 3, so count is 2.
                        if(index++ >= position){
                            iterator.remove()
                            count++
                            // keep the full list in sync with the filtered view
                            if(isFiltered){
                                this.data.remove(item)
                            }
                        }

                        if(count == length){
                            break
                        }
                    }
                    if(count > 0){
                        notifyItemRangeRemoved(position, count)
                        this.onDataChanged(position, count)
                        result = true
                    }
                }
            }
        return result
    }

    open fun remove(item: IT): Int{
        val index = (this.filterData ?: this.data).indexOf(item)
        // indexOf gives -1 when the item is absent, which remove(position) rejects, so -1 is
        // returned.
        return if(this.remove(index) ) index else -1
    }

    fun update(position: Int){
        // The bounds are checked against the full list size.
        if(position > -1 && position < this.data.size){
            notifyItemChanged(position)
        }
    }

    /**
     * Empty hook; override it to react after a change, given its start index and count.
     */
    protected open fun onDataChanged(index: Int, count: Int){

    }
}
