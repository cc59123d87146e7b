/*
 * Prints a thread's uncaught throwable and shuts the thread down if it is a Worker.
 */
package eac.execute

internal object WorkerUncaughtHandler : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, e: Throwable) {
        e.printStackTrace()
        if (thread is Worker) {
            thread.shutdown()
        }
    }

}
