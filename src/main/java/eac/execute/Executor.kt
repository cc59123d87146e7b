/*
 * Runs tasks on a pool of Worker threads. It reuses a live suspended worker, or creates one while
 * the pool is below maxWorkers; otherwise it queues the task, or cancels it if the task's onWait
 * returns true. Each new worker gets two callbacks: one pulls the next queued task when it
 * finishes a task, and the other removes the worker from the pool when its thread ends. workerPool
 * and taskQueue are shared with worker threads, so every access holds their own locks. _execute
 * takes workerPool before taskQueue.
 */
package eac.execute

import java.util.ArrayDeque

/**
 * A maxWorkers of zero or less means the pool size has no limit. waitTimeout (the idle limit in
 * milliseconds) and checkTimeout (the polling interval) are passed to each new Worker.
 */
class Executor @JvmOverloads constructor(var maxWorkers: Int = Int.MAX_VALUE,
               var waitTimeout: Long = 0L, var checkTimeout: Long = 100L,
               private val logger: ((String, Throwable?) -> Unit)? = null) {

    private val workerPool = mutableListOf<Worker>()
    private val taskQueue = ArrayDeque<Task>()

    fun execute(runnable: Runnable): Boolean {
        return _execute(Task(runnable), true)
    }

    fun execute(task: Task): Boolean {
        return _execute(task, true)
    }

    @Synchronized
    private fun _execute(task: Task, isFirstCall: Boolean): Boolean {
        synchronized(workerPool) {
            var worker = workerPool.firstOrNull { it.isAlive && it.status.get() == Worker.STATUS_SUSPEND }
            if (worker == null) {
                // Example: with maxWorkers 2 and two busy workers, the task takes the queue
                // branch. With maxWorkers 0 this branch is skipped and the pool always grows.
                if (maxWorkers > 0 && workerPool.size >= maxWorkers) {
                    synchronized(taskQueue) {
                        val wait = try {
                            task.onWait?.invoke()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                        // Only an explicit true cancels the task; a missing callback, false, or a
                        // callback that throws all queue it.
                        if (wait == true) {
                            if (isFirstCall) {
                                logger?.invoke("Canceled task: $task", null)
                            }
                            try {
                                task.onCancel?.invoke()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // Returning false means the task did not start now, whether it was
                            // cancelled or queued.
                            return false
                        } else {
                            logger?.invoke("Add to queue: $task", null)
                            taskQueue.add(task)
                            return false
                        }
                    }
                }
                worker = createWorker()
                workerPool.add(worker)
            }
            // Assigning the task throws IllegalStateException if the worker stopped between
            // selection and assignment. The dead worker is then dropped and the call is retried
            // with isFirstCall false, which suppresses the cancel log.
            return try {
                logger?.invoke("Worker: $worker run task: $task", null)
                worker.task = task
                true
            } catch (e: IllegalStateException) {
                remove(worker)
                _execute(task, false)
            }
        }
    }

    /**
     * Cancels all queued tasks first, then stops and forgets every worker; a running task gets
     * onInterrupt through Worker.shutdown.
     */
    fun shutdown() {
        synchronized(taskQueue) {
            while (true) {
                val task = taskQueue.poll() ?: break
                try {
                    task.onCancel?.invoke()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        synchronized(workerPool) {
            workerPool.forEach { it.shutdown() }
            workerPool.clear()
        }
    }

    private fun createWorker(): Worker {
        val worker = Worker({ selfRef ->
            synchronized(taskQueue) {
                val task = taskQueue.poll()
                selfRef.task = task
                if (task != null) {
                    logger?.invoke("Worker: $selfRef run task: $task", null)
                }
            }
        }, { worker: Worker -> remove(worker) }, waitTimeout, checkTimeout)
        worker.uncaughtExceptionHandler = WorkerUncaughtHandler
        logger?.invoke("New worker: $worker", null)
        return worker
    }

    private fun remove(worker: Worker) {
        synchronized(workerPool) {
            logger?.invoke("Remove worker: $worker", null)
            workerPool.remove(worker)
        }
    }

}
