/*
 * Adapter that flattens groups of items into one list in ascending priority. priorityCache
 * records, in the same order, how many items each priority holds, so a priority starts at the sum
 * of the counts before it.
 */
package info.raldevex.ko.presentation.common

import androidx.recyclerview.widget.RecyclerView
import soft.eac.appmvptemplate.tools.ABaseListAdapter

abstract class APriorityAdapter<VH : RecyclerView.ViewHolder, IT : APriorityAdapter.IPriorityData<*>> : ABaseListAdapter<VH, Any>() {
    interface IPriorityData<T> {
        fun getData(): List<T>
        fun getPriority(): Int
    }

    private val priorityCache = mutableListOf<Cache>()

    fun setByPriority(data: List<IT>) {
        synchronized(priorityCache) {
            val newData = mutableListOf<Any>()
            priorityCache.clear()
            // sortedBy is stable, so groups with the same priority keep their order and share one
            // entry, and empty groups get none. For example, (priority 2, 3 items) and (priority
            // 1, 2 items) give entries 1:2, then 2:3.
            data.sortedBy { it.getPriority() }.forEach {
                val data = it.getData() as List<Any>
                if (data.isEmpty()) return@forEach
                val priority = it.getPriority()
                var cache = priorityCache.firstOrNull { c -> c.priority == priority }
                if (cache == null) {
                    cache = Cache(priority)
                    priorityCache.add(cache)
                }
                cache.add(data.size)
                newData.addAll(data)
            }
            setData(newData)
        }
    }

    fun addByPriority(item: List<IT>): List<IT> {
        synchronized(priorityCache) {
            item.forEach(::addByPriority)
        }
        return item
    }

    fun addByPriority(item: IT) {
        synchronized(priorityCache) {
            val data = item.getData() as List<Any>
            if (data.isEmpty()) return
            val priority = item.getPriority()

            var from = 0
            var lastCache: Cache? = null
            var insertIndex = 0
            // The loop adds up counts while the new priority is not lower. With entries 1:2 and
            // 3:4, priority 3 ends with from at 6 and extends the 3:4 entry. Priority 2 stops with
            // from at 2 and adds a new entry at index 1.
            for (cache in priorityCache) {
                if (priority < cache.priority) break
                from += cache.count
                lastCache = cache
                insertIndex++
            }

            if (lastCache == null || priority != lastCache.priority) priorityCache.add(insertIndex, Cache(priority, data.size))
            else lastCache.add(data.size)

            // from counts every item of equal or lower priority, and that is the offset handed
            // over with the new data.
            add2BeginAll(data, from)
        }
    }

    fun reset() {
        priorityCache.clear()
        clear(true)
    }

    private class Cache(val priority: Int, var count: Int = 0) {
        fun add(value: Int) {
            count += value
        }
    }
}
