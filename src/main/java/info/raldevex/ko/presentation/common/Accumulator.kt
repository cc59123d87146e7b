/*
 * Collects ids and passes them to onRise in batches after a five-second quiet period. The callback
 * reports which ids were handled and whether the call worked. Handled ids are never queued again,
 * and a failure schedules another try.
 */
package info.raldevex.ko.presentation.common

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class Accumulator(val timer: Timer, val onAdd: () -> Unit, val onRise: (List<Int>, (List<Int>, Boolean) -> Unit) -> Unit) {
    private val list: MutableList<Int> = mutableListOf()
    private val onRised: MutableList<Int> = mutableListOf()
    private var task: TimerTask? = null
    private val isUploading = AtomicBoolean()

    /**
     * A duplicate id, whether pending or already handled, is ignored. While onRise runs, the timer
     * is left to the callback.
     */
    val add: (Int) -> Unit = { id ->
        val isNew = synchronized(list) { !list.contains(id) && !onRised.contains(id) && list.add(id) }
        if (isNew) {
            onAdd()
            if (!isUploading.get()) resetTimer()
        }
    }

    fun resetTimer() {
        release()
        val newTask = object : TimerTask() {
            override fun run() {
                val pending = synchronized(list) { list.toMutableList() }
                if (pending.isNotEmpty()) {
                    isUploading.set(true)
                    onRise(pending) { data, isSuccess ->
                        isUploading.set(false)
                        if (isSuccess) {
                            val hasMore = synchronized(list) {
                                // Only the returned ids are removed, so ids that arrive during the
                                // upload stay pending: if batch [1, 2] succeeds after 3 arrived, 3
                                // remains and the timer restarts.
                                list.removeAll(data)
                                onRised.addAll(data)
                                list.isNotEmpty()
                            }
                            if (hasMore) resetTimer()
                        } else resetTimer()
                    }
                }
            }
        }
        task = newTask
        // This is a one-shot delay in milliseconds. Since add calls this on each new id, a steady
        // stream of ids keeps pushing the batch back.
        timer.schedule(newTask, 5000)
    }

    fun release() {
        task?.let {
            it.cancel()
            timer.purge()
        }
    }
}
