/*
 * A thread that starts itself on construction and loops, running whatever task is assigned and
 * then polling for new work. The loop stops once the worker has been idle for waitTimeout
 * milliseconds, or once shutdown clears processing. After each task it clears the task, marks
 * itself suspended and calls onCompleteTask, which may hand it the next task at once. On exit it
 * marks itself finished and calls onFinished. Other threads read status to pick idle workers.
 */
package eac.execute

import eac.common.Tools
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class Worker internal constructor(val onCompleteTask: (Worker) -> Unit,
                                  val onFinished: (Worker) -> Unit, private val waitTimeout: Long = 0, private val checkTimeout: Long = 100) : Thread() {

    companion object {
        const val STATUS_FINISHED = 0
        const val STATUS_SUSPEND = 1
        const val STATUS_IN_PROCESS = 2
    }

    /**
     * The setter locks the worker and rejects a non-null task once processing has stopped or the
     * thread is dead, so callers must catch IllegalStateException. Setting null is always allowed.
     */
    @Volatile
    var task: Task? = null
        set(value) {
            synchronized(this) {
                if (value != null) {
                    if (processing.get() && isAlive) {
                        status.set(STATUS_IN_PROCESS)
                    } else {
                        throw IllegalStateException("Worker is dead")
                    }
                }
                field = value
            }
        }

    var status = AtomicInteger(STATUS_SUSPEND)
    private var processing = AtomicBoolean(true)

    init {
        start()
    }

    override fun run() {
        var sleepStart = System.currentTimeMillis()
        while (processing.get()) {
            try {
                // onError receives any throwable from onStart or the runnable; onComplete runs
                // after either outcome.
                task?.let {
                    sleepStart = 0
                    status.set(STATUS_IN_PROCESS)
                    run {
                        try {
                            it.state = Task.State.PROCESSING
                            it.onStart?.invoke()
                            it.runnable.run()
                        } catch (e: Throwable) {
                            it.state = Task.State.ERROR
                            it.onError?.invoke(e)
                            return@run
                        }
                        it.state = Task.State.SUCCESS
                        it.onSuccess?.invoke()
                    }
                    it.onComplete?.invoke()
                    sleepStart = 0
                }

            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // If onCompleteTask assigns a new task here, the idle block below is skipped and
                // the loop runs that task at once.
                if (task != null) {
                    task = null
                    status.set(STATUS_SUSPEND)
                    onCompleteTask(this)
                }
            }
            // Example: with waitTimeout 500, the first idle pass stamps sleepStart. Later passes
            // come every checkTimeout and exit once 500 ms have passed with no task.
            if (task == null) {
                if (sleepStart == 0L) {
                    sleepStart = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - sleepStart >= waitTimeout) {
                        break
                    }
                }
                Tools.sleep(checkTimeout)
            }
        }
        status.set(STATUS_FINISHED)
        onFinished(this)
    }

    /**
     * Can be called from any thread. It stops the loop, fires onInterrupt for a current task, and
     * interrupts the thread to break out of a sleep.
     */
    fun shutdown() {
        processing.set(false)
        if (status.get() != STATUS_FINISHED) {
            status.set(STATUS_FINISHED)
            try {
                task?.let {
                    it.onInterrupt?.invoke()
                    task = null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            interrupt()
        }
    }

}
